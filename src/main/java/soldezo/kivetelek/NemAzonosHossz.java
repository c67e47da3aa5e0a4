/*
 * A checked exception whose message goes into its own field rather than the superclass, and
 * toString returns that field.
 */
package soldezo.kivetelek;

public class NemAzonosHossz extends Exception{
    private String hiba;

    public NemAzonosHossz(String uzenet){
        hiba = uzenet;
    }

    @Override
    public String toString() {
        return hiba;
    }
}
