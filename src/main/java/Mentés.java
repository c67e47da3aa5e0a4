import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ez akkor indul el, hogyha a mentés gombra megyünk... */
public class Mentés implements ActionListener
{
    LemezNyilvantarto lemnyilv;


    private void initFields ()
    {
        lemnyilv = null;
    }


    /** Létrehozzuk az mentés objektumot */
    public Mentés (LemezNyilvantarto lny)
    {
        // initFields only resets the field, which is then set from the argument.
        initFields ();
        lemnyilv = lny;
    }




    /** Ha hívódik, ment */
    public void actionPerformed (ActionEvent e)
    {
        // Módosítás riasztása...
        if (lemnyilv.MódosításRiasztásÉsNemÉrdekli ())
        {
            // Ilyenkor nem történik semmi
            return;
        }

        // Reached only when the modification warning did not cancel. The save itself is left to
        // the main window.
        lemnyilv.mentésreKattintás ();
    }

}
