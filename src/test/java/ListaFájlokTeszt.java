/*
 * Drives the main window's file menu actions from end to end against a fresh program instance per
 * test. Each test writes list files into a temporary folder, then runs a load, save, table save,
 * append or export action through Segéd.futtat together with the inputs its dialogs should
 * receive, in order. It then checks the table model, the window title, lny.fájl and the text of
 * the written files. Lists are written as text with <filmek> and <darab> blocks, while the older
 * .lel form is built with writeUTF from a film's own saved text. Images are real PNG bytes turned
 * into one char per byte, so they can be compared as strings after a round trip.
 */
import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// betöltés, mentés, táblamentés, hozzáfűzés és exportálás a főablak menüpontjain keresztül
public class ListaFájlokTeszt
{
    /**
     * TemporaryFolder gives each test its own empty folder and deletes it afterwards, so tests can
     * reuse file names without colliding.
     */
    @Rule
    public TemporaryFolder mappa = new TemporaryFolder();

    /**
     * The program instance under test, replaced before each test; every helper and assert reads
     * it.
     */
    LemezNyilvantarto lny;

    @Before
    public void indít()
    {
        lny = Segéd.indít();
    }

    @After
    public void bezár()
    {
        // @After runs even when an assertion has failed, so the instance is closed before the next
        // test starts.
        Segéd.bezár(lny);
    }

    File kétfilmesLista() throws Exception
    {
        // newFile throws if the name already exists, so a test may call kétfilmesLista only once.
        File f = mappa.newFile("filmek.jlel");
        Segéd.ír(f, Segéd.lista(Segéd.film("7", "Zöld erdő", 1, "dráma", "DVD"), Segéd.film("8", "Alma", 2, "vígjáték", "Blu-ray")));
        return f;
    }

    // Fájl / Betöltés vagy Hozzáfűzés; az új elemek felvételére nemmel felel
    void betölt(final File f, final boolean hozzáfűzés, Object... továbbiLépések)
    {
        // The steps go in order: the file to choose, then nyelvTömb[32], then the caller's extras;
        // for example, one extra "OK" gives [f, nyelvTömb[32], "OK"].
        Object[] lépések = new Object[2 + továbbiLépések.length];
        lépések[0] = f;
        lépések[1] = lny.nyelvTömb[32];
        System.arraycopy(továbbiLépések, 0, lépések, 2, továbbiLépések.length);
        // hozzáfűzés is passed straight through, so false replaces the current list and true
        // appends to it.
        Segéd.futtat(new Runnable() { public void run() { lny.FilmListaBetöltés(hozzáfűzés); } }, lépések);
    }

    String olvas(File f) throws Exception
    {
        // The file is decoded as UTF-8 so that accented titles such as "Zöld erdő" match the
        // literals in the asserts.
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    static byte[] png(int szél, int mag) throws Exception
    {
        ByteArrayOutputStream bájtok = new ByteArrayOutputStream();
        // The image is a blank RGB one; only its size and byte length matter to the tests.
        ImageIO.write(new BufferedImage(szél, mag, BufferedImage.TYPE_INT_RGB), "png", bájtok);
        return bájtok.toByteArray();
    }

    static StringBuilder karakterenként(byte[] b)
    {
        StringBuilder sb = new StringBuilder();
        // Each byte is masked with 0xFF before the cast, so byte -119 becomes char 137 instead of
        // char 65417, and the chars map one to one to bytes 0 to 255.
        for (int i = 0; i < b.length; i++)
            sb.append((char) (b[i] & 0xFF));
        return sb;
    }

    // régi, bináris .lel lista egy filmmel, ahogy a program régebbi változata írta
    File lelFájl(String név, Film film) throws Exception
    {
        StringWriter sw = new StringWriter();
        // Closing the BufferedWriter flushes it, so sw holds the film's whole text before toString
        // is called.
        BufferedWriter bw = new BufferedWriter(sw);
        film.ment(bw, true);
        bw.close();
        File f = mappa.newFile(név);
        DataOutputStream ki = new DataOutputStream(new FileOutputStream(f));
        // writeUTF stores a two-byte length followed by modified UTF-8, so the text must encode to
        // at most 65535 bytes or the call throws.
        ki.writeUTF(sw.toString());
        ki.close();
        return f;
    }

    @Test(timeout = 60000)
    public void kézzelÍrtJlelListaBetöltődikATáblába() throws Exception
    {
        assertEquals("Jázmin Lemeznyilvántartó (Névtelen)", lny.keret.getTitle());
        File f = kétfilmesLista();
        betölt(f, false);
        // Row 0 holds the first film in the file, with its title in column 1 and its genre in
        // column 3.
        assertEquals(2, lny.modell.getRowCount());
        assertEquals("Zöld erdő", lny.modell.getValueAt(0, 1));
        assertEquals("dráma", lny.modell.getValueAt(0, 3));
        assertEquals(lny.címsor + "(" + f.getAbsolutePath() + ")", lny.keret.getTitle());
        // The load filter rejects .jl, which is a prefix of .jlel.
        assertFalse(lny.betöltőszűrő.accept(new File("filmek.jl")));
    }

    @Test(timeout = 60000)
    public void képesLelListaBetöltődikAKépBájtjaival() throws Exception
    {
        byte[] kép = png(3, 5);
        Film film = new Film();
        film.cím = "Régi lemez";
        film.azonosító = "1";
        // The two images differ in name and extension, so the asserts on index 0 and index 1 can
        // tell them apart.
        film.képek = new FilmKép[] {new FilmKép(karakterenként(kép), "borito.png", "png"), new FilmKép(karakterenként(png(4, 4)), "hatlap.gif", "gif")};
        File f = lelFájl("regi.lel", film);

        betölt(f, false);
        assertEquals(1, lny.modell.getRowCount());
        assertEquals("Régi lemez", lny.modell.getValueAt(0, 1));
        assertEquals(karakterenként(kép).toString(), lny.filmlista.ertek(0).képek[0].képAdat.toString());
        // minden kép a saját nevét és kiterjesztését kapja
        assertEquals("borito.png", lny.filmlista.ertek(0).képek[0].fájlnév);
        assertEquals("png", lny.filmlista.ertek(0).képek[0].kiterjesztés);
        assertEquals("hatlap.gif", lny.filmlista.ertek(0).képek[1].fájlnév);

        // Mentés: a .lel listát képekkel menti .jlel fájlba
        File cél = new File(mappa.getRoot(), "uj");
        // The target "uj" is given without an extension, and the save creates uj.jlel, which the
        // next line loads; nyelvTömb[31] is the step after the file choice.
        Segéd.futtat(new Runnable() { public void run() { new Mentés(lny).actionPerformed(null); } }, cél, lny.nyelvTömb[31]);
        betölt(new File(cél.getPath() + ".jlel"), false);
        // Column 7 holds an Integer, which is passed with the current file and the title; the
        // returned film's first image must match the original PNG.
        Film mentett = FilmLista.KépesFilmetKeresÉsKépetBetölt(lny.fájl, (Integer) lny.modell.getValueAt(0, 7), "Régi lemez");
        assertEquals(karakterenként(kép).toString(), mentett.képek[0].képAdat.toString());
    }

    @Test(timeout = 60000)
    public void hibásFormátumúFájlHibátJelezÉsNévtelenListaMarad() throws Exception
    {
        final File f = mappa.newFile("rossz.jlel");
        // más szöveg, üres fájl, a </filmek> nélkül végződő lista
        String[] tartalmak = {"nem lista\n", "", "<filmek>\n<darab>\n1\n</darab>\n" + Segéd.film("7", "Alma", 1, "dráma", "DVD")};
        for (String tartalom : tartalmak)
        {
            // The same file is overwritten for each case, because newFile could not create it a
            // second time.
            Segéd.ír(f, tartalom);
            // The single "OK" step follows the file choice; no answer about new elements is
            // supplied.
            Segéd.futtat(new Runnable() { public void run() { lny.FilmListaBetöltés(false); } }, f, "OK");
            assertEquals(0, lny.modell.getRowCount());
            assertEquals("", lny.fájl);
        }
    }

    @Test(timeout = 60000)
    public void mentésMásKéntÉsVisszatöltés() throws Exception
    {
        // az "Alma" id nélkül (0) szerepel a fájlban
        File f = mappa.newFile("filmek.jlel");
        Segéd.ír(f, Segéd.lista(Segéd.film("7", "Zöld erdő", 1, "dráma", "DVD"), Segéd.film("8", "Alma", 0, "vígjáték", "Blu-ray")));
        betölt(f, false);
        File cél = new File(mappa.getRoot(), "mentett");
        // The target has no extension; after the save, the title uses the saved file's getPath and
        // the modified flag is cleared.
        Segéd.futtat(new Runnable() { public void run() { new MentésMásként(lny).actionPerformed(null); } }, cél, lny.nyelvTömb[31]);
        File mentett = new File(cél.getPath() + ".jlel");
        assertTrue(mentett.exists());
        assertEquals(lny.címsor + "(" + mentett.getPath() + ")", lny.keret.getTitle());
        assertFalse(lny.filmMódosítvaDeAFájlbanNincsMentve);

        betölt(mentett, false);
        assertEquals(2, lny.modell.getRowCount());
        // A title is written as the opening tag, the value and the closing tag, each on its own
        // line.
        assertTrue(olvas(mentett).contains("<cím>\nAlma\n</cím>"));

        // nem írható helyre mentve a lista a saját fájljánál marad
        Segéd.futtat(new Runnable() { public void run() { new MentésMásként(lny).actionPerformed(null); } },
            new File(mappa.getRoot(), "nincs/mentett"), lny.nyelvTömb[31], "OK");
        assertEquals(mentett.getPath(), lny.fájl);
    }

    @Test(timeout = 60000)
    public void táblamentésSzűrésUtánCsakATalálatokatÍrja() throws Exception
    {
        File eredeti = kétfilmesLista();
        betölt(eredeti, false);
        KeresesAblak ka = new KeresesAblak(lny);
        ka.kereses.tkeresendo.setText("Alma");
        ka.kereses.cimCB.setSelected(true);
        // Searching the title field for "Alma" leaves one row in the model, and closing the search
        // window does not bring the other row back.
        ka.kereses.keresesGomb.doClick();
        ka.dispose();
        assertEquals(1, lny.modell.getRowCount());

        File cél = new File(mappa.getRoot(), "tabla.jlel");
        // Table save writes only the rows now in the model, with <darab> set to their count, and
        // leaves lny.fájl unchanged.
        Segéd.futtat(new Runnable() { public void run() { new MentésTábla(lny).actionPerformed(null); } }, cél, lny.nyelvTömb[32]);
        String írt = olvas(cél);
        assertTrue(írt.startsWith("<filmek>\n<darab>\n1\n</darab>\n"));
        assertTrue(írt.contains("Alma"));
        assertFalse(írt.contains("Zöld erdő"));
        assertEquals(eredeti.getAbsolutePath(), lny.fájl);
        // As with Save As, an unwritable target is answered with "OK" and lny.fájl stays the same.
        Segéd.futtat(new Runnable() { public void run() { new MentésTábla(lny).actionPerformed(null); } },
            new File(mappa.getRoot(), "nincs/tabla.jlel"), lny.nyelvTömb[32], "OK");
        assertEquals(eredeti.getAbsolutePath(), lny.fájl);
    }

    @Test(timeout = 60000)
    public void hozzáfűzésÚjFilmjeiBekerülnek() throws Exception
    {
        betölt(kétfilmesLista(), false);
        File másik = mappa.newFile("masik.jlel");
        Segéd.ír(másik, Segéd.lista(Segéd.film("9", "Hegyek", 1, "kaland", "DVD")));
        betölt(másik, true);
        assertEquals(3, lny.modell.getRowCount());
        assertTrue(lny.filmMódosítvaDeAFájlbanNincsMentve);
        // The loaded files hold ids 1, 2 and 1, so a maxID of 3 shows that the appended film got a
        // new id after the existing ones.
        assertEquals(3, lny.filmlista.maxID().intValue());

        // régi .lel lista hozzáfűzése, majd képekkel mentés: minden film a fájlba kerül
        Film régi = new Film();
        régi.cím = "Régi lemez";
        régi.azonosító = "1";
        // The .lel list becomes the fourth row; the following Mentés gets only nyelvTömb[31] and
        // no file step.
        betölt(lelFájl("regi.lel", régi), true);
        assertEquals(4, lny.modell.getRowCount());
        Segéd.futtat(new Runnable() { public void run() { new Mentés(lny).actionPerformed(null); } }, lny.nyelvTömb[31]);
        // A count of 4 in the saved file shows that rows from both the .jlel and the .lel sources
        // were written.
        assertTrue(olvas(new File(lny.fájl)).contains("<darab>\n4\n</darab>"));
        assertTrue(olvas(new File(lny.fájl)).contains("Régi lemez") && olvas(new File(lny.fájl)).contains("Hegyek"));
    }

    @Test(timeout = 60000)
    public void hozzáfűzésnélAMárSzereplőFilmÚjCímkévelTehetőBe() throws Exception
    {
        betölt(kétfilmesLista(), false);
        File másik = mappa.newFile("masik.jlel");
        // "Alma" with azonosító 8 is already loaded, while "Hegyek" is new.
        Segéd.ír(másik, Segéd.lista(Segéd.film("8", "Alma", 5, "vígjáték", "Blu-ray"), Segéd.film("9", "Hegyek", 6, "kaland", "DVD")));
        // a felhasználó áthúzza a jelölőnégyzetes oszlopot, majd megnyomja a betevés gombját
        AWTEventListener oszlopcsere = new AWTEventListener() { public void eventDispatched(AWTEvent e) {
            // This listener sees every window event and acts only when a MárLétezőFilmekAblak
            // opens; moving view column 2 to index 0 means the button has to find the checkbox
            // column after it has been reordered.
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof MárLétezőFilmekAblak)
            {
                MárLétezőFilmekAblak mla = (MárLétezőFilmekAblak) e.getSource();
                mla.table.moveColumn(2, 0);
                mla.tegyükBeGomb.doClick();
            }
        } };
        Toolkit.getDefaultToolkit().addAWTEventListener(oszlopcsere, AWTEvent.WINDOW_EVENT_MASK);
        betölt(másik, true);
        // The listener is removed once the load returns, so it cannot react to windows opened by
        // later tests.
        Toolkit.getDefaultToolkit().removeAWTEventListener(oszlopcsere);
        assertEquals(4, lny.modell.getRowCount());
        boolean újCímkével = false;
        for (int i = 0; i < lny.modell.getRowCount(); i++)
            újCímkével |= "Alma".equals(lny.modell.getValueAt(i, 1)) && ((String) lny.modell.getValueAt(i, 0)).startsWith("zz_");
        assertTrue(újCímkével);
    }

    @Test(timeout = 60000)
    public void htmlXmlÉsSzövegesExport() throws Exception
    {
        betölt(kétfilmesLista(), false);
        final File html = new File(mappa.getRoot(), "lista.html");
        Segéd.futtat(new Runnable() { public void run() { lny.exportálás(0); } }, html, lny.nyelvTömb[32]);
        String oldal = olvas(html);
        assertTrue(oldal.contains("ShowOrHideDiv('1')"));
        assertTrue(oldal.contains(lny.nyelvTömb[65]));
        assertTrue(oldal.contains("Zöld erdő") && oldal.trim().endsWith("</html>"));
        // An empty field is rendered as its nyelvTömb[62] label followed by a data cell holding
        // only &nbsp;.
        assertTrue(oldal.contains(lny.nyelvTömb[62] + " </td><td class=\"adattd\">&nbsp;</td>"));
        // Segéd.nyitott must return 0 for htmleleje.htf, which is named relative to the working
        // directory.
        assertEquals(0, Segéd.nyitott(new File("htmleleje.htf")));

        final File xml = new File(mappa.getRoot(), "lista");
        // The XML target has no extension, and lista.xml is written; no dialog step follows the
        // file choice.
        Segéd.futtat(new Runnable() { public void run() { lny.exportálás(1); } }, xml);
        String x = olvas(new File(xml.getPath() + ".xml"));
        assertTrue(x.contains("<lemezek>\n<lemez>\n<azonosito>7</azonosito>\n<cim>Zöld erdő</cim>"));
        assertTrue(x.endsWith("</lemezek>"));

        final File txt = new File(mappa.getRoot(), "lista.txt");
        Segéd.futtat(new Runnable() { public void run() { lny.exportálás(2); } }, txt, "OK");
        String t = olvas(txt);
        // Rows are numbered with three digits and a period, and the azonosító is padded with
        // spaces to a fixed width before the title.
        assertTrue(t.startsWith("001. 7          Zöld erdő"));
        assertTrue(t.contains("002. 8          Alma"));
        assertFalse(t.contains("Egy történet."));
    }
    @Test(timeout = 60000)
    public void htmlExportAKépetAMentettNévenÉsValódiArányábanLinkeli() throws Exception
    {
        Film film = new Film();
        film.cím = "Álló kép";
        film.azonosító = "3";
        // The image is exported as 1.png, although the film's id is 4 and its azonosító is 3.
        film.id = 4;
        film.képek = new FilmKép[] {new FilmKép(karakterenként(png(120, 300)), "allo.png", "png")};
        StringWriter sw = new StringWriter();
        BufferedWriter bw = new BufferedWriter(sw);
        film.ment(bw, true);
        bw.close();
        File f = mappa.newFile("kepes.jlel");
        Segéd.ír(f, Segéd.lista(sw.toString()));
        betölt(f, false);

        final File html = new File(mappa.getRoot(), "kepes.html");
        // The images go into a folder named after the HTML file with "html" appended, here
        // kepeshtml.
        Segéd.futtat(new Runnable() { public void run() { lny.exportálás(0); } }, html, lny.nyelvTömb[31]);
        // The 120×300 image is shown at 72×180, with both sides scaled by 0.6 so the 2:5 ratio is
        // kept, while the popup link passes the real 120 and 300.
        assertTrue(olvas(html).contains("<img src=\"kepeshtml/1.png\" width='72' height='180'"));
        assertTrue(olvas(html).contains("ujablak('kepeshtml/1.png', 120, 300)"));
        // The written file has the same length as a freshly encoded PNG of the same size, which
        // shows the stored bytes were written out.
        assertEquals(png(120, 300).length, new File(mappa.getRoot(), "kepeshtml/1.png").length());
    }
}
