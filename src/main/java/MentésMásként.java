/*
 * Save-as action: unless the owner's change alert stops it, it asks for a .jlel file, confirms any
 * overwrite, asks whether to include pictures, and runs the save through MentVárAblak. On success,
 * the owner's title, window state and saved flags are updated. On cancel or failure, lemnyilv.fájl
 * is set back to the name it had before. I/O and runtime failures raise a warning dialog, while an
 * out-of-memory result shows its own message and then ends quietly.
 */
import soldezo.kivetelek.BemenetKimenetHiba;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/** Ez a mentés másként */
class MentésMásként implements ActionListener
{
    /**
     * Shared program state: the file name, directories, filters, language texts and saved flags.
     */
    LemezNyilvantarto lemnyilv;


    private void initFields ()
    {
        lemnyilv = null;
    }


    /** Létrehozzuk az mentés objektumot */
    public MentésMásként (LemezNyilvantarto lny)
    {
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


        // Kept so every cancel or failure path can restore the file name; it is also passed to the
        // save as the previous name.
        String eredetiFájl = lemnyilv.fájl;
        try
        {
            JFileChooser fájlkiválasztó = new JFileChooser ();

            // figyelembe veszi az aktuális munkakönyvtárat
            fájlkiválasztó.setCurrentDirectory (lemnyilv.jelenlegiKönyvtár);

            fájlkiválasztó.setMultiSelectionEnabled (false);
            fájlkiválasztó.setFileFilter (lemnyilv.újszűrő);
            // The chooser starts in jelenlegiKönyvtár and shows only the files accepted by
            // újszűrő.
            int eredmény = fájlkiválasztó.showSaveDialog (lemnyilv.getRootPane ());

            if (eredmény == JFileChooser.APPROVE_OPTION)
            {
                // Megjegyzi, hogyha menne könyvtár
                lemnyilv.jelenlegiKönyvtár =
                    new File (fájlkiválasztó.getCurrentDirectory ().toString ());
                lemnyilv.fájl = new String
                    (fájlkiválasztó.getSelectedFile ().getAbsolutePath ());
                // The check is case-sensitive: 'lista' becomes 'lista.jlel', and 'lista.JLEL'
                // becomes 'lista.JLEL.jlel'.
                if (lemnyilv.fájl.endsWith (".jlel"))
                {
                }
                else
                {
                    lemnyilv.fájl += ".jlel";   // tehát a végére pakol egy jlel-t, ha nincs rajta...
                }
                File file = new File (lemnyilv.fájl);

                // Ha létezik már a file...
                while (file.exists ()) // amíg nem megyegedik ....
                {
                    IgenNemKérdésAblak ea = new IgenNemKérdésAblak
                        (lemnyilv,
                         lemnyilv.nyelvTömb [54] + lemnyilv.fájl +
                         lemnyilv.nyelvTömb [55],
                         280, 80);
                    // Yes keeps this name and overwrites the file. No reopens the chooser, and the
                    // new name is checked for existence again.
                    boolean igenGombraKatt = ea.megjelenít ();
                    if (igenGombraKatt)
                    {
                        break;
                    }
                    else
                    {
                        eredmény = fájlkiválasztó.showSaveDialog (lemnyilv.getRootPane ());
                        if (eredmény != JFileChooser.APPROVE_OPTION)  // or .ERROR_OPTION
                        {
                            // Restoring is needed here because lemnyilv.fájl already holds the
                            // rejected path.
                            lemnyilv.fájl = eredetiFájl;
                            return;
                        }

                        // Megjegyzi, hogyha menne könyvtár
                        lemnyilv.jelenlegiKönyvtár = new File
                            (fájlkiválasztó.getCurrentDirectory ().toString ());
                        lemnyilv.fájl = new String
                            (fájlkiválasztó.getSelectedFile ().getAbsolutePath ());
                        if (lemnyilv.fájl.endsWith (".jlel"))
                        {
                        }
                        else
                        {
                            lemnyilv.fájl += ".jlel";   // tehát a végére pakol egy jlel-t, ha nincs rajta...
                        }
                        file = new File (lemnyilv.fájl);
                    }
                }

                IgenNemKérdésAblak ea = new IgenNemKérdésAblak
                    (lemnyilv,
                     lemnyilv.nyelvTömb [345],
                     280, 80);
                // A yes answer saves the pictures together with the list; no saves the list
                // without them.
                boolean képekkel = ea.megjelenít ();

                MentVárAblak va = new MentVárAblak (lemnyilv);
                va.megjelenít (eredetiFájl, lemnyilv.fájl, képekkel);   // Itt belül mentődik el

                // Both flags are read after megjelenít returns. An I/O failure is turned into
                // BemenetKimenetHiba so that the warning branch below handles it.
                if (va.voltKivétel)
                {
                    va.dispose ();

                    throw new BemenetKimenetHiba ("");
                }

                // Out of memory shows its own message. The plain Exception then reaches the last
                // catch, which only restores the name and shows no second warning.
                if (va.voltMemHiba)
                {
                    va.dispose ();

                    ÜzenetAblak üa;
                    üa = new ÜzenetAblak (lemnyilv,
                                            lemnyilv.keret,
                                            "<html><b>" + lemnyilv.nyelvTömb [348] + "</b><br>" +
                                            lemnyilv.nyelvTömb [349] +
                                            "</html>");
                    üa.setVisible (true);
                    üa.dispose ();
                    üa = null;

                    throw new Exception ("");
                }

                va.dispose ();

                if (! képekkel)
                {
                    // Képek nélkül mentett, a képszámot lenullázza
                    lemnyilv.filmlista.képSzámotNulláz ();
                }

                lemnyilv.memóriaFelszabadítás ();

                // Frissíti a felületi elemeket, hogy jelen esetben leírja,
                // hogy hol van elmentve a file, stb...
                if (! lemnyilv.applet_e)
                {
                    // Outside an applet, the frame title becomes címsor followed by the path in
                    // parentheses, for example címsor + "(lista.jlel)".
                    lemnyilv.keret.setTitle (lemnyilv.címsor + "(" + lemnyilv.fájl + ")");
                }

                lemnyilv.Takarítás ();

                lemnyilv.inaktívváTesz ();
                // The table is enabled again right after inaktívváTesz.
                lemnyilv.táblázat.setEnabled (true);

                // Marks the list and the file as saved and clears every pending-change flag.
                lemnyilv.mentve = true;
                lemnyilv.filmMódosítvaDeAListábanNincsMentve = false;
                lemnyilv.újlemezmódosítva = false;
                lemnyilv.filmMódosítvaDeAFájlbanNincsMentve = false;
            }
        }

        catch (BemenetKimenetHiba | RuntimeException bkh)
        {
            // Restores the name and shows a warning made from language entries 57, 58 and 59, with
            // entry 38 as its title.
            lemnyilv.fájl = eredetiFájl;
            JOptionPane.showConfirmDialog (lemnyilv.getRootPane (),
                                           lemnyilv.nyelvTömb [57] +
                                           "\n" +
                                           lemnyilv.nyelvTömb [58] +
                                           "\n" +
                                           lemnyilv.nyelvTömb [59],
                                           lemnyilv.nyelvTömb [38],
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.WARNING_MESSAGE);
        }
        catch (Exception ex)
        {
            lemnyilv.fájl = eredetiFájl;
        }

    }
}
