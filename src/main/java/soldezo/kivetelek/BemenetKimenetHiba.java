/*
 * A checked exception whose constructor stores the given text in a private field, and toString
 * returns only that stored text.
 */
package soldezo.kivetelek;

public class BemenetKimenetHiba extends Exception{
    public BemenetKimenetHiba(String uzenet){
        hiba = uzenet;
    }

    private String hiba;

    @Override
    public String toString() {
        return hiba;
    }
}
