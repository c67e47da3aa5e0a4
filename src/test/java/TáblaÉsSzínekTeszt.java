/*
 * Fills the film list directly and checks sorting by clicks on the table header, and that colours
 * saved from SzínÁllítóAblak apply after a restart. A header click is simulated by calling the
 * header's MouseListeners with a made-up event. After each test the window is closed and the
 * program settings file deleted, so later starts use the default colours.
 */
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

// a táblázat fejlécre kattintásos rendezése és a színbeállítások mentése
public class TáblaÉsSzínekTeszt
{
    LemezNyilvantarto lny;

    @After
    public void bezár()
    {
        Segéd.bezár(lny);
        new File(lny.programBeállításFájl).delete();
    }

    void fejlécreKattint(int oszlop)
    {
        JTableHeader fejléc = lny.táblázat.getTableHeader();
        // x lies 5 pixels inside the column's header rectangle, so the click lands on that column.
        int x = fejléc.getHeaderRect(oszlop).x + 5;
        MouseEvent e = new MouseEvent(fejléc, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false);
        for (MouseListener ml : fejléc.getMouseListeners())
            ml.mouseClicked(e);
    }

    String címek()
    {
        String s = "";
        for (int i = 0; i < lny.modell.getRowCount(); i++)
            s += lny.modell.getValueAt(i, 1) + ";";
        return s;
    }

    @Test(timeout = 60000)
    public void fejlécreKattintvaRendezÉsIránytVált() throws Exception
    {
        lny = Segéd.indít();
        String[] címek = {"Béka", "Alma", "Cékla"};
        for (int i = 0; i < címek.length; i++)
        {
            Film f = new Film();
            f.cím = címek[i];
            f.azonosító = "" + i;
            f.id = i + 1;
            lny.filmlista.betesz(f);
        }
        lny.TáblázatotÚjratölt();
        fejlécreKattint(1);
        assertEquals("Alma;Béka;Cékla;", címek());
        // Row 1 is now Béka, whose id is 1, so column 7 moves with its row.
        assertEquals(1, ((Integer) lny.modell.getValueAt(1, 7)).intValue());
        fejlécreKattint(1);
        assertEquals("Cékla;Béka;Alma;", címek());
        // Column 0 sorts by the identifiers "0", "1", "2", which restores the order in which the
        // films were added.
        fejlécreKattint(0);
        assertEquals("Béka;Alma;Cékla;", címek());
        lny.táblaFejlécVisszaállítás();
        assertEquals(lny.nyelvTömb[65], lny.oszlopmodell.getColumn(0).getHeaderValue());
    }

    @Test(timeout = 60000)
    public void elmentettSzínekAKövetkezőIndításkorÉrvényesek()
    {
        lny = Segéd.indít();
        SzínÁllítóAblak sza = new SzínÁllítóAblak(lny);
        // minden színsorban ott a címke és a színmező közti térköz
        assertEquals(3, sza.elemek.thLabel.getParent().getComponentCount());
        sza.elemek.thLabel.setBackground(new Color(10, 20, 30));
        sza.elemek.tkhLabel.setBackground(new Color(200, 100, 0));
        sza.elemek.mentGomb.doClick();
        assertEquals(new Color(10, 20, 30), lny.táblázat.getBackground());
        Segéd.bezár(lny);

        // The second start reads back the colours saved by the first.
        lny = Segéd.indít();
        assertEquals(new Color(10, 20, 30), lny.táblázat.getBackground());
        assertEquals(new Color(200, 100, 0), lny.táblázat.getSelectionBackground());
        assertEquals(lny.dialogHáttérszínAlap, lny.dialogHáttérszín);
    }
}
