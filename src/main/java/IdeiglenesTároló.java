import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

// a hozzáadott vagy módosított filmek képeit egy ideiglenes fájlban tartja, a memórián kívül;
// a rekordok a fájl végére kerülnek, a lecserélt és eltávolított rekordokat a felsorolás kihagyja
public class IdeiglenesTároló
{
    private File fájl;

    // az élő rekordok kulcsa és kezdőpozíciója, a fájlbeli sorrendben
    private ArrayList<azonéscím> kulcsok = new ArrayList<azonéscím>();
    /**
     * pozíciók.get(i) is the start offset of the record keyed by kulcsok.get(i). Both lists are
     * always changed together.
     */
    private ArrayList<Long> pozíciók = new ArrayList<Long>();

    // az élő rekordokon végigmenő felsoroló; a végén a befejez() zárja a fájlt
    public class Felsorolo
    {
        private int index = 0;
        private FileInputStream be;

        Felsorolo()
        {
            try
            {
                be = new FileInputStream(fájl);
            }
            catch (Exception e)
            {
                be = null;
            }
        }

        public boolean hasNext()
        {
            return be != null && index < pozíciók.size();
        }

        public Object next()
        {
            FilmképObjektum fko = new FilmképObjektum(-1, "", "", null);
            try
            {
                // Each record is read from its stored offset, so bytes of replaced records between
                // live ones are skipped.
                be.getChannel().position(pozíciók.get(index++));
                // A failed read still returns the object, partly filled or with its -1 and empty
                // defaults.
                fko.FájlbólKiolvas(new DataInputStream(new BufferedInputStream(be)));
            }
            catch (Exception e)
            {
            }
            return fko;
        }

        public void befejez()
        {
            try
            {
                if (be != null)
                    be.close();
            }
            catch (Exception e)
            {
            }
        }
    }

    public IdeiglenesTároló()
    {
        try
        {
            fájl = File.createTempFile("lemeznyilvantarto", ".tmp");
            fájl.deleteOnExit();
        }
        catch (Exception e)
        {
            // Fallback file in the working directory. It is not marked for deletion on exit.
            fájl = new File("lemeznyilvantarto.tmp");
        }
    }

    public Felsorolo felsorol()
    {
        return new Felsorolo();
    }

    // hozzáfűz egy rekordot; az azonos id-jű és című régi rekordot lecseréli
    public synchronized void hozzáfűz(FilmképObjektum fko)
    {
        // Removing first keeps at most one live entry per id and title. The old bytes stay in the
        // file.
        eltávolít(fko.id, fko.cím);
        try
        {
            // The new record starts at the current length because the stream appends.
            long pozíció = fájl.length();
            DataOutputStream ki = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fájl, true)));
            fko.FájlbaMent(ki);
            ki.close();
            // The key is added only after a successful write. If writing fails, the old entry is
            // already gone.
            kulcsok.add(new azonéscím(fko.id, fko.cím, fko.azon));
            pozíciók.add(pozíció);
        }
        catch (Exception e)
        {
        }
    }

    public synchronized void eltávolít(Integer id, String cím)
    {
        for (int i = 0; i < kulcsok.size(); i++)
        {
            // Only the first match is removed, and azon is not compared.
            if (kulcsok.get(i).id.intValue() == id.intValue() && kulcsok.get(i).cím.equals(cím))
            {
                kulcsok.remove(i);
                pozíciók.remove(i);
                return;
            }
        }
    }

    // kiüríti a tárolót
    public synchronized void felszámol()
    {
        kulcsok.clear();
        pozíciók.clear();
        try
        {
            // Opening without append truncates the file to zero length.
            new FileOutputStream(fájl).close();
        }
        catch (Exception e)
        {
        }
    }
}
