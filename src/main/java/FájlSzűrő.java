/*
 * File chooser filter that accepts directories, plus files whose suffix from the last dot onward
 * equals one of the stored extension strings; getDescription returns the stored description.
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FájlSzűrő extends FileFilter
{
    public String[] kiterjesztés;

    public String leírás;

    private void initFields()
    {
        kiterjesztés = null;
        leírás = "";
    }

    @Override
    public boolean accept(File f)
    {
        if(f == null)
        {
            return false;
        }

        if(f.isDirectory())
        {
            return true;
        }

        // A null extension list accepts every file.
        if(kiterjesztés == null)
        {
            return true;
        }

        if(f.getName().lastIndexOf('.') >= 0)
        {
            for(int i = 0; i < kiterjesztés.length; i++)
            {
                // The match is case-sensitive and includes the dot: for "film.TXT" the suffix is
                // ".TXT", which matches ".TXT" but not ".txt" or "TXT".
                if(kiterjesztés[i].equals(f.getName().substring(f.getName().lastIndexOf('.'))))
                {
                    return true;
                }
            }
        }
        else
        {
            // Files whose names contain no dot are rejected.
            return false;
        }

        return false;
    }
	
	@Override
	public String getDescription()
    {
        return leírás; 
    }

    /**
     * The description stays the empty string set by initFields.
     */
    public FájlSzűrő(String kit)
	{
		initFields();
		kiterjesztés = new String[1];
		kiterjesztés[0] = new String(kit);		
	}

    public FájlSzűrő(String kit, String leír)
	{
		initFields();
		kiterjesztés = new String[1];
		kiterjesztés[0] = new String(kit);
        leírás = leír;		
	}

    public FájlSzűrő(String[] kit)
	{
        initFields();
		// The extensions go into a new array, so later changes to the caller's array do not reach
		// the filter.
		kiterjesztés = new String[kit.length];
        for(int i = 0; i < kit.length; i++)
        {
		    kiterjesztés[i] = new String(kit[i]);
        }
	}

    public FájlSzűrő(String[] kit, String leír)
	{
		initFields();
		kiterjesztés = new String[kit.length];
        for(int i = 0; i < kit.length; i++)
        {
		    kiterjesztés[i] = new String(kit[i]);
        }
        leírás = leír;
	}
}
