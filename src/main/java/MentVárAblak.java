/** Ez a két szálas ablak, ami a mentést végzi...*/
public class MentVárAblak extends ExportHTMLVárAblak
{


    public MentVárAblak (LemezNyilvantarto lny)
    {
        super (lny);
    }




    /**
        Ez a cucc csinál mindent...
        Megjeleníti az ablakot, és elmenti a filmlistát...
    */
    public void megjelenít (String eredetiFájlnév,
                            String fájlnév,
                            boolean képekkel)
    {
        lemnyilv.filmlista.hosszúMűveletreElőkészít ();
        szál = new Thread (this);
        // Started before the polling thread, because run() only watches progress and completion
        // and never starts the save.
        lemnyilv.filmlista.ment (eredetiFájlnév, fájlnév, lemnyilv, képekkel);
        vár (200);
        szál.start ();
        // Shown after the thread starts, because run() hides the window once the save finishes.
        setVisible (true);
    }




    /**
        Ez a metódus figyeli a mentés állását, és frissíti a folyamatjelzőt...
    */
    public void run ()
    {
        // Polls every 200 ms. A stop request aborts the save, and the loop still waits for it to
        // report finished.
        while (! lemnyilv.filmlista.készAMentés ())
        {
            try
            {
                Thread.currentThread ().sleep (200);
            }
            catch (Exception e)
            {}
            jpb.setValue (lemnyilv.filmlista.hanySzazalékKészMentés ());

            if (stop)
            {
                lemnyilv.filmlista.megszakítMentés ();
            }
        }

        // Stored so the caller can inspect the result after the window closes.
        voltKivétel = lemnyilv.filmlista.dobottKivételtAMentés ();
        voltMemHiba = lemnyilv.filmlista.voltEMemHiba ();

        szál.interrupt();
        szál = null;            // unreferenced, garbage collectable
        setVisible (false);     // hide the Dialog
    }


}
