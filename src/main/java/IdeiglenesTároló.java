import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

// a hozzáadott vagy módosított filmek képeit egy ideiglenes fájlban tartja, a memórián kívül
public class IdeiglenesTároló
{
    private File fájl;

    // a tároló rekordjain végigmenő felsoroló; a végén a befejez() zárja a fájlt
    public class Felsorolo
    {
        private DataInputStream be;

        Felsorolo()
        {
            try
            {
                be = new DataInputStream(new BufferedInputStream(new FileInputStream(fájl)));
            }
            catch (Exception e)
            {
                be = null;
            }
        }

        public boolean hasNext()
        {
            try
            {
                return be != null && be.available() > 0;
            }
            catch (Exception e)
            {
                return false;
            }
        }

        public Object next()
        {
            Filmkue9pObjektum fko = new Filmkue9pObjektum(-1, "", "", null);
            fko.FájlbólKiolvas(be);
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
            fájl = new File("lemeznyilvantarto.tmp");
        }
    }

    public Felsorolo felsorol()
    {
        return new Felsorolo();
    }

    // hozzáfűz egy rekordot; az azonos id-jű és című régi rekordot lecseréli
    public synchronized void hozzáfűz(Filmkue9pObjektum fko)
    {
        átír(fko.id, fko.cím, fko);
    }

    public synchronized void eltávolít(Integer id, String cím)
    {
        átír(id, cím, null);
    }

    // kiüríti a tárolót
    public synchronized void felszámol()
    {
        átír(null, null, null);
    }

    // újraírja a fájlt az (id, cím) rekord nélkül, a végére az újat teszi
    private void átír(Integer id, String cím, Filmkue9pObjektum új)
    {
        try
        {
            File újFájl = File.createTempFile("lemeznyilvantarto", ".tmp", fájl.getParentFile());
            újFájl.deleteOnExit();
            DataOutputStream ki = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(újFájl)));
            if (id != null)
            {
                Felsorolo it = felsorol();
                while (it.hasNext())
                {
                    Filmkue9pObjektum fko = (Filmkue9pObjektum) it.next();
                    if (fko.id.intValue() != id.intValue() || !fko.cím.equals(cím))
                        fko.FájlbaMent(ki);
                }
                it.befejez();
            }
            if (új != null)
                új.FájlbaMent(ki);
            ki.close();
            fájl.delete();
            fájl = újFájl;
        }
        catch (Exception e)
        {
        }
    }
}
