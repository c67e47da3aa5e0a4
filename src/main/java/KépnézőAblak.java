/*
 * Modal dialog that shows each picture stored for the current film as a row of small canvases,
 * with a popup menu to enlarge, save as JPEG or delete the clicked one. újraRajzol rebuilds the
 * whole view from lemnyilv.képBájttömbjeinekListája and numbers each canvas by its position in
 * that list. A click on a canvas stores it in holJelentMegAMenü and opens the shared popup. The
 * three menu listeners then act on that stored canvas. Deleting removes the list entry by the
 * canvas index and rebuilds, so the indices match list positions again. Closing the window
 * releases every canvas before the dialog is disposed.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Iterator;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/** Ez az ablak a film képeit mutatja kicsiben */
public class KépnézőAblak extends Dialog
{
    /**
     * Shared program state used throughout: the owner frame, language texts, background colour,
     * the picture list and the modification flags.
     */
    LemezNyilvantarto lemnyilv;
    /**
     * Passed on as the parent of the out-of-memory message that is shown while pictures are
     * loading during a rebuild.
     */
    BetettKépekVárAblak betettKVA;

    /**
     * Built once in the constructor and shared by every canvas; each canvas listener shows this
     * same menu.
     */
    JPopupMenu jobbEgérMenü;

    /**
     * The canvas that was clicked last. The menu listeners cast it to KépVászon, so a click must
     * set it before any menu item can run.
     */
    Component holJelentMegAMenü;

    /**
     * Slot i holds the canvas for list position i. The length is ÁltalánosDolgok.maxKépszám, so
     * pictures beyond that count are not shown.
     */
    KépVászon []kpTömb;

    // így lesz scrolozható:
    JScrollPane jsc;

    /**
     * Holds the canvases in one row; each rebuild replaces it with a fresh panel.
     */
    JPanel nagyPanel;






    /**
     * Must run before újraRajzol, which dereferences kpTömb and nagyPanel.
     */
    private void initFields()
    {
        lemnyilv = null;
        betettKVA  = null;

        jobbEgérMenü = null;
        kpTömb = new KépVászon [ÁltalánosDolgok.maxKépszám];
        jsc = null;
        nagyPanel = new JPanel ();
    }






    /** Ez létrehozza az ablakot */
    public KépnézőAblak (LemezNyilvantarto lny,
                                BetettKépekVárAblak bkva)
    {
        // lny.keret becomes the owner frame, so the modal dialog blocks input to that frame while
        // it is open.
        super (lny.keret);
        initFields ();

        lemnyilv = lny;
        betettKVA = bkva;

        addWindowListener (new Becsuk());

        // Modal is set before the first rebuild fills and sizes the dialog. The popup is attached
        // afterwards, and the canvas listeners only read it when a click happens.
        setModal (true);
        újraRajzol ();

        jobbEgérMenü = new JPopupMenu ();
        JMenuItem jmi;
        // Menu order is enlarge, separator, save, delete, with labels taken from the language
        // table.
        jmi = new JMenuItem (lemnyilv.nyelvTömb [352]);
        jmi.addActionListener (new nagyítMenüPont());
        jobbEgérMenü.add (jmi);
        jobbEgérMenü.add (new JSeparator());
        jmi = new JMenuItem (lemnyilv.nyelvTömb [357]);
        jmi.addActionListener (new mentMenüPont());
        jobbEgérMenü.add (jmi);
        jmi = new JMenuItem (lemnyilv.nyelvTömb [351]);
        jmi.addActionListener (new törölMenüPont());
        jobbEgérMenü.add (jmi);
    }






    /** Ez az ablakot újrarajzolja */
    protected void újraRajzol ()
    {
        // On the first call jsc is still null, so this throws. The empty catch lets the rebuild
        // continue with no old scroll pane to remove.
        try
        {
            jsc.removeAll ();
            remove (jsc);
        }
        catch (Exception e)
        {
        }

        // Asks the collector and finalizers to run between releases, so memory held by old images
        // can be reclaimed before new ones are decoded.
        Runtime.getRuntime().gc();
        Runtime.getRuntime().runFinalization(); 

        // The old panel is emptied and dropped before a new one is built.
        nagyPanel.removeAll ();
        nagyPanel = null;

        Runtime.getRuntime().gc();
        Runtime.getRuntime().runFinalization(); 

        nagyPanel = new JPanel ();
        // One row, unlimited columns and 5-pixel gaps, so the pictures line up horizontally and
        // scroll sideways.
        nagyPanel.setLayout (new GridLayout (1, 0, 5, 5));
        nagyPanel.setBackground (lemnyilv.dialogHáttérszín);

        // Each existing canvas releases its image first, so every slot is null before the array is
        // refilled.
        for (int i = 0; i < kpTömb.length; i ++)
        {
            if (kpTömb [i] != null)
            {
                kpTömb [i].felszabadít ();
                kpTömb [i] = null;
                Runtime.getRuntime().gc();
                Runtime.getRuntime().runFinalization();
            }
        }

        // Clears the dialog itself, so only the new scroll pane added below remains.
        removeAll ();
        Iterator it = lemnyilv.képBájttömbjeinekListája.felsorol ();

        int i;
        // Stops at the end of the list or at maxKépszám, whichever comes first. An empty list
        // produces no canvas.
        for (i = 0; i < ÁltalánosDolgok.maxKépszám && it.hasNext (); i ++)
        {
            // The argument i is the index that the delete action reads back later.
            kpTömb [i] = new KépVászon (i);
            kpTömb [i].setSize (100, 60);

            FilmKép fk = (FilmKép) (it.next ());
            try
            {
                // If decoding runs out of memory, a message is shown and the canvas is still given
                // its listener and added to the panel.
                kpTömb [i].kepBetoltes (fk.képAdat, lemnyilv.dialogHáttérszín, null);
            }
            catch (OutOfMemoryError oome)
            {
                ÜzenetAblak üa;
                üa = new ÜzenetAblak (lemnyilv,
                                        betettKVA,
                                        "<html><b>" + lemnyilv.nyelvTömb [348] + "</b><br>" +
                                        lemnyilv.nyelvTömb [349] +
                                        "</html>");
                üa.setVisible (true);
                üa.dispose ();
            }

            Runtime.getRuntime().gc();
            Runtime.getRuntime().runFinalization(); 

            kpTömb [i].addMouseListener (new kattintásFigyelő ());
            nagyPanel.add (kpTömb [i]);
        }


        // The width follows the full list size, not the shown count. For 3 pictures it is 3 * 100
        // + 50 = 350 pixels, with a height of 200.
        lemnyilv.ablakméretÁllítás (this, lemnyilv.képBájttömbjeinekListája.elemszam () * 100 + 50,
                                    200, true);

        jsc = new JScrollPane (nagyPanel);
        jsc.setOpaque (false); // transparent
        add (jsc, BorderLayout.CENTER);

        // After the removeAll above, the direct children are just the new scroll pane, which gets
        // the dialog background colour.
        Component[] comps = getComponents ();
        for (i = 0; i < comps.length; i ++)
        {
            comps [i].setBackground (lemnyilv.dialogHáttérszín);
        }
        setBackground (lemnyilv.dialogHáttérszín);

        // Lays out the newly added components so the rebuilt view is displayed.
        validate ();
    }








    // /////////////////////////////////////////////////////
    //
    // Ablakfigyelő belső osztály
    //
    // /////////////////////////////////////////////////////

    class Becsuk extends WindowAdapter
    {
        /**
         * Releases every canvas image and the panel, then disposes the dialog, which also ends the
         * modal wait of the code that opened it.
         */
        public void windowClosing (WindowEvent e)
        {
            int i;

            for (i = 0; i < kpTömb.length; i ++)
            {
                if (kpTömb [i] != null)
                {
                    kpTömb [i].felszabadít ();
                    kpTömb [i] = null;
                }
            }
            nagyPanel.removeAll ();
            nagyPanel = null;

            removeAll ();
            dispose ();
            Runtime.getRuntime().gc();
            Runtime.getRuntime().runFinalization();
        }
    }








    // ////////////////////////////////////////////////////////
    // Belső osztály, ami kattintást dolgoz fel
    // ////////////////////////////////////////////////////////

    class kattintásFigyelő implements MouseListener
    {
        // ilyeneket muszáj deklarálni:

        public void mousePressed  (MouseEvent e)
        {
        }

        /**
         * Fires for a click with any mouse button, not only the right one.
         */
        public void mouseClicked  (MouseEvent e)
        {
            menüMegjelenítés (e);
        }

        public void mouseReleased (MouseEvent e)
        {
        }

        public void mouseExited   (MouseEvent e)
        {
        }

        public void mouseEntered  (MouseEvent e)
        {
        }



        // A menüt a kattintás helyén jeleníti meg

        private void menüMegjelenítés (MouseEvent e)
        {
            // Stored for the menu items, which run later and no longer have this event.
            holJelentMegAMenü = e.getComponent ();

            jobbEgérMenü.show (e.getComponent (), e.getX(), e.getY());
        }

    }






    /** Ez a menü egy pontja, ami a kép törlésére szolgál */
    class törölMenüPont implements ActionListener
    {
        /**
         * Asks for confirmation first; answering no changes nothing.
         */
        public void actionPerformed (ActionEvent e)
        {
            try
            {
                IgenNemKérdésAblak ea = new IgenNemKérdésAblak (lemnyilv, KépnézőAblak.this,
                                                                         lemnyilv.nyelvTömb [358], 200, 50);
                boolean igenGombraKatt = ea.megjelenít ();
                if (igenGombraKatt)
                {
                    // This index equals the list position, because újraRajzol numbers the canvases
                    // from 0 in list order.
                    int index = ((KépVászon) holJelentMegAMenü).index;
                    // The entry is removed before the rebuild, so the new view has one canvas
                    // fewer and every later picture moves down one index.
                    lemnyilv.képBájttömbjeinekListája.törölInnen (index);
                    kpTömb [index].felszabadít ();
                    kpTömb [index] = null;
                    Runtime.getRuntime().gc();
                    Runtime.getRuntime().runFinalization();
                    
                    // Újrarajzolja...
                    újraRajzol ();
                    
                    // Marks the film as changed but not yet saved to the list, calls
                    // konténereketKiértékel, and records that a picture was deleted.
                    lemnyilv.filmMódosítvaDeAListábanNincsMentve = true;
                    lemnyilv.konténereketKiértékel ();
                    lemnyilv.képTörölve = true;
                }
            }
            catch (Exception exc)
            {
            }
        }
    }








    /** Ez a menü egy pontja, ami a képet nagyban mutatja */
    class nagyítMenüPont implements ActionListener
    {
        public void actionPerformed (ActionEvent e)
        {
            try
            {
                KépetMegjelenítőAblak ka;
                ka = new KépetMegjelenítőAblak
                    (lemnyilv, ((KépVászon) holJelentMegAMenü).betoltottKep);
                ka.setVisible (true);
                ka.removeAll ();          // biztos ami biztos
                ka.dispose ();
                ka = null;
                Runtime.getRuntime().gc();
                Runtime.getRuntime().runFinalization();
            }
            catch (OutOfMemoryError oome)
            {
                // Running out of memory while enlarging shows the same two-line message, built
                // from language entries 348 and 349, that loading uses.
                ÜzenetAblak üa;
                üa = new ÜzenetAblak (lemnyilv,
                                        KépnézőAblak.this,
                                        "<html><b>" + lemnyilv.nyelvTömb [348] + "</b><br>" +
                                        lemnyilv.nyelvTömb [349] +
                                        "</html>");
                üa.setVisible (true);
                üa.dispose ();
            }
            catch (Exception exc)
            {
            }
        }
    }








    /** Ez a menü egy pontja, ami a képet elmenti jpg-ben */
    class mentMenüPont implements ActionListener
    {
        public void actionPerformed (ActionEvent e)
        {
            try
            {
                JFileChooser fájlkiválasztó = new JFileChooser ();
    
                // figyelembe veszi az aktuális munkakönyvtárat
                if (lemnyilv.jpgKönyvtár == null)
                {
                    // With no JPEG folder yet, the chooser starts in the current working
                    // directory. After that, the folder of each approved save is remembered
                    // separately in jpgKönyvtár.
                    lemnyilv.jpgKönyvtár = lemnyilv.jelenlegiKönyvtár;
                }
                fájlkiválasztó.setCurrentDirectory (lemnyilv.jpgKönyvtár);
                fájlkiválasztó.setMultiSelectionEnabled (false);
                fájlkiválasztó.setFileFilter (lemnyilv.jpgszűrő);
                int eredmény = fájlkiválasztó.showSaveDialog (KépnézőAblak.this);
        
                File file;

                // Cancel or error skips the whole save.
                if (eredmény == JFileChooser.APPROVE_OPTION)
                {
                    // Megjegyzi, hogyha menne könyvtár
                    lemnyilv.jpgKönyvtár = new File(fájlkiválasztó.getCurrentDirectory().toString());
                    String fájl = new String (fájlkiválasztó.getSelectedFile().getAbsolutePath());
                    // The check is case-sensitive and accepts only two spellings of each
                    // extension: 'kep' becomes 'kep.jpg', 'kep.JPEG' is kept, and 'kep.Jpg'
                    // becomes 'kep.Jpg.jpg'.
                    if (fájl.endsWith (".jpg") || fájl.endsWith (".JPG") ||
                        fájl.endsWith (".jpeg") || fájl.endsWith (".JPEG"))
                    {
                        // oké, benne van a végén
                    }
                    else
                    {
                        fájl += ".jpg";   // tehát a végére pakol egy jpg-t, ha nincs rajta...
                    }
                    file = new File (fájl);

                    // Ha létezik már a file...
                    while (file.exists ()) // amíg nem megyegedik ....
                    {
                        IgenNemKérdésAblak ea = new IgenNemKérdésAblak
                            (lemnyilv, KépnézőAblak.this,
                             lemnyilv.nyelvTömb [54] + fájl +
                             lemnyilv.nyelvTömb [55],
                             280, 80);
                        boolean igenGombraKatt = ea.megjelenít ();
                        // Yes keeps this name and overwrites the file. No reopens the chooser, and
                        // the new name is checked for existence again.
                        if (igenGombraKatt)
                        {
                            break;
                        }
                        else
                        {
                            // Cancelling this second chooser ends the action without saving
                            // anything.
                            eredmény = fájlkiválasztó.showSaveDialog (KépnézőAblak.this);
                            if (eredmény != JFileChooser.APPROVE_OPTION)  // or .ERROR_OPTION
                            {
                                return;
                            }

                            // Megjegyzi, hogyha menne könyvtár
                            lemnyilv.jpgKönyvtár = new File
                                (fájlkiválasztó.getCurrentDirectory().toString());
                            fájl = new String (fájlkiválasztó.getSelectedFile().getAbsolutePath());
                            if (fájl.endsWith (".jpg") || fájl.endsWith (".JPG") ||
                                fájl.endsWith (".jpeg") || fájl.endsWith (".JPEG"))
                            {
                                // oké, benne van a végén
                            }
                            else
                            {
                                fájl += ".jpg";   // tehát a végére pakol egy jpg-t, ha nincs rajta...
                            }
                            file = new File (fájl);
                        }
                    }
    
                    ((KépVászon) holJelentMegAMenü).képetMentJPG (fájl, 0.9f); // 90%-os a minőség...
                }
            }
            catch (OutOfMemoryError oome)
            {
                ÜzenetAblak üa;
                üa = new ÜzenetAblak (lemnyilv,
                                        KépnézőAblak.this,
                                        "<html><b>" + lemnyilv.nyelvTömb [348] + "</b><br>" +
                                        lemnyilv.nyelvTömb [349] +
                                        "</html>");
                üa.setVisible (true);
                üa.dispose ();
            }
            catch (Exception exc)
            {
                // Any other exception shows the single message at language entry 58.
                ÜzenetAblak üa = new ÜzenetAblak (lemnyilv, KépnézőAblak.this, lemnyilv.nyelvTömb [58]);
                üa.setVisible (true);
                üa.dispose ();
            }
        }
    }

}
