/**
 * Wait dialog for loading a film list. megjelenít prepares the list, calls beolvas with the file
 * names, the append flag and the films already present, starts the polling thread and shows the
 * blocking modal dialog. run polls every 200 ms, moves the bar and forwards a stop request. When
 * loading ends, it copies the list's general exception, bad-format, duplicate-film and new-element
 * flags into fields and hides the dialog.
 */
public class BetöltésVárAblak extends ExportHTMLVárAblak
{
    boolean voltKivételHibásFormátum;

    boolean voltKivételVanIlyenFilm;
    
    boolean vanÚjElem;
			
    public BetöltésVárAblak(LemezNyilvantarto lny)
    {
        super(lny);
        initFields();
    }

    public void megjelenít(String fájlnév, String beállításfájl, boolean hozzáfűzés, FilmLista[] márSzereplőFilmek)
    {
        lemnyilv.filmlista.hosszúMűveletreElőkészít();
        szál = new Thread(this);
        lemnyilv.filmlista.beolvas(fájlnév, beállításfájl, hozzáfűzés, márSzereplőFilmek, lemnyilv);
        vár(200);
        szál.start();
        setVisible(true);
    }

    private void initFields()
    {
        voltKivételHibásFormátum = false;
        voltKivételVanIlyenFilm = false;
        vanÚjElem = false;
    }
    
    @Override
    public void run()
    {
        while(!lemnyilv.filmlista.készABetöltés() && Thread.currentThread() == szál)
        {
        	try
        	{
        		Thread.currentThread().sleep(200);
        	}
        	catch(Exception e)
        	{
        		
        	}
        	
        	jpb.setValue(lemnyilv.filmlista.hanySzazalékKészBetöltés());
        	
        	if(stop == true)
        	{
        		lemnyilv.filmlista.megszakítBetöltés();
        	}
        }
        
        // These fields keep the false values set by initFields until the polling loop has ended.
        voltKivétel = lemnyilv.filmlista.dobottKivételtABetöltés();
        voltKivételHibásFormátum = lemnyilv.filmlista.dobottHibásFájlformátmKivételtABetöltés();
        voltKivételVanIlyenFilm = lemnyilv.filmlista.dobottMarVanIlyenFilmKivételtABetöltés();
        vanÚjElem = lemnyilv.filmlista.VanÚjElemBetöltésnél();
        
        szál.interrupt();
        szál = null;
        setVisible(false);
    }
}
