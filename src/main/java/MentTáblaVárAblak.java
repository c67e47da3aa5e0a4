/** Ez a két szálas ablak, ami csak a tábla mentését végzi...*/
public class MentTáblaVárAblak extends ExportHTMLVárAblak
{


    public MentTáblaVárAblak (LemezNyilvantarto lny)
    {
        super (lny);
    }




    /**
        Ez a cucc csinál mindent...
        Megjeleníti az ablakot, és elmenti a filmlista tábláját...
    */
    public void megjelenít (String eredetiFájlnév,
                            String fájlnév,
                            boolean képekkel)
    {
        lemnyilv.filmlista.hosszúMűveletreElőkészít ();
        szál = new Thread (this);
        // The save is started before the polling thread. run() reads its progress and completion,
        // so both need an operation already underway.
        lemnyilv.filmlista.mentTábla (eredetiFájlnév,
                                      fájlnév,
                                      lemnyilv,
                                      képekkel);
        vár (200);
        szál.start ();
        // Shown last, after the polling thread is running, because run() is what hides the window
        // again.
        setVisible (true);
    }





    /**
        Ez a metódus figyeli a mentés állását, és frissíti a folyamatjelzőt...
    */
    public void run ()
    {
        // Polls every 200 ms. A stop request asks the save to abort, but the loop still waits
        // until the save reports finished.
        while (! lemnyilv.filmlista.készATáblaMentés ())
        {
            try
            {
                Thread.currentThread ().sleep (200);
            }
            catch (Exception e)
            {}
            jpb.setValue (lemnyilv.filmlista.hanySzazalékKészTáblaMentés ());

            if (stop)
            {
                lemnyilv.filmlista.megszakítMentésTábla ();
            }
        }

        // Copied into fields so the caller can read the outcome after the window is hidden.
        voltKivétel = lemnyilv.filmlista.dobottKivételtATáblaMentés ();
        voltMemHiba = lemnyilv.filmlista.voltEMemHiba ();

        // run() executes on szál itself, so this interrupts the current thread.
        szál.interrupt();
        szál = null;            // unreferenced, garbage collectable
        setVisible (false);     // hide the Dialog
    }


}
