/*
 * Shared test helpers. indít deletes a file in the user's home, runs the program's main and
 * returns the panel of the showing JFrame, and bezár tears that panel down again. futtat runs an
 * action while a daemon thread answers the modal dialogs it raises, one step at a time and in
 * order. A String step clicks the showing button with exactly that text, and a File step is chosen
 * in a file chooser. The other helpers count open file descriptors through /proc, write UTF-8
 * files, and build .jlel list text for tests to load.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import static org.junit.Assert.assertEquals;

// a tesztek közös segédfüggvényei: a főablak indítása és a modális ablakok megválaszolása
class Segéd
{
    // a főablakot úgy indítja, ahogy a main, és visszaadja
    static LemezNyilvantarto indít()
    {
        // Deleting the stored elements file means each start begins without elements saved by an
        // earlier test.
        new File(System.getProperty("user.home"), ".lemeznyilvantarto_elemek").delete();
        LemezNyilvantarto.main(new String[0]);
        Frame[] keretek = Frame.getFrames();
        // Frames are scanned from last to first and only showing JFrames count, so the newest
        // window wins over frames disposed by earlier tests; the first component of its content
        // pane is the LemezNyilvantarto.
        for (int i = keretek.length - 1; i >= 0; i--)
            if (keretek[i] instanceof JFrame && keretek[i].isShowing())
                return (LemezNyilvantarto) ((JFrame) keretek[i]).getContentPane().getComponent(0);
        // Reached only when no JFrame is showing after main has returned.
        throw new IllegalStateException("nincs főablak");
    }

    static void bezár(LemezNyilvantarto lny)
    {
        lny.ideiglenesTároló.felszámol();
        lny.keret.dispose();
    }

    // lefuttatja a műveletet; közben sorban megválaszolja a felugró ablakokat:
    // szöveg: az ilyen feliratú gomb megnyomása, File: a fájlválasztóban ennek kiválasztása
    static void futtat(Runnable művelet, final Object... lépések)
    {
        // The answering thread increments this and the calling thread reads it after join, hence
        // the atomic counter.
        final AtomicInteger kész = new AtomicInteger();
        Thread válaszoló = new Thread() {
            public void run()
            {
                for (Object lépés : lépések)
                {
                    Window w = null;
                    // Each step polls every 50 ms for up to 20 seconds for a dialog it can answer;
                    // if none turns up the thread stops, kész stays short and the assertion at the
                    // end fails.
                    for (long vége = System.currentTimeMillis() + 20000; w == null && System.currentTimeMillis() < vége; )
                    {
                        w = megválaszol(lépés);
                        if (w == null)
                            alszik(50);
                    }
                    if (w == null)
                        return;
                    // Waiting for the answered dialog to close keeps the next step from being
                    // matched inside the dialog that is still on screen.
                    while (w.isShowing())
                        alszik(20);
                    kész.incrementAndGet();
                }
            }
        };
        // As a daemon, a thread still waiting for a dialog that never comes does not keep the JVM
        // alive.
        válaszoló.setDaemon(true);
        // The thread is started before the action because the action may block while its own modal
        // dialog is open.
        válaszoló.start();
        művelet.run();
        try
        {
            // The wait is capped at 20 seconds, an interrupt is ignored, and the count is checked
            // either way.
            válaszoló.join(20000);
        }
        catch (InterruptedException e)
        {
        }
        // For example, the steps (file, "OK") require exactly 2 answered dialogs.
        assertEquals("megválaszolt ablakok", lépések.length, kész.get());
    }

    private static Window megválaszol(final Object lépés)
    {
        // Only showing Dialogs are searched, and the first one holding a match is answered.
        for (Window w : Window.getWindows())
        {
            if (!(w instanceof Dialog) || !w.isShowing())
                continue;
            final Component c = keres(w, lépés);
            if (c != null)
            {
                // The click or selection is queued on the Swing event thread rather than done from
                // this worker thread; the window is returned at once so the caller can wait for it
                // to close.
                SwingUtilities.invokeLater(new Runnable() { public void run() {
                    if (c instanceof JFileChooser)
                    {
                        ((JFileChooser) c).setSelectedFile((File) lépés);
                        ((JFileChooser) c).approveSelection();
                    }
                    else
                        ((AbstractButton) c).doClick();
                } });
                return w;
            }
        }
        return null;
    }

    /**
     * This is a depth-first search. For a File step any JFileChooser matches, and for a text step
     * only a showing AbstractButton whose text equals the step.
     */
    private static Component keres(Container tároló, Object lépés)
    {
        for (Component c : tároló.getComponents())
        {
            if (lépés instanceof File ? c instanceof JFileChooser
                : c instanceof AbstractButton && c.isShowing() && lépés.equals(((AbstractButton) c).getText()))
                return c;
            if (c instanceof Container)
            {
                Component talált = keres((Container) c, lépés);
                if (talált != null)
                    return talált;
            }
        }
        return null;
    }

    static void alszik(long ms)
    {
        try
        {
            Thread.sleep(ms);
        }
        catch (InterruptedException e)
        {
        }
    }

    // hány nyitott fájlleíró mutat a fájlra (Linuxon, a /proc/self/fd alapján)
    static int nyitott(File f)
    {
        int db = 0;
        // Each entry in /proc/self/fd is a symlink to what that descriptor holds open; entries
        // that cannot be read are skipped by the empty catch, so this only works where /proc
        // exists.
        for (File fd : new File("/proc/self/fd").listFiles())
        {
            try
            {
                // Comparing with the canonical path counts a file opened through a symlink under
                // its target, e.g. writes to tele.jpg count for /dev/full.
                if (Files.readSymbolicLink(fd.toPath()).toString().equals(f.getCanonicalPath()))
                    db++;
            }
            catch (Exception e)
            {
            }
        }
        return db;
    }

    static void ír(File f, String szöveg) throws Exception
    {
        // The file is written as UTF-8 whatever the platform's default encoding is.
        Writer ki = new OutputStreamWriter(new FileOutputStream(f), "UTF8");
        ki.write(szöveg);
        ki.close();
    }

    // egy film a .jlel formátumban, ahogy a Film.ment írja (képek nélkül)
    static String film(String azon, String cím, int id, String műfaj, String lemeztípus)
    {
        // Each field is written as its opening tag, its value and its closing tag on separate
        // lines; only the five parameters vary and the picture path stays empty.
        return "<film>\n<azonosító>\n" + azon + "\n</azonosító>\n<cím>\n" + cím + "\n</cím>\n<lemezszám>\n1\n</lemezszám>\n"
            + "<műfaj>\n" + műfaj + "\n</műfaj>\n<hangnyelv>\nmagyar\n</hangnyelv>\n<hangformátum>\nDD 5.1\n</hangformátum>\n"
            + "<feliratok>\n</feliratok>\n<tartalom>\nEgy történet.\n</tartalom>\n<minőség>\njó\n</minőség>\n"
            + "<főszereplők>\nKovács Anna\n</főszereplők>\n<id>\n" + id + "\n</id>\n<képút>\n</képút>\n<kinélvan>\n\n</kinélvan>\n"
            + "<dátum>\n2026.01.02\n</dátum>\n<eredeticím>\n\n</eredeticím>\n<rendezők>\n</rendezők>\n<készítéséve>\n1999\n</készítéséve>\n"
            + "<készítők>\n</készítők>\n<megjegyzés>\n\n</megjegyzés>\n<filmhossz>\n\n</filmhossz>\n<lemeztípus>\n" + lemeztípus + "\n</lemeztípus>\n</film>\n";
    }

    static String lista(String... filmek)
    {
        // darab holds the number of films passed, e.g. 2 for two films, followed by the films
        // joined in order.
        return "<filmek>\n<darab>\n" + filmek.length + "\n</darab>\n" + String.join("", filmek) + "</filmek>\n";
    }
}
