/*
 * Tests the film editor panel through the real main window. Before each test the program is
 * started, a 30×20 PNG is written to a temporary folder, and genre, audio language and audio
 * format elements are saved through ElemekAblak; after each test the window is closed again. UI
 * actions go through edt, which runs them with invokeAndWait on the Swing thread while
 * Segéd.futtat answers the dialogs they open, in the order given. Helpers add a full film, select
 * a table row and save the list to a chosen file. Tests then check the table model, the film list,
 * the temporary store, the files written and the dialog replies.
 */
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// a szerkesztőpanel: film hozzáadása, módosítása, törlése és képei, a panel saját gombjain át
public class SzerkesztőPanelTeszt
{
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder mappa = new TemporaryFolder();

    LemezNyilvantarto lny;
    /**
     * These are the PNG bytes written in indít; tests compare stored and reloaded pictures against
     * them.
     */
    byte[] kép;
    File képfájl;

    // a Swing szálán futtatja a műveletet, közben megválaszolja a felugró ablakokat
    void edt(final Runnable r, Object... lépések)
    {
        // Anything thrown inside r comes back from invokeAndWait wrapped and is rethrown
        // unchecked, so an assertion that fails on the Swing thread still fails the test.
        Segéd.futtat(new Runnable() { public void run() {
            try
            {
                SwingUtilities.invokeAndWait(r);
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        } }, lépések);
    }

    @Before
    public void indít() throws Exception
    {
        lny = Segéd.indít();
        kép = ListaFájlokTeszt.png(30, 20);
        képfájl = mappa.newFile("borito.png");
        Files.write(képfájl.toPath(), kép);
        // Eszközök / Elemek: a legördülő listák elemei
        edt(new Runnable() { public void run() {
            ElemekAblak ea = new ElemekAblak(lny);
            // Row i of elemek is typed into mezők[i] and added with gombok[i]: two genres, one
            // audio language and one audio format.
            String[][] elemek = {{"dráma", "vígjáték"}, {"magyar"}, {"DD 5.1"}};
            JTextField[] mezők = {ea.elemek.tműfaj, ea.elemek.thangny, ea.elemek.thangform};
            JButton[] gombok = {ea.elemek.mBeteszGomb, ea.elemek.hnyBeteszGomb, ea.elemek.hfBeteszGomb};
            for (int i = 0; i < mezők.length; i++)
                for (String e : elemek[i])
                {
                    mezők[i].setText(e);
                    gombok[i].doClick();
                }
            // Saving makes the genre combo offer exactly the two genres, which the last test
            // relies on.
            ea.elemek.mentGomb.doClick();
        } });
    }

    @After
    public void bezár()
    {
        Segéd.bezár(lny);
    }

    void újFilmetFelvesz(final String cím)
    {
        edt(new Runnable() { public void run() {
            lny.újFilmGomb.doClick();
            lny.tazonosító.setText("11");
            lny.tcím.setText(cím);
            // Each selection is moved into the genre list with beteszGomb, which gives the table
            // text "dráma, vígjáték" checked later.
            lny.cműfaj.setSelectedItem("dráma");
            lny.műfajok.beteszGomb.doClick();
            lny.cműfaj.setSelectedItem("vígjáték");
            lny.műfajok.beteszGomb.doClick();
            lny.hangok.beteszGomb.doClick();
            JTextField főszereplő = (JTextField) lny.főszereplők.források[0];
            főszereplő.setText("Kovács Anna");
            // postActionEvent fires the field's action listeners as Enter would; the film is
            // expected to end up with this one lead actor.
            főszereplő.postActionEvent();
            lny.tképút.setText(képfájl.getPath());
            // The picture is put in before hozzáadGomb, so the new film is stored with one
            // picture.
            lny.képBeteszGomb.doClick();
            lny.hozzáadGomb.doClick();
        } });
    }

    void sortKijelöl(final int sor)
    {
        edt(new Runnable() { public void run() {
            // The row is selected while the model is adjusting and then released, so listeners get
            // a final event with getValueIsAdjusting false for the new row.
            lny.lsm.setValueIsAdjusting(true);
            lny.táblázat.setRowSelectionInterval(sor, sor);
            lny.lsm.setValueIsAdjusting(false);
        } });
    }

    void mentésMásként(File cél, boolean képekkel)
    {
        // The file chooser is answered with cél, then the button labelled nyelvTömb[31] when
        // képekkel is true, else nyelvTömb[32].
        edt(new Runnable() { public void run() { new MentésMásként(lny).actionPerformed(null); } },
            cél, lny.nyelvTömb[képekkel ? 31 : 32]);
    }

    @Test(timeout = 60000)
    public void filmFelvételeAPanelről()
    {
        újFilmetFelvesz("Tavaszi szél");
        assertEquals(1, lny.modell.getRowCount());
        assertEquals("dráma, vígjáték", lny.modell.getValueAt(0, 3));
        Film f = lny.filmlista.ertek(0);
        assertArrayEquals(new String[] {"magyar"}, f.hangNyelv);
        assertArrayEquals(new String[] {"DD 5.1"}, f.hangformátum);
        assertArrayEquals(new String[] {"Kovács Anna"}, f.főszereplők);
        assertEquals(1, f.képek.length);
        // The film is only in memory, so the unsaved flag is set and the add button is disabled.
        assertTrue(lny.filmMódosítvaDeAFájlbanNincsMentve);
        assertFalse(lny.hozzáadGomb.isEnabled());
        // The first entry in the temporary store holds the picture's file name and bytes; the
        // enumeration is closed with befejez.
        IdeiglenesTároló.Felsorolo it = lny.ideiglenesTároló.felsorol();
        FilmképObjektum fko = (FilmképObjektum) it.next();
        it.befejez();
        assertEquals("borito.png", fko.képek[0].fájlnév);
        assertEquals(ListaFájlokTeszt.karakterenként(kép).toString(), fko.képek[0].képAdat.toString());

        // a HTML export a hozzáadott film képét az ideiglenes tárolóból írja ki
        final File html = new File(mappa.getRoot(), "panel.html");
        // Export runs on the test thread. Its chooser is answered with html, then nyelvTömb[31],
        // and the picture is written as panelhtml/1.png next to the HTML file.
        Segéd.futtat(new Runnable() { public void run() { lny.exportálás(0); } }, html, lny.nyelvTömb[31]);
        assertTrue(new File(mappa.getRoot(), "panelhtml/1.png").exists());
    }

    @Test(timeout = 60000)
    public void üresCímmelÉsTiltottSzöveggelNemVeszFelFilmet()
    {
        // Only the identifier is set and the title is left empty.
        edt(new Runnable() { public void run() { lny.újFilmGomb.doClick(); lny.tazonosító.setText("5"); } });
        assertTrue(lny.újlemezmódosítva);
        // The rejection shows one OK dialog; no film is added and the add button stays enabled.
        edt(new Runnable() { public void run() { lny.hozzáadGomb.doClick(); } }, "OK");
        assertEquals(0, lny.filmlista.hossz());
        assertTrue(lny.hozzáadGomb.isEnabled());

        // The content holds a closing tag line of the list format, so adding is refused as well.
        edt(new Runnable() { public void run() { lny.tcím.setText("Cím"); lny.ttartalom.setText("első sor\n</tartalom>\nharmadik"); } });
        edt(new Runnable() { public void run() { lny.hozzáadGomb.doClick(); } }, "OK");
        assertEquals(0, lny.filmlista.hossz());
        assertTrue(lny.vanBenneTiltottSzöveg("<_*#műfajok#*_>"));
        // A bare tag word inside a sentence passes, unlike the marker text above.
        assertFalse(lny.vanBenneTiltottSzöveg("a <cím> szó"));
    }

    @Test(timeout = 60000)
    public void hibásKépútvonalatNemTeszBe() throws Exception
    {
        // The file is an empty text file, not an image.
        final File szöveg = mappa.newFile("leiras.txt");
        edt(new Runnable() { public void run() { lny.újFilmGomb.doClick(); lny.tképút.setText(new File(mappa.getRoot(), "nincs.png").getPath()); } });
        // A missing file and a non-image each raise one OK dialog, and neither adds anything to
        // the picture list.
        edt(new Runnable() { public void run() { lny.képBeteszGomb.doClick(); } }, "OK");
        edt(new Runnable() { public void run() { lny.tképút.setText(szöveg.getPath()); } });
        edt(new Runnable() { public void run() { lny.képBeteszGomb.doClick(); } }, "OK");
        assertEquals(0, lny.képBájttömbjeinekListája.elemszam());
    }

    @Test(timeout = 60000)
    public void elNemFogadottMódosításnálAMentésVisszakérdez()
    {
        // Mentés is called directly, without its menu item.
        final Runnable mentés = new Runnable() { public void run() { new Mentés(lny).actionPerformed(null); } };
        edt(new Runnable() { public void run() { lny.újFilmGomb.doClick(); lny.tcím.setText("Félkész"); } });
        // Answering nyelvTömb[45] leaves the half-filled form and the modified flag in place.
        edt(mentés, lny.nyelvTömb[45]);
        assertEquals("Félkész", lny.tcím.getText());
        assertTrue(lny.újlemezmódosítva);

        File cél = new File(mappa.getRoot(), "ures.jlel");
        // Answering nyelvTömb[46], then cél, then nyelvTömb[32] clears the form and writes a file
        // with no films.
        edt(mentés, lny.nyelvTömb[46], cél, lny.nyelvTömb[32]);
        assertEquals("", lny.tcím.getText());
        assertFalse(lny.újlemezmódosítva);
        assertTrue(cél.exists());
        assertEquals(0, lny.filmlista.hossz());
    }

    @Test(timeout = 60000)
    public void módosításMentésÉsVisszatöltésKéppel()
    {
        újFilmetFelvesz("Tavaszi szél");
        sortKijelöl(0);
        assertEquals("Tavaszi szél", lny.tcím.getText());
        // Right after the selection nothing has changed yet, so módosít is disabled.
        assertFalse(lny.módosítGomb.isEnabled());
        edt(new Runnable() { public void run() { lny.tcím.setText("Őszi szél"); lny.módosítGomb.doClick(); } });
        assertEquals("Őszi szél", lny.modell.getValueAt(0, 1));
        File cél = new File(mappa.getRoot(), "panel.jlel");
        mentésMásként(cél, true);

        // The saved file is reloaded through the file chooser; FilmListaBetöltés runs on the test
        // thread.
        Segéd.futtat(new Runnable() { public void run() { lny.FilmListaBetöltés(false); } }, cél, lny.nyelvTömb[32]);
        assertEquals("Őszi szél", lny.modell.getValueAt(0, 1));
        sortKijelöl(0);
        // Both genres survive the save and reload, and képeketBetölt reads back the same picture
        // bytes that were put in.
        assertEquals(2, lny.műfajok.lmodell.size());
        lny.képeketBetölt();
        assertEquals(1, lny.képBájttömbjeinekListája.elemszam());
        assertEquals(ListaFájlokTeszt.karakterenként(kép).toString(), ((FilmKép) lny.képBájttömbjeinekListája.érték(0)).képAdat.toString());
    }

    @Test(timeout = 60000)
    public void képNélküliFilmMódosításaKépesMentésUtán()
    {
        újFilmetFelvesz("Tavaszi szél");
        // A second film is added without any picture.
        edt(new Runnable() { public void run() { lny.újFilmGomb.doClick(); lny.tcím.setText("Képtelen"); lny.hozzáadGomb.doClick(); } });
        mentésMásként(new File(mappa.getRoot(), "ketfilm.jlel"), true);
        // Row 1 is the film without a picture, and it must still be modifiable after a save with
        // pictures.
        sortKijelöl(1);
        edt(new Runnable() { public void run() { lny.tcím.setText("Képtelen 2"); lny.módosítGomb.doClick(); } });
        assertEquals("Képtelen 2", lny.modell.getValueAt(1, 1));
    }

    @Test(timeout = 60000)
    public void újListaElőttiMentésMegszakításaMegtartjaAListát()
    {
        újFilmetFelvesz("Tavaszi szél");
        // ÚjLista is answered with nyelvTömb[194], then nyelvTömb[18], after which the rows, the
        // film and the unsaved flag must all be unchanged.
        edt(new Runnable() { public void run() { new ÚjLista(lny).actionPerformed(null); } }, lny.nyelvTömb[194], lny.nyelvTömb[18]);
        assertEquals(1, lny.modell.getRowCount());
        assertEquals(1, lny.filmlista.hossz());
        assertTrue(lny.filmMódosítvaDeAFájlbanNincsMentve);
    }

    @Test(timeout = 60000)
    public void kijelöltFilmTörlése()
    {
        újFilmetFelvesz("Tavaszi szél");
        sortKijelöl(0);
        // Once the nyelvTömb[31] dialog is confirmed, the film's entry also leaves the temporary
        // store.
        edt(new Runnable() { public void run() { lny.listábólTörölGomb.doClick(); } }, lny.nyelvTömb[31]);
        assertEquals(0, lny.modell.getRowCount());
        assertEquals(0, lny.filmlista.hossz());
        assertFalse(lny.ideiglenesTároló.felsorol().hasNext());
    }

    @Test(timeout = 60000)
    public void képEltávolításaAKépnézőben()
    {
        újFilmetFelvesz("Tavaszi szél");
        sortKijelöl(0);
        edt(new Runnable() { public void run() {
            lny.képeketBetölt();
            KépnézőAblak kna = new KépnézőAblak(lny, new BetettKépekVárAblak(lny));
            // Setting holJelentMegAMenü to the first picture panel makes the popup items act on
            // that picture; item 3 is clicked directly.
            kna.holJelentMegAMenü = kna.kpTömb[0];
            ((JMenuItem) kna.jobbEgérMenü.getComponent(3)).doClick();
            kna.dispose();
        } }, lny.nyelvTömb[31]);
        assertEquals(0, lny.képBájttömbjeinekListája.elemszam());
        // Removing the picture counts as a change, so módosít becomes enabled.
        assertTrue(lny.módosítGomb.isEnabled());
        // The change is committed, then the row is reselected to confirm that the film itself has
        // no pictures left.
        edt(new Runnable() { public void run() { lny.módosítGomb.doClick(); } });
        sortKijelöl(0);
        lny.képeketBetölt();
        assertEquals(0, lny.képBájttömbjeinekListája.elemszam());
        assertEquals(0, lny.aktFilm.képek.length);
    }

    @Test(timeout = 60000)
    public void képMentéseJPGbenAKépnézőben() throws Exception
    {
        újFilmetFelvesz("Tavaszi szél");
        sortKijelöl(0);
        lny.képeketBetölt();
        final KépnézőAblak[] kna = new KépnézőAblak[1];
        edt(new Runnable() { public void run() {
            kna[0] = new KépnézőAblak(lny, new BetettKépekVárAblak(lny));
            kna[0].holJelentMegAMenü = kna[0].kpTömb[0];
        } });
        // Item 2 of the popup menu saves the selected picture.
        final Runnable mentés = new Runnable() { public void run() { ((JMenuItem) kna[0].jobbEgérMenü.getComponent(2)).doClick(); } };
        File jó = new File(mappa.getRoot(), "kep");
        // The chooser gets "kep" without an extension, and the file appears as kep.jpg, 30 pixels
        // wide like the source PNG.
        edt(mentés, jó);
        assertEquals(30, ImageIO.read(new File(jó.getPath() + ".jpg")).getWidth());
        // nem írható helyre mentve hibaüzenetet kap
        edt(mentés, new File(mappa.getRoot(), "nincs/kep.jpg"), "OK");
        // tele lemezre mentve is hibaüzenetet kap, és a fájl nem marad nyitva
        File tele = new File(mappa.getRoot(), "tele.jpg");
        // Every write to /dev/full fails for lack of space, so saving through this link opens the
        // file but cannot write it.
        Files.createSymbolicLink(tele.toPath(), new File("/dev/full").toPath());
        // The chooser is answered with tele, then nyelvTömb[31], then the error dialog's OK.
        edt(mentés, tele, lny.nyelvTömb[31], "OK");
        // A count of 0 means the stream to /dev/full was closed after the failed write.
        assertEquals(0, Segéd.nyitott(new File("/dev/full")));
        edt(new Runnable() { public void run() { kna[0].dispose(); } });
    }

    @Test(timeout = 60000)
    public void elemekMentésiHibájaNyitvaHagyjaAzAblakot()
    {
        // The settings path is a directory, so saving the elements fails and the window shows
        // nyelvTömb[193] in lhiba and stays displayable.
        lny.beállításfájl = mappa.getRoot().getPath();
        edt(new Runnable() { public void run() {
            ElemekAblak ea = new ElemekAblak(lny);
            ea.pack();
            ea.elemek.mentGomb.doClick();
            assertEquals(lny.nyelvTömb[193], ea.elemek.lhiba.getText());
            assertTrue(ea.isDisplayable());
            ea.dispose();
            // írási hiba (tele lemez) után sem marad nyitva a fájl
            ea = new ElemekAblak(lny);
            // /dev/full can be opened but every write to it fails.
            ea.elemek.beállításfájl = "/dev/full";
            ea.elemek.mentGomb.doClick();
            assertEquals(lny.nyelvTömb[193], ea.elemek.lhiba.getText());
            assertEquals(0, Segéd.nyitott(new File("/dev/full")));
            ea.dispose();
        } });
        // The failed saves leave the combo with the two genres saved in indít.
        assertEquals(2, lny.cműfaj.getItemCount());
    }
}
