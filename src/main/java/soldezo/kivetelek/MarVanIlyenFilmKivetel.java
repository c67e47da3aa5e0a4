/*
 * Subclass of FilmKivetel holding one cím string, which toString returns.
 */
package soldezo.kivetelek;

public class MarVanIlyenFilmKivetel extends FilmKivetel{

    private String cím;

    public MarVanIlyenFilmKivetel(String cím){
        this.cím = cím;
    }

    /**
     * Printing this object shows only cím, nothing inherited.
     */
    @Override
    public String toString() {
        return cím;
    }
}
