/*
 * A checked exception with only the implicit no-argument constructor, so it carries no message.
 */
package soldezo.kivetelek;

public class FilmKivetel extends Exception{
}
