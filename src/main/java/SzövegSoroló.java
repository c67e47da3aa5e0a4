/**
 * Splits a string into pieces at a separator character, one piece per következő call while vanMég
 * holds; the separator is consumed, not returned, so two adjacent separators yield an empty piece.
 */
public class SzövegSoroló {
    private int index;
    private String forras, köv;
    char vál;

    public SzövegSoroló(String szoveg, char választó) {
        index= 0;
        forras= szoveg;
        vál= választó;
    }   // public SzövegSoroló(String szoveg, char választó)

    public boolean vanMég() {  return index < forras.length();  }   // vanMég()
    public String következő() {
        köv= new String("");
        while(vanMég()) {
            if(forras.charAt(index)==vál) { index++; break; }
            köv+= forras.charAt(index);
            index++;
        }   // while(vanMég())
        return köv;
    }   // String következő();

    public void nulláz() { index= 0; }

    public void visszaállít(int mennyivel) {
        // Moves the cursor back mennyivel+1 characters, clamped at 0: index 5 with mennyivel 2
        // gives 2, and index 1 gives 0.
        index= ((index-(mennyivel+1))>=0)?index-(mennyivel+1):0;
    }
}   // public class SzövegSoroló
