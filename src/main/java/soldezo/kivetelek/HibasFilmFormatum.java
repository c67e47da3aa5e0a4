/*
 * A checked exception holding one message string, which toString returns in place of the usual
 * class-name prefix.
 */
package soldezo.kivetelek;

public class HibasFilmFormatum extends Exception{
    private String hiba;

    public  HibasFilmFormatum(String uzenet){
        hiba = uzenet;
    }

    @Override
    public String toString() {
        return hiba;
    }


}
