/*
 * A checked exception that keeps its message text in its own field, and toString returns exactly
 * that text.
 */
package soldezo.kivetelek;

public class BeallitasFajlHiba extends Exception{

    private String hiba;

    public BeallitasFajlHiba(String uzenet){
        hiba = uzenet;
    }

    @Override
    public String toString() {
        return hiba;
    }
}
