/*
 * A modal dialog that lists the films of the first FilmLista in the passed array in a three-column
 * table: azonosító, cím and a checkbox that starts out ticked. Feltöltés must be called after
 * construction, because it reads the dialog's width and fills the model created by the
 * constructor. A click on the checkbox column header flips every row at once. The add button gives
 * each ticked film a new azonosító and copies its images into the registry's ideiglenesTároló. It
 * then inserts the film into the registry's filmlista and records it as a film with modified
 * images. Finally it reloads the registry's table and closes the dialog.
 */
import soldezo.kivetelek.MarVanIlyenFilmKivetel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * A már létező filmeket listázó ablak; a kijelölt filmeket
 * új azonosítóval felveszi a filmlistába.
 */
public class  MárLétezőFilmekAblak extends Dialog  {

    /**
     * Owner frame, texts, colours and the target film list all come from this registry.
     */
    LemezNyilvantarto diskRegistry;
    
    /**
     * Replaced in the constructor by the first array element, and table row i corresponds to
     * element i of this list.
     */
    FilmLista létezőFilmek;

    TáblaMod modell;
    JTable table;
    /**
     * A jelölőnégyzetes harmadik oszlop.
     */
    TableColumn harmadikOszlop;

    JScrollPane görgető;

    JPanel gombokPanel;
    JButton neTegyükBeGomb;
    JButton tegyükBeGomb;

    /**
     * Value written to every checkbox on the next header click. It starts false, so the first
     * click clears the ticks that Feltöltés set, and the second click ticks them all again.
     */
    boolean mindetKiKellJelölni;

    /**
     * Shared by the table, the checkbox renderer and the checkbox editor so that all three match.
     */
    Color backgroundColor;

    private void initFields() {
        diskRegistry = null;
        létezőFilmek=new FilmLista();
        modell = null;
        table = null;
        harmadikOszlop = null;
        görgető = null;
        gombokPanel = null;
        neTegyükBeGomb = null;
        tegyükBeGomb = null;
        mindetKiKellJelölni = false;
        backgroundColor = new java.awt.Color(255, 225, 196);
    }

    public MárLétezőFilmekAblak(LemezNyilvantarto lny,FilmLista[] márLétezőFilmek) {
        super(lny.keret,"",true);
        initFields();

        diskRegistry=lny;

        // Only index 0 of the array is used.
        létezőFilmek=márLétezőFilmek[0];

        addWindowListener(new Becsuk());

        //Mennyit foglaljon?
        int szél=diskRegistry.getContentPane().getWidth()-200;
        // The dialog is sized 200 pixels smaller in each direction than the registry's content
        // pane.
        int mag=diskRegistry.getContentPane().getHeight()-200;
        diskRegistry.ablakméretÁllítás(this,szél,mag);

         //Mi legyen a címe?
        setTitle(diskRegistry.nyelvTömb[219]);

        JLabel címke = new  JLabel(diskRegistry.nyelvTömb[220]);
         add(címke,BorderLayout.NORTH);

        // Three columns and no rows; rows are added only by Feltöltés.
        modell = new TáblaMod(0,3);
        table = new JTable(modell);

        table.setBackground(backgroundColor);

        // Listens on the header, not on the cells, which is what makes the toggle-all click
        // possible.
        table.getTableHeader().addMouseListener(new EgérListener());

        görgető = new JScrollPane(table);
        add(görgető, BorderLayout.CENTER);




        //Gombok megjelenítésének kialakítása
        gombokPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,10,5));

        neTegyükBeGomb = new JButton(diskRegistry.nyelvTömb[223]);
        diskRegistry.opaqueBeállítás(neTegyükBeGomb,false);
        neTegyükBeGomb.addActionListener(new MégseListener());

        tegyükBeGomb = new JButton(diskRegistry.nyelvTömb[222]);
        diskRegistry.opaqueBeállítás(tegyükBeGomb,false);
        tegyükBeGomb.addActionListener(new HozzáveszListener());

        gombokPanel.add(tegyükBeGomb);
        gombokPanel.add(neTegyükBeGomb);

        add(gombokPanel, BorderLayout.SOUTH);

        // Only direct children of the dialog get the background colour; components nested in them
        // keep their own.
        Component comps[] = getComponents();
        for(int i=0; i<comps.length; i++)
          comps[i].setBackground(diskRegistry.dialogHáttérszín);

        setBackground(diskRegistry.dialogHáttérszín);
    }

    //Beállítja az oszlopokat és feltölti a táblát a létező filmekkel.
    public void Feltöltés()
     {
        // Width split 1:4:1 among the columns. For a 620-pixel dialog, szélesség is 600, which
        // gives minimum widths of 100, 400 and 100.
        int szélesség=this.getWidth()-20;

        TableColumn elsőOszlop = table.getColumnModel().getColumn(0);
        elsőOszlop.setHeaderValue(diskRegistry.nyelvTömb[65]);
        elsőOszlop.setMinWidth(szélesség/6);
        elsőOszlop.setPreferredWidth(elsőOszlop.getMinWidth());

        TableColumn másodikOszlop = table.getColumnModel().getColumn(1);
        másodikOszlop.setHeaderValue(diskRegistry.nyelvTömb[66]);
        másodikOszlop.setMinWidth(4*szélesség/6);
        másodikOszlop.setPreferredWidth(másodikOszlop.getMinWidth());

        // Stored in a field because the header listener and the add button find the checkbox
        // column by comparing against this object.
        harmadikOszlop = table.getColumnModel().getColumn(2);
        harmadikOszlop.setCellRenderer(new CheckBoxMegjelenítő());
        JCheckBox jcb = new JCheckBox();
        jcb.setHorizontalAlignment(JLabel.CENTER);
        jcb.setBackground(backgroundColor);
        harmadikOszlop.setCellEditor(new DefaultCellEditor(jcb));
        harmadikOszlop.setHeaderValue(diskRegistry.nyelvTömb[221]);

        harmadikOszlop.setMinWidth(szélesség/6);
        harmadikOszlop.setPreferredWidth(harmadikOszlop.getMinWidth());

        for(int i=0;i<létezőFilmek.hossz();i++)
        {
            // Each row holds the film's azonosító, its cím and Boolean true, so every film starts
            // out ticked.
            Object o[] = {létezőFilmek.ertek(i).azonosító,létezőFilmek.ertek(i).cím,new Boolean(true)};

            modell.insertRow(modell.getRowCount(),o);
        }
    }

    /**
     * Bezárja az ablakot.
     */
    class Becsuk extends WindowAdapter {
        public void windowClosing(WindowEvent e) {
            dispose();
        }
    }

    /**
     * Táblamodell, amelyben csak a harmadik oszlop szerkeszthető.
     */
    class TáblaMod extends DefaultTableModel {
        public TáblaMod( int sorok, int oszlopok)
        {
            super(sorok,oszlopok);
        }

        /**
         * Column indices here are model indices, so only model column 2 (the checkbox) accepts
         * edits.
         */
        public boolean isCellEditable(int row, int col)
        {
            //Az azonosító és a cím nem szerkeszthető.
            if (col<2) return false;
            return true;
        }
    }

    /**
     * A logikai értékeket jelölőnégyzetként jeleníti meg.
     */
    class CheckBoxMegjelenítő extends DefaultTableCellRenderer {
        private void initFields() {
            checkBox = new JCheckBox();
        }

        CheckBoxMegjelenítő() {
            initFields();
        }

        JCheckBox checkBox;

        public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Booleans are drawn with one reused JCheckBox whose state is set anew for each cell.
            if (value instanceof Boolean) {
                checkBox.setSelected(((Boolean) value).booleanValue());
                checkBox.setHorizontalAlignment(JLabel.CENTER);
                checkBox.setBackground(backgroundColor);
                return checkBox;
            }
            // Any other value is drawn as text, with null shown as an empty string.
            String str = (value == null) ? "" : value.toString();
            return super.getTableCellRendererComponent(table, str, isSelected,hasFocus, row, column);
        }
    }

    /**
     * A harmadik oszlop fejlécére kattintva az összes sor jelölését egyszerre váltja.
     */
    class EgérListener implements MouseListener  {
        public void mousePressed(MouseEvent me) {
            if (!me.getSource().equals(table.getTableHeader())) return;
            // getColumnIndexAtX returns -1 when the click falls right of the last column, and that
            // click is ignored.
            int index = table.getColumnModel().getColumnIndexAtX(me.getX());
            if (index == -1) return;

            if (table.getColumnModel().getColumn(index) == harmadikOszlop)
            {
                // Every row gets the same value, so individual ticks are lost on a header click.
                for (int i = 0; i < modell.getRowCount(); i++)
                    modell.setValueAt(Boolean.valueOf(mindetKiKellJelölni), i, 2);

                // Flipped after the write, so clicks alternate between clearing and ticking all
                // rows.
                mindetKiKellJelölni = !mindetKiKellJelölni;
            }
        }
        public void mouseReleased(MouseEvent me) {};
        public void mouseClicked(MouseEvent me) {};
        public void mouseEntered(MouseEvent me) {};
        public void mouseExited(MouseEvent me) {};
    }

    /**
     * A kijelölt filmeket új azonosítóval felveszi a filmlistába.
     */
    class HozzáveszListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {

            //Az új azonosító előtagja a leghosszabb meglévő azonosítónál hosszabb "z" sorozat.
            int leghosszabbAzonHossz=diskRegistry.filmlista.LeghosszabbAzonosító().length();
            String újAzonPrefix="";
            for (int i=0;i<=leghosszabbAzonHossz;i++)
            {
                újAzonPrefix+="z";
            }
            for (int i = 0; i < modell.getRowCount(); i++)
            {
                // Looks up the checkbox column by its header value in the view and converts that
                // index to a model index, so dragging columns into a new order does not change
                // which value is read.
                if (((Boolean)modell.getValueAt(i,
                    table.convertColumnIndexToModel(table.getColumnModel().getColumnIndex(
                    harmadikOszlop.getHeaderValue())))).booleanValue())
                {
                    try
                    {
                        // Uses the row index as the suffix, which matches the film's index in
                        // létezőFilmek because rows were inserted in list order.
                        létezőFilmek.ertek(i).azonosító=újAzonPrefix+"_"+i;
                        diskRegistry.ideiglenesTároló.hozzáfűz(new FilmképObjektum(létezőFilmek.ertek(i).id,létezőFilmek.ertek(i).cím,
                            létezőFilmek.ertek(i).azonosító,létezőFilmek.ertek(i).képek));
                        // The film keeps an array of the same length, but every slot is null; the
                        // images now live only in the FilmképObjektum stored above.
                        létezőFilmek.ertek(i).képek=new FilmKép[létezőFilmek.ertek(i).képek.length];
                        // If betesz throws MarVanIlyenFilmKivetel, the empty catch skips the rest
                        // of this row and the loop goes on. The azonosító change and the
                        // ideiglenesTároló entry made before it remain.
                        diskRegistry.filmlista.betesz(létezőFilmek.ertek(i));
                        azonéscím ac=new azonéscím(létezőFilmek.ertek(i).id,létezőFilmek.ertek(i).cím
                            ,létezőFilmek.ertek(i).azonosító);
                            diskRegistry.módosultKépűFilmAzonosítókÉsCímek.beszurVegere(ac);
                    }
                    catch (MarVanIlyenFilmKivetel mvifk)
                    {
                    }
                }
            }

            //Újratöltjük a táblázatot, hogy a felvitt adatok megjelenjenek.
            diskRegistry.TáblázatotÚjratölt();

            // Closes the dialog only after the registry's table has been reloaded.
            dispose();
        }
    }

    /**
     * Closes the dialog without changing any list.
     */
    class MégseListener implements java.awt.event.ActionListener {

        public void actionPerformed(java.awt.event.ActionEvent e) {
            dispose();
        }
    }

}
