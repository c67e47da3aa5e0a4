/*
 * Builds and runs the main window of a film-list manager that works as an applet or, through main,
 * inside its own frame. init loads settings, wires the table, menus and a tabbed editor panel,
 * then resets to the empty-list state. Editing is a small state machine: újFilm or
 * módosításraMegjelenít enable the panel, user edits call változás to raise dirty flags, and
 * hozzáad, módosít, töröl or mégse end it through szerkesztésVége. Images of added or changed
 * films are kept in an IdeiglenesTároló keyed by id and title and are loaded lazily. Loading,
 * saving and export run through blocking wait dialogs whose error flags are checked afterwards.
 */
import soldezo.adatszerkezet.Lista;
import soldezo.kivetelek.BeallitasFajlHiba;
import soldezo.kivetelek.MarVanIlyenFilmKivetel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.ColorUIResource;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

// A Jázmin Lemeznyilvántartó főablaka: appletként és önálló programként (main) is fut
public class LemezNyilvantarto extends JApplet
{
    // ---------------------------------------------------------------- keret, nyelv, fájlok
    JFrame keret = null;
    /**
     * Only main clears this; while it stays true, keret stays null, so the title updates and the
     * System.exit call are skipped.
     */
    boolean applet_e = true;
    /**
     * Field initialisers run in declaration order, so nyelvTömb has to be built before címsor and
     * the file filters index into it.
     */
    String[] nyelvTömb = NyelvTömbElőállító.állítsdElőANyelvTömböt();
    String címsor = nyelvTömb[27];

    FilmLista filmlista = new FilmLista();
    /**
     * Path of the current list file. Empty means an unnamed list, and mentésreKattintás sends any
     * name not ending in .jlel to Save As.
     */
    String fájl = "";
    String dir = "";
    /**
     * Start directory for every file chooser; replaced by the saved setting and again after each
     * approved chooser.
     */
    File jelenlegiKönyvtár = new File(System.getProperty("user.dir"));
    File jpgKönyvtár = null;

    // az elemlisták (lemezszámok, műfajok, ...) fájlja és a program beállításainak fájlja
    String beállításfájl = new File(System.getProperty("user.home"), ".lemeznyilvantarto_elemek").getPath();
    /**
     * Plain UTF-8 text with one value per line, in the order beállításVáltozik numbers them and
     * beállításMentés writes them.
     */
    String programBeállításFájl = new File(System.getProperty("user.home"), ".lemeznyilvantarto_beallitasok").getPath();

    FájlSzűrő újszűrő = new FájlSzűrő(".jlel", nyelvTömb[355]);
    FájlSzűrő betöltőszűrő = new FájlSzűrő(new String[] {".lel", ".jlel"}, nyelvTömb[356]);
    FájlSzűrő jpgszűrő = new FájlSzűrő(new String[] {".jpg", ".jpeg", ".JPG", ".JPEG"});

    // a hozzáadott vagy módosított filmek képei és kulcsai (azonéscím)
    IdeiglenesTároló ideiglenesTároló = new IdeiglenesTároló();
    /**
     * Keys (azonéscím) of films whose images were put in ideiglenesTároló; képeketBetölt scans the
     * store only for a film listed here.
     */
    Lista módosultKépűFilmAzonosítókÉsCímek = new Lista();

    // ---------------------------------------------------------------- állapotjelzők
    boolean újlemezmódosítva = false;
    /**
     * Together with újlemezmódosítva, marks panel edits not yet accepted into the list:
     * újlemezmódosítva for a new film being typed, this one for a shown existing film. Either
     * makes MódosításRiasztásÉsNemÉrdekli ask before discarding, and this one also enables the
     * Modify button.
     */
    boolean filmMódosítvaDeAListábanNincsMentve = false;
    /**
     * Set by add, modify, delete and an appending load, meaning the list differs from its file;
     * kilépés offers to save while it is set, and only a successful save or a replacing load
     * clears it.
     */
    boolean filmMódosítvaDeAFájlbanNincsMentve = false;
    boolean mentve = false;
    /**
     * These two pick the edit mode; szerkeszt() is true in either, and változás uses them to
     * decide which dirty flag to raise.
     */
    boolean újfilme = false;
    boolean kiválasztottFilmetMódosít = false;
    boolean képTörölve = false;

    // ---------------------------------------------------------------- színek
    Color dialogHáttérszínAlap = new Color(255, 225, 196);
    Color táblaKijelöltHáttérSzínAlap = new Color(184, 207, 229);
    Color táblaKijelöltBetűSzínAlap = Color.black;
    Color táblaHáttérSzínAlap = Color.white;
    Color táblaBetűSzínAlap = Color.black;
    Color súgóHáttérSzínAlap = new Color(255, 255, 225);
    /**
     * Working colours start from the defaults above, may be overwritten by beállításokBetöltése,
     * and are what beállításMentés writes back.
     */
    Color dialogHáttérszín = dialogHáttérszínAlap;
    Color táblaKijelöltHáttérSzín = táblaKijelöltHáttérSzínAlap;
    Color táblaKijelöltBetűSzín = táblaKijelöltBetűSzínAlap;
    Color táblaHáttérSzín = táblaHáttérSzínAlap;
    Color táblaBetűSzín = táblaBetűSzínAlap;
    Color súgóHáttérSzín = súgóHáttérSzínAlap;
    /**
     * Restored to the title field once it no longer needs the pink empty-title warning.
     */
    Color alapKomponensHáttér = Color.white;

    // ---------------------------------------------------------------- táblázat
    JPanel felület;
    JLabel listaHossza;
    TáblaModell modell;
    JTable táblázat;
    TableColumnModel oszlopmodell;
    TableColumn címOszlop, lemezszámOszlop;
    /**
     * Column of the last header sort, or null for none; növekvő gives its direction and only this
     * column's header shows an arrow.
     */
    TableColumn rendezőoszlop = null;
    boolean növekvő = true;
    boolean rendezésvolt = false;
    ListSelectionModel lsm;
    TableRowRenderer sorRenderer;

    // ---------------------------------------------------------------- menük, ablakok
    JCheckBoxMenuItem szerkesztésMenüpont, súgóMenüpont;
    JPopupMenu szövMenüTartalom;
    /**
     * Text component the popup was opened over; the popup actions cast it to JTextComponent, so it
     * must hold one whenever the popup is shown.
     */
    Component holJelentMegAMenü;
    KeresesAblak keresesAblak = null;

    // ---------------------------------------------------------------- szerkesztőpanel
    JTabbedPane többoldalaspanel;
    JTextField tazonosító, tcím, teredeticím, tkészítésÉve, tfilmhossz, tminőség, tkinélvan, tdátum, tképút;
    JTextArea ttartalom, tmegjegyzés;
    JComboBox clemezszám, clemeztípus, cműfaj, changnyelv, changformátum, cfelirat, ckészítő;
    Elemcsoport műfajok, hangok, feliratok, főszereplők, rendezők, készítők;
    JButton újFilmGomb, hozzáadGomb, módosítGomb, listábólTörölGomb, mégseGomb, képBeteszGomb, képekGomb;
    JLabel lképszám;
    /**
     * Images of the film on the panel as FilmKép entries, filled lazily by képeketBetölt and by
     * képetBetesz and replaced by Takarítás; panelbőlFilm copies it into the film it builds.
     */
    Lista képBájttömbjeinekListája = new Lista();
    /**
     * True once képeketBetölt has run for the current panel content; after that the image count is
     * taken from képBájttömbjeinekListája instead of aktFilm.képek.
     */
    boolean képekBetöltve = false;
    Film aktFilm = null;      // a panelen látható, listában szereplő film
    boolean töltés = false;   // a panel programból töltődik, nem a felhasználó módosít

    public static void main(String[] args)
    {
        // applet_e and keret are set before init, so everything init triggers already sees the
        // desktop setup.
        final LemezNyilvantarto lny = new LemezNyilvantarto();
        lny.applet_e = false;
        lny.keret = new JFrame();
        // Closing goes through kilépés, which may decline to exit when the user cancels a prompt;
        // DO_NOTHING_ON_CLOSE keeps the frame open in that case.
        lny.keret.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        lny.keret.addWindowListener(new WindowAdapter() { public void windowClosing(WindowEvent e) { lny.kilépés(); } });
        lny.keret.getContentPane().add(lny);
        lny.init();
        lny.keret.setSize(1000, 760);
        lny.keret.setLocationRelativeTo(null);
        lny.keret.setVisible(true);
    }

    public void init()
    {
        // a fájlválasztó szövegei: nyelvTömb[0..26], a ...Mnemonic kulcsokhoz a gyorsbillentyű betűje
        String[] fájlválasztóKulcsok = {"lookInLabelText", "lookInLabelMnemonic", "saveInLabelText", "saveInLabelMnemonic",
            "fileNameLabelText", "fileNameLabelMnemonic", "filesOfTypeLabelText", "filesOfTypeLabelMnemonic",
            "upFolderToolTipText", "upFolderAccessibleName", "homeFolderToolTipText", "homeFolderAccessibleName",
            "newFolderToolTipText", "newFolderAccessibleName", "listViewButtonToolTipText", "listViewButtonAccessibleName",
            "detailsViewButtonToolTipText", "detailsViewButtonAccessibleName", "cancelButtonText", "cancelButtonToolTipText",
            "cancelButtonMnemonic", "openButtonText", "openButtonToolTipText", "openButtonMnemonic",
            "saveButtonText", "saveButtonToolTipText", "saveButtonMnemonic"};
        // Each key is paired with nyelvTömb at the same index, so this key order must match the
        // language table. Mnemonic keys get the extended key code of their text's first character;
        // every other key gets the text itself.
        for (int i = 0; i < fájlválasztóKulcsok.length; i++)
            UIManager.put("FileChooser." + fájlválasztóKulcsok[i], fájlválasztóKulcsok[i].endsWith("Mnemonic")
                ? (Object) KeyEvent.getExtendedKeyCodeForChar(nyelvTömb[i].charAt(0)) : nyelvTömb[i]);
        // Settings are read before the UI is built, so the directories and colours already hold
        // the saved values when ElmentettBeallitasokErvenyesitese applies them below.
        beállításokBetöltése();
        szövMenüTartalom = new JPopupMenu();
        // null marks a separator. The others map by position m: 0 copies, 1 cuts, and anything
        // else pastes, so the entry at index 3, after the separator, pastes.
        String[] műveletek = {nyelvTömb[214], nyelvTömb[215], null, nyelvTömb[216]};
        for (int i = 0; i < műveletek.length; i++)
        {
            if (műveletek[i] == null) { szövMenüTartalom.addSeparator(); continue; }
            final int m = i;
            JMenuItem jmi = new JMenuItem(műveletek[i]);
            jmi.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
                JTextComponent tc = (JTextComponent) holJelentMegAMenü;
                if (m == 0) tc.copy(); else if (m == 1) tc.cut(); else tc.paste(); } });
            szövMenüTartalom.add(jmi);
        }

        listaHossza = new JLabel(listaHosszSzövege(0));
        listaHossza.setToolTipText(nyelvTömb[109]);
        // sorIndex and módosításraMegjelenít read the title from model column 1 and the film id
        // from model column 7 of these rows.
        modell = new TáblaModell(this, 0, 7);
        táblázat = new JTable(modell);
        oszlopmodell = táblázat.getColumnModel();
        // Model index 1 is the title and 2 the disc number, the same order sorAdatai produces.
        címOszlop = oszlopmodell.getColumn(1);
        lemezszámOszlop = oszlopmodell.getColumn(2);
        sorRenderer = new TableRowRenderer(this);
        táblázat.setDefaultRenderer(Object.class, sorRenderer);
        lsm = táblázat.getSelectionModel();
        lsm.addListSelectionListener(new TáblaListSelectionListener(this));
        táblázat.addKeyListener(new TáblázatKeyListener(this));
        táblázat.getTableHeader().addMouseListener(new MouseAdapter() {
            // getColumnIndexAtX gives -1 for a click right of the last column, which
            // fejlécreKattintás ignores.
            public void mouseClicked(MouseEvent e) { fejlécreKattintás(oszlopmodell.getColumnIndexAtX(e.getX())); } });
        táblaFejlécVisszaállítás();

        setJMenuBar(menüsor());
        felület = new JPanel(new BorderLayout());
        JScrollPane görgető = new JScrollPane(táblázat);
        táblázat.setFillsViewportHeight(true);
        felület.add(görgető, BorderLayout.CENTER);
        JPanel alsó = new JPanel(new BorderLayout());
        alsó.add(szerkesztőPanel(), BorderLayout.CENTER);
        JPanel gombok = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));
        JButton[] gombtömb = {újFilmGomb, hozzáadGomb, módosítGomb, listábólTörölGomb, mégseGomb};
        for (int i = 0; i < gombtömb.length; i++)
            gombok.add(gombtömb[i]);
        gombok.add(new JLabel("      "));
        gombok.add(listaHossza);
        alsó.add(gombok, BorderLayout.SOUTH);
        felület.add(alsó, BorderLayout.SOUTH);
        getContentPane().add(felület);
        // Runs only here because the table must exist before the loaded colours can be put on it.
        ElmentettBeallitasokErvenyesitese();

        // indulás: ugyanaz az állapot, mint az Új lista után
        new ÚjLista(this).actionPerformed(null);
    }

    // ---------------------------------------------------------------- menük
    private JMenuBar menüsor()
    {
        // Each menüpont call takes the nyelvTömb index of the item text and then of its tooltip.
        JMenuBar mb = new JMenuBar();
        JMenu fájlMenü = menü(mb, nyelvTömb[72]);
        menüpont(fájlMenü, 73, 74, new ÚjLista(this));
        menüpont(fájlMenü, 75, 76, new Betöltés(this));
        // The same loader with hozzáfűzés true, which merges the chosen file into the current list
        // instead of replacing it.
        menüpont(fájlMenü, 217, 218, new ActionListener() { public void actionPerformed(ActionEvent e) { FilmListaBetöltés(true); } });
        menüpont(fájlMenü, 77, 78, new Mentés(this));
        menüpont(fájlMenü, 79, 80, new MentésMásként(this));
        menüpont(fájlMenü, 272, 273, new MentésTábla(this));
        JMenu exportMenü = new JMenu(nyelvTömb[81]);
        fájlMenü.add(exportMenü);
        menüpont(exportMenü, 82, 83, new ActionListener() { public void actionPerformed(ActionEvent e) { exportálás(0); } });
        menüpont(exportMenü, 326, 327, new ActionListener() { public void actionPerformed(ActionEvent e) { exportálás(1); } });
        menüpont(exportMenü, 365, 366, new ActionListener() { public void actionPerformed(ActionEvent e) { exportálás(2); } });
        fájlMenü.addSeparator();
        menüpont(fájlMenü, 88, 89, new ActionListener() { public void actionPerformed(ActionEvent e) { kilépés(); } });

        JMenu megjelenítésMenü = menü(mb, nyelvTömb[90]);
        szerkesztésMenüpont = new JCheckBoxMenuItem(nyelvTömb[91], true);
        szerkesztésMenüpont.setToolTipText(nyelvTömb[92]);
        // The editor is only hidden, not removed; revalidate lets the table take the freed space
        // at once.
        szerkesztésMenüpont.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
            többoldalaspanel.setVisible(szerkesztésMenüpont.getState()); felület.revalidate(); } });
        megjelenítésMenü.add(szerkesztésMenüpont);
        súgóMenüpont = new JCheckBoxMenuItem(nyelvTömb[93], true);
        súgóMenüpont.setToolTipText(nyelvTömb[94]);
        súgóMenüpont.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
            // Hands the checkbox state to the row renderer and repaints, so every row redraws with
            // it at once.
            sorRenderer.aktivál(súgóMenüpont.getState()); táblázat.repaint(); } });
        megjelenítésMenü.add(súgóMenüpont);

        JMenu eszközökMenü = menü(mb, nyelvTömb[225]);
        menüpont(eszközökMenü, 148, 149, new ActionListener() { public void actionPerformed(ActionEvent e) {
            ElemekAblak ea = new ElemekAblak(LemezNyilvantarto.this); ea.setVisible(true); } });
        menüpont(eszközökMenü, 150, 151, new ActionListener() { public void actionPerformed(ActionEvent e) {
            // Created once and then reused, so its state survives between openings;
            // ElmentettBeallitasokErvenyesitese also recolours it once it exists.
            if (keresesAblak == null) keresesAblak = new KeresesAblak(LemezNyilvantarto.this);
            keresesAblak.setVisible(true); } });
        menüpont(eszközökMenü, 286, 287, new ActionListener() { public void actionPerformed(ActionEvent e) {
            new SzínÁllítóAblak(LemezNyilvantarto.this).setVisible(true); } });

        JMenu súgóMenü = menü(mb, nyelvTömb[95]);
        menüpont(súgóMenü, 96, 97, new ActionListener() { public void actionPerformed(ActionEvent e) {
            new NévjegyAblak(LemezNyilvantarto.this).setVisible(true); } });
        menüpont(súgóMenü, 374, 374, new ActionListener() { public void actionPerformed(ActionEvent e) {
            new RegisztrációAblak(LemezNyilvantarto.this).setVisible(true); } });
        return mb;
    }

    private JMenu menü(JMenuBar mb, String szöveg)
    {
        JMenu m = new JMenu(szöveg);
        mb.add(m);
        return m;
    }

    private void menüpont(JMenu menü, int szöveg, int súgó, ActionListener al)
    {
        JMenuItem jmi = new JMenuItem(nyelvTömb[szöveg]);
        jmi.setToolTipText(nyelvTömb[súgó]);
        jmi.addActionListener(al);
        menü.add(jmi);
    }

    // ---------------------------------------------------------------- táblázat
    String listaHosszSzövege(int n)
    {
        return nyelvTömb[108] + n;
    }

    /**
     * Row layout shared by the table: 0 identifier, 1 title, 2 disc number as text, 3 genres
     * joined with ", ", 4 quality, 5 date, 6 who has it, 7 id. For genres {"drama","war"} column 3
     * reads "drama, war".
     */
    private Object[] sorAdatai(Film f)
    {
        return new Object[] {f.azonosító, f.cím, f.lemezSzám.toString(), String.join(", ", f.műfaj),
                             f.minőség, f.dátum, f.kinélVan, f.id};
    }

    /**
     * Rebuilds every row from filmlista and re-applies the current sort. A film still holding id
     * -1 gets maxID()+1 first, so each row can later be matched to its film by id and title.
     */
    public void TáblázatotÚjratölt()
    {
        táblázatTörlés();
        for (int g = 0; g < filmlista.hossz(); g++)
        {
            Film f = filmlista.ertek(g);
            if (f.id.intValue() == -1)
                f.id = filmlista.maxID() + 1;
            modell.insertRow(modell.getRowCount(), sorAdatai(f));
        }
        modell.rendez();
    }

    /**
     * Removes from the bottom up, so the indexes still to visit stay valid after each removal.
     */
    public void táblázatTörlés()
    {
        for (int j = modell.getRowCount() - 1; j >= 0; j--)
            modell.removeRow(j);
    }

    /**
     * Puts back each header's plain text, looked up by model index so a dragged column keeps its
     * own label, and forgets the sort column.
     */
    public void táblaFejlécVisszaállítás()
    {
        rendezőoszlop = null;
        for (int i = 0; i < oszlopmodell.getColumnCount(); i++)
        {
            TableColumn oszlop = oszlopmodell.getColumn(i);
            oszlop.setHeaderValue(nyelvTömb[65 + oszlop.getModelIndex()]);
        }
        táblázat.getTableHeader().repaint();
    }

    // a fejlécre kattintás az oszlop szerint rendez; újabb kattintás megfordítja az irányt
    void fejlécreKattintás(int oszlopIndex)
    {
        if (oszlopIndex < 0)
            return;
        TableColumn oszlop = oszlopmodell.getColumn(oszlopIndex);
        // Clicking the same column again flips the direction, and a new column starts ascending.
        // This is decided before táblaFejlécVisszaállítás, which clears rendezőoszlop.
        boolean irány = (oszlop == rendezőoszlop) ? !növekvő : true;
        táblaFejlécVisszaállítás();
        növekvő = irány;
        rendezőoszlop = oszlop;
        // U+25B2 (up) marks ascending and U+25BC (down) marks descending, on the sorted column
        // only.
        oszlop.setHeaderValue(nyelvTömb[65 + oszlop.getModelIndex()] + (növekvő ? " \u25B2" : " \u25BC"));
        modell.rendez();
        rendezésvolt = true;
        táblázat.getTableHeader().repaint();
    }

    // a film sorának indexe a táblázatban, vagy -1
    private int sorIndex(Film f)
    {
        // A row matches only when both id and title agree, the same pair that keys the temporary
        // image store.
        for (int i = 0; i < modell.getRowCount(); i++)
            if (((Integer) modell.getValueAt(i, 7)).intValue() == f.id.intValue() && f.cím.equals(modell.getValueAt(i, 1)))
                return i;
        return -1;
    }

    // ---------------------------------------------------------------- segédfüggvények a dialógusoknak
    public void ablakméretÁllítás(Window w, int szél, int mag)
    {
        // Dialogs sized through this overload are never resizable.
        ablakméretÁllítás(w, szél, mag, false);
    }

    public void ablakméretÁllítás(Window w, int szél, int mag, boolean átméretezhető)
    {
        w.setSize(szél, mag);
        if (w instanceof Dialog)
            ((Dialog) w).setResizable(átméretezhető);
        // Centres the window over the frame; in applet mode keret is null, and Swing then centres
        // it on the screen.
        w.setLocationRelativeTo(keret);
    }

    public void komponensMéretállítás(JComponent c, int szél, int mag)
    {
        c.setMinimumSize(new Dimension(szél, mag));
        c.setPreferredSize(new Dimension(szél, mag));
    }

    public void opaqueBeállítás(JComponent c, boolean b)
    {
        c.setOpaque(b);
    }

    // igaz, ha a szöveg valamelyik sora a listafájl saját címkéjének vagy a beállításfájl jelölőjének olvasódna
    public boolean vanBenneTiltottSzöveg(String szöveg)
    {
        // Two whole-string patterns that both look across lines. The first rejects any text
        // containing the <_*# … #*_> marker pair. The second rejects text where one line, apart
        // from surrounding whitespace, is exactly an opening or closing tag from the list-file
        // vocabulary. For example, "a\n</cím>\nb" is rejected, while "see <cím> here" on one line
        // passes because the line does not start with the tag.
        return szöveg.matches("(?s).*<_\\*#.*#\\*_>.*") || szöveg.matches("(?s)(.*\n)?\\s*</?(filmek|darab|film|azonosító|cím"
            + "|lemezszám|műfaj|hangnyelv|hangformátum|feliratok|tartalom|minőség|főszereplők|id|képút|képnév|képkit|egykep"
            + "|kinélvan|dátum|eredeticím|rendezők|készítéséve|készítők|megjegyzés|filmhossz|lemeztípus)>\\s*(\n.*)?");
    }

    private void figyelmeztet(String szöveg, String cím)
    {
        // A one-option confirm dialog serves as a warning box, and its return value is not used.
        JOptionPane.showConfirmDialog(getRootPane(), szöveg, cím, JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
    }

    private void memóriahibaÜzenet()
    {
        // HTML markup shows the first text in bold, with the second on its own line below it.
        ÜzenetAblak üa = new ÜzenetAblak(this, keret, "<html><b>" + nyelvTömb[348] + "</b><br>" + nyelvTömb[349] + "</html>");
        üa.setVisible(true);
        üa.dispose();
    }

    // ---------------------------------------------------------------- beállítások, színek
    private Color színből(String s)
    {
        // Parses "r,g,b" with spaces allowed around each number, so " 255, 225,196" gives
        // Color(255,225,196). Too few parts, non-numbers or values outside 0..255 throw, and
        // beállításVáltozik catches that, keeping the old colour.
        String[] rgb = s.split(",");
        return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    }

    // 0: nyelv, 1: munkakönyvtár, 2: képek könyvtára, 3-8: a színek "r,g,b" alakban
    public void beállításVáltozik(int i, String érték)
    {
        try
        {
            // Index 0 (the language) and any index above 8 have no case and change nothing. Each
            // call catches its own failure, so one bad line loses only its own setting.
            switch (i)
            {
                case 1: jelenlegiKönyvtár = new File(érték); break;
                // An empty line means no image directory.
                case 2: jpgKönyvtár = érték.equals("") ? null : new File(érték); break;
                case 3: dialogHáttérszín = színből(érték); break;
                case 4: táblaKijelöltHáttérSzín = színből(érték); break;
                case 5: táblaKijelöltBetűSzín = színből(érték); break;
                case 6: táblaHáttérSzín = színből(érték); break;
                case 7: táblaBetűSzín = színből(érték); break;
                case 8: súgóHáttérSzín = színből(érték); break;
            }
        }
        catch (Exception e)
        {
        }
    }

    public void beállításMentés()
    {
        try
        {
            // Writes in the order beállításVáltozik reads: language, working directory, image
            // directory, then the six colours in the order of cases 3 to 8. A failed write is
            // swallowed, and the old file contents may be lost.
            PrintWriter ki = new PrintWriter(new OutputStreamWriter(new FileOutputStream(programBeállításFájl), "UTF8"));
            ki.println(NyelvTömbElőállító.nyelvTömbNyelve());
            ki.println(jelenlegiKönyvtár == null ? "" : jelenlegiKönyvtár.getPath());
            ki.println(jpgKönyvtár == null ? "" : jpgKönyvtár.getPath());
            Color[] színek = {dialogHáttérszín, táblaKijelöltHáttérSzín, táblaKijelöltBetűSzín, táblaHáttérSzín, táblaBetűSzín, súgóHáttérSzín};
            for (int i = 0; i < színek.length; i++)
                ki.println(színek[i].getRed() + "," + színek[i].getGreen() + "," + színek[i].getBlue());
            ki.close();
        }
        catch (Exception e)
        {
        }
    }

    private void beállításokBetöltése()
    {
        try
        {
            BufferedReader be = new BufferedReader(new InputStreamReader(new FileInputStream(programBeállításFájl), "UTF8"));
            String sor;
            // The line number becomes the setting index, so lines past the ninth fall into no
            // case. A missing file throws before the loop and leaves every default in place.
            for (int i = 0; (sor = be.readLine()) != null; i++)
                beállításVáltozik(i, sor);
            be.close();
        }
        catch (Exception e)
        {
        }
    }

    public void ElmentettBeallitasokErvenyesitese()
    {
        // Copies the colour fields onto the table, the tooltip default and the search window if it
        // exists; the repaint shows the result without waiting for the next update.
        táblázat.setSelectionBackground(táblaKijelöltHáttérSzín);
        táblázat.setSelectionForeground(táblaKijelöltBetűSzín);
        táblázat.setBackground(táblaHáttérSzín);
        táblázat.setForeground(táblaBetűSzín);
        UIManager.put("ToolTip.background", new ColorUIResource(súgóHáttérSzín));
        if (keresesAblak != null)
            keresesAblak.hátteretbeállít();
        táblázat.repaint();
    }

    // ---------------------------------------------------------------- módosítás, mentés, betöltés
    // ha a panelen el nem fogadott módosítás van, megkérdezi; igaz, ha a felhasználó visszamegy
    public boolean MódosításRiasztásÉsNemÉrdekli()
    {
        // Nothing is pending, so the caller may go on without a question.
        if (!újlemezmódosítva && !filmMódosítvaDeAListábanNincsMentve)
            return false;
        Object kezdetiopció = nyelvTömb[45];
        Object opciók[] = new Object[] {kezdetiopció, nyelvTömb[46]};
        int válasz = JOptionPane.showOptionDialog(getRootPane(), nyelvTömb[47], nyelvTömb[48], JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, opciók, kezdetiopció);
        // Any answer other than the second option, including closing the dialog, keeps the edit,
        // and the caller then aborts. Only the second option clears the panel and every edit flag.
        if (válasz != JOptionPane.NO_OPTION)
            return true;
        Takarítás();
        inaktívváTesz();
        újlemezmódosítva = false;
        filmMódosítvaDeAListábanNincsMentve = false;
        újfilme = false;
        kiválasztottFilmetMódosít = false;
        táblázat.setEnabled(true);
        return false;
    }

    /**
     * Saves in place only when the current name ends in .jlel; otherwise Save As runs instead. The
     * user first chooses whether to save images. MentVárAblak does the work and reports failure
     * through voltKivétel or voltMemHiba, and on failure every flag is left as it was, so the list
     * still counts as unsaved.
     */
    public void mentésreKattintás()
    {
        if (!fájl.endsWith(".jlel"))
        {
            new MentésMásként(this).actionPerformed(null);
            return;
        }
        IgenNemKérdésAblak ea = new IgenNemKérdésAblak(this, nyelvTömb[345], 280, 80);
        boolean képekkel = ea.megjelenít();
        MentVárAblak va = new MentVárAblak(this);
        va.megjelenít(fájl, fájl, képekkel);
        va.dispose();
        if (va.voltKivétel)
        {
            figyelmeztet(nyelvTömb[57] + "\n" + nyelvTömb[58] + "\n" + nyelvTömb[59], nyelvTömb[38]);
            return;
        }
        if (va.voltMemHiba)
        {
            memóriahibaÜzenet();
            return;
        }
        // Without images, képSzámotNulláz is called on the list.
        if (!képekkel)
            filmlista.képSzámotNulláz();
        // After a good save the image data is released, the panel is reset, and all three dirty
        // flags are cleared. kilépés depends on filmMódosítvaDeAFájlbanNincsMentve staying set
        // when the save fails.
        memóriaFelszabadítás();
        if (!applet_e)
            keret.setTitle(címsor + "(" + fájl + ")");
        Takarítás();
        inaktívváTesz();
        táblázat.setEnabled(true);
        mentve = true;
        filmMódosítvaDeAListábanNincsMentve = false;
        újlemezmódosítva = false;
        filmMódosítvaDeAFájlbanNincsMentve = false;
    }

    /**
     * Loads a list file, replacing the current list or, with hozzáfűzés, merging into it; pending
     * panel edits are resolved first. BetöltésVárAblak reports errors through its flags, sets
     * vanÚjElem, and fills márSzereplőFilmek, which MárLétezőFilmekAblak shows after an appending
     * load.
     */
    public void FilmListaBetöltés(boolean hozzáfűzés)
    {
        if (MódosításRiasztásÉsNemÉrdekli())
            return;
        JFileChooser fájlkiválasztó = new JFileChooser();
        fájlkiválasztó.setCurrentDirectory(jelenlegiKönyvtár);
        fájlkiválasztó.setMultiSelectionEnabled(false);
        fájlkiválasztó.setFileFilter(betöltőszűrő);
        if (fájlkiválasztó.showOpenDialog(getRootPane()) != JFileChooser.APPROVE_OPTION)
            return;
        jelenlegiKönyvtár = fájlkiválasztó.getCurrentDirectory();
        String betöltendő = fájlkiválasztó.getSelectedFile().getAbsolutePath();

        // One-element array used as an out parameter, so the wait dialog can hand back a
        // FilmLista.
        FilmLista[] márSzereplőFilmek = new FilmLista[1];
        BetöltésVárAblak va = new BetöltésVárAblak(this);
        va.megjelenít(betöltendő, beállításfájl, hozzáfűzés, márSzereplőFilmek);
        va.dispose();
        // The panel is reset whatever the outcome, because the list behind it may have changed.
        Takarítás();
        inaktívváTesz();
        újfilme = false;
        kiválasztottFilmetMódosít = false;
        if (va.voltKivételHibásFormátum || va.voltKivétel)
        {
            if (va.voltKivételHibásFormátum)
                figyelmeztet(nyelvTömb[39] + "\n" + betöltendő, nyelvTömb[40]);
            else
                figyelmeztet(nyelvTömb[41] + "\n" + nyelvTömb[42], nyelvTömb[43]);
            if (!hozzáfűzés)
            {
                // a régi lista már nincs meg: névtelen listaként folytatja
                fájl = "";
                if (!applet_e)
                    keret.setTitle(címsor + nyelvTömb[28]);
            }
            // Rebuilds the table from whatever filmlista now holds, even after a failure.
            TáblázatotÚjratölt();
            return;
        }
        if (va.vanÚjElem)
        {
            Object opciók[] = new Object[] {nyelvTömb[31], nyelvTömb[32]};
            // Only choosing the first option makes filmlista.hozzávesz write into beállításfájl,
            // after which the combo boxes are reloaded from that file.
            if (JOptionPane.showOptionDialog(getRootPane(), nyelvTömb[33] + "\n" + nyelvTömb[34], nyelvTömb[35], JOptionPane.DEFAULT_OPTION,
                                             JOptionPane.QUESTION_MESSAGE, null, opciók, opciók[0]) == 0)
            {
                try
                {
                    filmlista.hozzávesz(beállításfájl);
                }
                catch (BeallitasFajlHiba bfh)
                {
                    figyelmeztet(nyelvTömb[36] + beállításfájl + nyelvTömb[37], nyelvTömb[38]);
                }
                elemeketBetölt();
            }
        }
        // A replacing load takes over the file name and empties the image store and its key list,
        // since those keys belonged to the old list. An appending load keeps the current file name
        // and store and marks the list as unsaved.
        if (!hozzáfűzés)
        {
            fájl = betöltendő;
            dir = new File(fájl).getParent();
            if (!applet_e)
                keret.setTitle(címsor + "(" + fájl + ")");
            ideiglenesTároló.felszámol();
            módosultKépűFilmAzonosítókÉsCímek = new Lista();
            mentve = true;
            filmMódosítvaDeAFájlbanNincsMentve = false;
        }
        else
            filmMódosítvaDeAFájlbanNincsMentve = true;
        TáblázatotÚjratölt();
        // The dialog appears only after an appending load that returned a non-empty list.
        if (hozzáfűzés && márSzereplőFilmek[0] != null && márSzereplőFilmek[0].hossz() > 0)
        {
            MárLétezőFilmekAblak mla = new MárLétezőFilmekAblak(this, márSzereplőFilmek);
            mla.Feltöltés();
            mla.setVisible(true);
        }
    }

    // exportálás: 0 HTML, 1 XML, 2 szöveges formátumra
    void exportálás(int formátum)
    {
        // formátum picks the filter, and the filter's first extension is added when the chosen
        // name lacks it; for HTML a name ending in .htm is accepted as well. So "list" exported as
        // XML becomes "list.xml", while "list.htm" exported as HTML stays as it is.
        FájlSzűrő[] szűrők = {new FájlSzűrő(new String[] {".html", ".htm"}, nyelvTömb[60]),
                                      new FájlSzűrő(".xml", nyelvTömb[328]), new FájlSzűrő(".txt", nyelvTömb[367])};
        String kiterjesztés = szűrők[formátum].kiterjesztés[0];
        JFileChooser fájlkiválasztó = new JFileChooser();
        fájlkiválasztó.setCurrentDirectory(jelenlegiKönyvtár);
        fájlkiválasztó.setMultiSelectionEnabled(false);
        fájlkiválasztó.setFileFilter(szűrők[formátum]);
        String cél;
        // Repeats until the user cancels, which returns, or picks a name that is new or whose
        // overwrite is confirmed; a refused overwrite reopens the chooser.
        while (true)
        {
            if (fájlkiválasztó.showSaveDialog(getRootPane()) != JFileChooser.APPROVE_OPTION)
                return;
            jelenlegiKönyvtár = fájlkiválasztó.getCurrentDirectory();
            cél = fájlkiválasztó.getSelectedFile().getAbsolutePath();
            if (!cél.endsWith(kiterjesztés) && !(formátum == 0 && cél.endsWith(".htm")))
                cél += kiterjesztés;
            if (!new File(cél).exists() || new IgenNemKérdésAblak(this, nyelvTömb[54] + cél + nyelvTömb[55], 280, 80).megjelenít())
                break;
        }
        // The XML and TXT wait dialogs are stored in this ExportHTMLVárAblak variable too, so one
        // check of voltKivétel and voltMemHiba below covers all three formats.
        ExportHTMLVárAblak va;
        if (formátum == 0)
        {
            boolean képekkel = new IgenNemKérdésAblak(this, nyelvTömb[343], 320, 110).megjelenít();
            va = new ExportHTMLVárAblak(this);
            va.megjelenít(cél, képekkel);
        }
        else if (formátum == 1)
        {
            va = new ExportXMLVárAblak(this);
            va.megjelenít(cél, false);
        }
        else
        {
            MűfajválasztóAblak mva = new MűfajválasztóAblak(this);
            mva.setVisible(true);
            mva.dispose();
            ExportTXTVárAblak tva = new ExportTXTVárAblak(this);
            // A null result from MűfajválasztóAblak is passed on as an empty array.
            tva.megjelenít(cél, false, mva.tartalomMutatóLemeztípusok == null ? new String[0] : mva.tartalomMutatóLemeztípusok);
            va = tva;
        }
        va.dispose();
        if (va.voltKivétel)
            figyelmeztet(nyelvTömb[57] + "\n" + nyelvTömb[58] + "\n" + nyelvTömb[59], nyelvTömb[38]);
        else if (va.voltMemHiba)
            memóriahibaÜzenet();
    }

    /**
     * Exits only when both prompts pass: first any pending panel edit, then unsaved list changes.
     * In the second prompt, the first option saves, the second exits without saving, and the third
     * option or closing the dialog cancels. If the save leaves filmMódosítvaDeAFájlbanNincsMentve
     * set, because it failed or Save As was abandoned, the exit is cancelled.
     */
    void kilépés()
    {
        if (MódosításRiasztásÉsNemÉrdekli())
            return;
        if (filmMódosítvaDeAFájlbanNincsMentve)
        {
            Object kezdetiopció = nyelvTömb[194];
            Object opciók[] = new Object[] {kezdetiopció, nyelvTömb[46], nyelvTömb[49]};
            int válasz = JOptionPane.showOptionDialog(getRootPane(), nyelvTömb[50], nyelvTömb[51], JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, opciók, kezdetiopció);
            if (válasz == JOptionPane.CLOSED_OPTION || válasz == JOptionPane.CANCEL_OPTION)
                return;
            if (válasz == JOptionPane.OK_OPTION)
            {
                mentésreKattintás();
                if (filmMódosítvaDeAFájlbanNincsMentve)
                    return;
            }
        }
        // The store file is truncated and the settings are written before exiting; in applet mode
        // nothing more happens after that.
        ideiglenesTároló.felszámol();
        beállításMentés();
        if (!applet_e)
            System.exit(0);
    }

    // ---------------------------------------------------------------- szerkesztőpanel
    // beviteli mező(k), Betesz gomb, a film elemeinek listája és Töröl gomb
    class Elemcsoport implements ActionListener, ListSelectionListener, CaretListener
    {
        /**
         * One or two input components, either text fields or combo boxes. Each entry in elemek
         * holds one value per source; for example, hangok pairs changnyelv with changformátum.
         */
        JComponent[] források;
        JButton beteszGomb, törölGomb;
        DefaultListModel lmodell = new DefaultListModel();
        JList lista = new JList(lmodell);
        /**
         * elemek and lmodell stay index-aligned, so one index addresses both an entry and its
         * displayed text.
         */
        ArrayList<String[]> elemek = new ArrayList<String[]>();
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));

        Elemcsoport(JComponent[] források, String beteszSúgó, String listaSúgó, String törölSúgó)
        {
            this.források = források;
            beteszGomb = new JButton(nyelvTömb[122]);
            beteszGomb.setToolTipText(beteszSúgó);
            törölGomb = new JButton(nyelvTömb[126]);
            törölGomb.setToolTipText(törölSúgó);
            lista.setToolTipText(listaSúgó);
            lista.setVisibleRowCount(2);
            lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            beteszGomb.addActionListener(this);
            törölGomb.addActionListener(this);
            lista.addListSelectionListener(this);
            for (int i = 0; i < források.length; i++)
            {
                if (források[i] instanceof JTextField)
                {
                    ((JTextField) források[i]).addActionListener(this);
                    ((JTextField) források[i]).addCaretListener(this);
                    komponensMéretállítás(források[i], 150, 22);
                }
                else
                    ((JComboBox) források[i]).addActionListener(this);
                panel.add(források[i]);
            }
            panel.add(beteszGomb);
            JScrollPane jsp = new JScrollPane(lista);
            komponensMéretállítás(jsp, 220, 44);
            panel.add(jsp);
            panel.add(törölGomb);
        }

        /**
         * Reads each source's current value in order; a combo box with nothing selected gives "".
         */
        private String[] beírt()
        {
            String[] e = new String[források.length];
            for (int i = 0; i < e.length; i++)
            {
                if (források[i] instanceof JTextField)
                    e[i] = ((JTextField) források[i]).getText();
                else
                    e[i] = ((JComboBox) források[i]).getSelectedItem() == null ? "" : ((JComboBox) források[i]).getSelectedItem().toString();
            }
            return e;
        }

        /**
         * Every source must be non-empty and free of reserved text before the entry can be added.
         */
        boolean betehető()
        {
            String[] e = beírt();
            for (int i = 0; i < e.length; i++)
                if (e[i].equals("") || vanBenneTiltottSzöveg(e[i]))
                    return false;
            return true;
        }

        /**
         * Ignores an exact duplicate, where all values are equal under Arrays.equals. The display
         * text is the single value or "first (second)", so {"English","5.1"} shows as "English
         * (5.1)". Afterwards only the text fields are cleared; combo boxes keep their selection.
         */
        void betesz()
        {
            String[] e = beírt();
            if (!betehető())
                return;
            for (int i = 0; i < elemek.size(); i++)
                if (Arrays.equals(elemek.get(i), e))
                    return;
            elemek.add(e);
            lmodell.addElement(e.length == 1 ? e[0] : e[0] + " (" + e[1] + ")");
            for (int i = 0; i < források.length; i++)
                if (források[i] instanceof JTextField)
                    ((JTextField) források[i]).setText("");
            változás();
        }

        /**
         * Enter in a source text field or a click on the add button adds an entry. Delete acts
         * only when a list item is selected. Any other action, such as a combo box selection, only
         * refreshes the buttons.
         */
        public void actionPerformed(ActionEvent ae)
        {
            if (ae.getSource() == beteszGomb || ae.getSource() instanceof JTextField)
                betesz();
            else if (ae.getSource() == törölGomb && lista.getSelectedIndex() >= 0)
            {
                // Both lists drop the same selected index, which keeps them aligned.
                elemek.remove(lista.getSelectedIndex());
                lmodell.remove(lista.getSelectedIndex());
                változás();
            }
            else
                konténereketKiértékel();
        }

        public void valueChanged(ListSelectionEvent lse)
        {
            konténereketKiértékel();
        }

        public void caretUpdate(CaretEvent ce)
        {
            konténereketKiértékel();
        }

        /**
         * Collects one value position across all entries; for example, hangok.oszlop(1) gives
         * every second value.
         */
        String[] oszlop(int o)
        {
            String[] t = new String[elemek.size()];
            for (int i = 0; i < t.length; i++)
                t[i] = elemek.get(i)[o];
            return t;
        }

        /**
         * Replaces the entries with a[i], or with the pair a[i], b[i] when b is given, so a
         * non-null b must be at least as long as a. It does not call változás, so filling the
         * panel raises no dirty flag.
         */
        void beállít(String[] a, String[] b)
        {
            ürít();
            for (int i = 0; i < a.length; i++)
            {
                elemek.add(b == null ? new String[] {a[i]} : new String[] {a[i], b[i]});
                lmodell.addElement(b == null ? a[i] : a[i] + " (" + b[i] + ")");
            }
        }

        void ürít()
        {
            elemek.clear();
            lmodell.clear();
            for (int i = 0; i < források.length; i++)
                if (források[i] instanceof JTextField)
                    ((JTextField) források[i]).setText("");
        }

        /**
         * Add needs an active panel and valid input; Delete needs an active panel and a selected
         * entry.
         */
        void kiértékel(boolean aktív)
        {
            beteszGomb.setEnabled(aktív && betehető());
            törölGomb.setEnabled(aktív && lista.getSelectedIndex() >= 0);
        }
    }

    private JPanel oldal(String cím, String súgó)
    {
        JPanel p = new JPanel(new GridBagLayout());
        többoldalaspanel.addTab(cím, null, p, súgó);
        return p;
    }

    // egy címkézett sor az oldalon: címke, mellette a komponensek
    private void sor(JPanel oldal, int címke, int súgó, JComponent... elemek)
    {
        // Each row adds exactly two components to the page, a label and a flow panel, so half the
        // component count is the next free grid row. After three rows there are six components,
        // and the next row goes to gridy 3.
        GridBagConstraints C = new GridBagConstraints();
        C.gridy = oldal.getComponentCount() / 2;
        C.anchor = GridBagConstraints.WEST;
        C.insets = new Insets(1, 5, 1, 5);
        JLabel l = new JLabel(nyelvTömb[címke]);
        l.setToolTipText(nyelvTömb[súgó]);
        oldal.add(l, C);
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        for (int i = 0; i < elemek.length; i++)
        {
            // A component keeps a tooltip it already has; the others inherit the row's tooltip.
            if (elemek[i].getToolTipText() == null)
                elemek[i].setToolTipText(nyelvTömb[súgó]);
            // Only direct text components get the right-click listener here. The scrolled text
            // areas and the group text fields get it separately below.
            if (elemek[i] instanceof JTextComponent)
                elemek[i].addMouseListener(new JobbegérMenüMutatTartalom(this));
            p.add(elemek[i]);
        }
        C.gridx = 1;
        oldal.add(p, C);
    }

    /**
     * Every field made here reports each document change through MezőFigyelő to változás. tképút
     * is built separately, so typing a path does not count as a film edit.
     */
    private JTextField szövegmező(int szél)
    {
        JTextField t = new JTextField();
        komponensMéretállítás(t, szél, 22);
        t.getDocument().addDocumentListener(new MezőFigyelő());
        return t;
    }

    /**
     * Only the disc number and disc type combos count as film data. The group combos feed their
     * Elemcsoport, whose own listener only refreshes the buttons.
     */
    private JComboBox legördülő(boolean filmadat)
    {
        JComboBox c = new JComboBox();
        komponensMéretállítás(c, 150, 22);
        if (filmadat)
            c.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { változás(); } });
        return c;
    }

    private JButton gomb(int szöveg, int súgó, ActionListener al)
    {
        JButton b = new JButton(nyelvTömb[szöveg]);
        b.setToolTipText(nyelvTömb[súgó]);
        b.addActionListener(al);
        return b;
    }

    // a film adatainak mezőit figyeli
    class MezőFigyelő implements DocumentListener
    {
        public void insertUpdate(DocumentEvent e) { változás(); }
        public void removeUpdate(DocumentEvent e) { változás(); }
        public void changedUpdate(DocumentEvent e) { változás(); }
    }

    private JTabbedPane szerkesztőPanel()
    {
        // Builds three pages, for the basic fields, the six list groups, and the text and image
        // fields, plus the five action buttons that init places under the panel. The order of the
        // sor calls sets the row order on each page.
        többoldalaspanel = new JTabbedPane();
        JPanel o1 = oldal(nyelvTömb[241], nyelvTömb[242]);
        JPanel o2 = oldal(nyelvTömb[256], nyelvTömb[257]);
        JPanel o3 = oldal(nyelvTömb[258], nyelvTömb[259]);

        sor(o1, 110, 111, tazonosító = szövegmező(150));
        sor(o1, 112, 113, tcím = szövegmező(400));
        sor(o1, 239, 240, teredeticím = szövegmező(400));
        sor(o1, 114, 115, clemezszám = legördülő(true));
        sor(o1, 275, 276, clemeztípus = legördülő(true));
        sor(o1, 237, 238, tkészítésÉve = szövegmező(150));
        sor(o1, 235, 236, tfilmhossz = szövegmező(150));
        sor(o1, 140, 141, tminőség = szövegmező(150));
        sor(o1, 142, 143, tkinélvan = szövegmező(250));
        sor(o1, 144, 145, tdátum = szövegmező(150));

        műfajok = new Elemcsoport(new JComponent[] {cműfaj = legördülő(false)}, nyelvTömb[244], nyelvTömb[243], nyelvTömb[245]);
        sor(o2, 116, 117, műfajok.panel);
        hangok = new Elemcsoport(new JComponent[] {changnyelv = legördülő(false), changformátum = legördülő(false)}, nyelvTömb[123], nyelvTömb[125], nyelvTömb[127]);
        changnyelv.setToolTipText(nyelvTömb[119]);
        changformátum.setToolTipText(nyelvTömb[121]);
        // Labels are inserted by position. Index 1 puts a label between the two combos; index 4,
        // counted after that first insertion, puts betéve between the add button and the list.
        hangok.panel.add(new JLabel(nyelvTömb[120]), 1);
        JLabel betéve = new JLabel(nyelvTömb[124]);
        betéve.setToolTipText(nyelvTömb[125]);
        hangok.panel.add(betéve, 4);
        sor(o2, 118, 119, hangok.panel);
        feliratok = new Elemcsoport(new JComponent[] {cfelirat = legördülő(false)}, nyelvTömb[130], nyelvTömb[131], nyelvTömb[132]);
        sor(o2, 128, 129, feliratok.panel);
        főszereplők = new Elemcsoport(new JComponent[] {new JTextField()}, nyelvTömb[135], nyelvTömb[136], nyelvTömb[137]);
        sor(o2, 133, 134, főszereplők.panel);
        rendezők = new Elemcsoport(new JComponent[] {new JTextField()}, nyelvTömb[248], nyelvTömb[249], nyelvTömb[250]);
        sor(o2, 246, 247, rendezők.panel);
        készítők = new Elemcsoport(new JComponent[] {ckészítő = legördülő(false)}, nyelvTömb[253], nyelvTömb[254], nyelvTömb[255]);
        sor(o2, 251, 252, készítők.panel);
        // The two text-field groups get the right-click listener here, because sor adds it only to
        // direct text components.
        Elemcsoport[] csoportok = {főszereplők, rendezők};
        for (int i = 0; i < csoportok.length; i++)
            csoportok[i].források[0].addMouseListener(new JobbegérMenüMutatTartalom(this));

        ttartalom = new JTextArea(4, 60);
        ttartalom.getDocument().addDocumentListener(new MezőFigyelő());
        ttartalom.setLineWrap(true);
        tmegjegyzés = new JTextArea(3, 60);
        tmegjegyzés.getDocument().addDocumentListener(new MezőFigyelő());
        tmegjegyzés.setLineWrap(true);
        ttartalom.addMouseListener(new JobbegérMenüMutatTartalom(this));
        tmegjegyzés.addMouseListener(new JobbegérMenüMutatTartalom(this));
        sor(o3, 138, 139, new JScrollPane(ttartalom));
        sor(o3, 260, 281, new JScrollPane(tmegjegyzés));
        tképút = new JTextField();
        komponensMéretállítás(tképút, 350, 22);
        // Typing an image path only re-evaluates the buttons and raises no dirty flag.
        tképút.addCaretListener(new CaretListener() { public void caretUpdate(CaretEvent e) { konténereketKiértékel(); } });
        // Enter in the path field and the add button both add the image.
        ActionListener képBetesz = new ActionListener() { public void actionPerformed(ActionEvent e) { képetBetesz(); } };
        tképút.addActionListener(képBetesz);
        képBeteszGomb = gomb(122, 336, képBetesz);
        képekGomb = gomb(353, 337, new ActionListener() { public void actionPerformed(ActionEvent e) { képeketMutat(); } });
        lképszám = new JLabel();
        sor(o3, 334, 335, tképút, képBeteszGomb, képekGomb, lképszám);

        újFilmGomb = gomb(98, 99, new ActionListener() { public void actionPerformed(ActionEvent e) { újFilm(); } });
        hozzáadGomb = gomb(100, 101, new ActionListener() { public void actionPerformed(ActionEvent e) { hozzáad(); } });
        módosítGomb = gomb(102, 103, new ActionListener() { public void actionPerformed(ActionEvent e) { módosít(); } });
        listábólTörölGomb = gomb(104, 105, new ActionListener() { public void actionPerformed(ActionEvent e) { töröl(); } });
        mégseGomb = gomb(106, 107, new ActionListener() { public void actionPerformed(ActionEvent e) { mégse(); } });
        return többoldalaspanel;
    }

    // a felhasználó módosította a panelt
    void változás()
    {
        // Ignored while the program fills the panel, so loading a film raises no dirty flag.
        if (töltés)
            return;
        if (kiválasztottFilmetMódosít)
            filmMódosítvaDeAListábanNincsMentve = true;
        else if (újfilme)
            újlemezmódosítva = true;
        konténereketKiértékel();
    }

    private boolean szerkeszt()
    {
        return újfilme || kiválasztottFilmetMódosít;
    }

    public void hozzáadÉsMódosítGombokatKiértékel()
    {
        // Add and Cancel are on in either edit mode; Modify only after a shown film was changed;
        // Delete whenever an existing film is shown. An empty title during editing turns the title
        // field pink.
        hozzáadGomb.setEnabled(szerkeszt());
        módosítGomb.setEnabled(kiválasztottFilmetMódosít && filmMódosítvaDeAListábanNincsMentve);
        listábólTörölGomb.setEnabled(kiválasztottFilmetMódosít);
        mégseGomb.setEnabled(szerkeszt());
        tcím.setBackground(szerkeszt() && tcím.getText().equals("") ? Color.pink : alapKomponensHáttér);
    }

    public void konténereketKiértékel()
    {
        Elemcsoport[] csoportok = {műfajok, hangok, feliratok, főszereplők, rendezők, készítők};
        for (int i = 0; i < csoportok.length; i++)
            csoportok[i].kiértékel(szerkeszt());
        képBeteszGomb.setEnabled(szerkeszt() && !tképút.getText().equals(""));
        // Before images are loaded for a shown film, the count is the length of aktFilm.képek.
        // After loading, or when no film is shown, it is the size of képBājttömbjeinekListája. For
        // example, a new film with one added image shows 1.
        int db = képekBetöltve || aktFilm == null ? képBájttömbjeinekListája.elemszam() : aktFilm.képek == null ? 0 : aktFilm.képek.length;
        képekGomb.setEnabled(szerkeszt() && db > 0);
        lképszám.setText(nyelvTömb[337] + ": " + db);
        hozzáadÉsMódosítGombokatKiértékel();
    }

    // a panel beviteli elemeinek engedélyezése vagy tiltása
    private void engedélyez(Container c, boolean b)
    {
        // Recurses into nested containers, so every component inside the panel is switched.
        Component[] comps = c.getComponents();
        for (int i = 0; i < comps.length; i++)
        {
            comps[i].setEnabled(b);
            if (comps[i] instanceof Container)
                engedélyez((Container) comps[i], b);
        }
    }

    /**
     * Leaves only the New button active; resetting the edit flags is up to the caller.
     */
    public void inaktívváTesz()
    {
        engedélyez(többoldalaspanel, false);
        tcím.setBackground(alapKomponensHáttér);
        hozzáadGomb.setEnabled(false);
        módosítGomb.setEnabled(false);
        listábólTörölGomb.setEnabled(false);
        mégseGomb.setEnabled(false);
        újFilmGomb.setEnabled(true);
    }

    public void Takarítás()
    {
        // Clears every field and group with töltés set, so no dirty flag is raised. The disc
        // combos go back to their first item, which elemeketBetölt makes the empty entry. The
        // shown film and its loaded images are forgotten.
        töltés = true;
        JTextComponent[] mezők = {tazonosító, tcím, teredeticím, tkészítésÉve, tfilmhossz, tminőség, tkinélvan, tdátum, tképút, ttartalom, tmegjegyzés};
        for (int i = 0; i < mezők.length; i++)
            mezők[i].setText("");
        Elemcsoport[] csoportok = {műfajok, hangok, feliratok, főszereplők, rendezők, készítők};
        for (int i = 0; i < csoportok.length; i++)
            csoportok[i].ürít();
        if (clemezszám.getItemCount() > 0)
            clemezszám.setSelectedIndex(0);
        if (clemeztípus.getItemCount() > 0)
            clemeztípus.setSelectedIndex(0);
        képBájttömbjeinekListája = new Lista();
        képekBetöltve = false;
        aktFilm = null;
        képTörölve = false;
        tcím.setBackground(alapKomponensHáttér);
        töltés = false;
        konténereketKiértékel();
    }

    /**
     * Refills the seven combo boxes from beállításfájl in this fixed order. For each box, one
     * opening tag string is read, then items until one starting with </_*#. The disc number and
     * type boxes start with an empty item so that no value can be chosen. If the file is missing
     * or short, each box keeps what was read up to that point.
     */
    public void elemeketBetölt()
    {
        töltés = true;
        JComboBox[] combók = {clemezszám, cműfaj, changnyelv, changformátum, cfelirat, ckészítő, clemeztípus};
        for (int i = 0; i < combók.length; i++)
            combók[i].removeAllItems();
        clemezszám.addItem("");
        clemeztípus.addItem("");
        try
        {
            DataInputStream be = new DataInputStream(new FileInputStream(beállításfájl));
            try
            {
                for (int i = 0; i < combók.length; i++)
                {
                    be.readUTF();   // a nyitócímke
                    for (String s = be.readUTF(); !s.startsWith("</_*#"); s = be.readUTF())
                        combók[i].addItem(s);
                }
            }
            finally
            {
                be.close();
            }
        }
        catch (Exception e)
        {
        }
        töltés = false;
        konténereketKiértékel();
    }

    // kiválasztja az elemet; ha nincs a listában, előbb hozzáveszi
    private void kiválaszt(JComboBox c, String s)
    {
        // Compares with equals, and a value that is not yet an item is added, so a film's stored
        // value always shows.
        for (int i = 0; i < c.getItemCount(); i++)
            if (c.getItemAt(i).equals(s))
            {
                c.setSelectedIndex(i);
                return;
            }
        c.addItem(s);
        c.setSelectedItem(s);
    }

    public void módosításraMegjelenít(int sor)
    {
        // Finds the film by the row's title (column 1) and id (column 7). If nothing matches, the
        // panel stays cleared and the mode flags are left unchanged.
        Film f = filmlista.keresCímID((String) modell.getValueAt(sor, 1), (Integer) modell.getValueAt(sor, 7));
        Takarítás();
        if (f == null)
            return;
        töltés = true;
        aktFilm = f;
        tazonosító.setText(f.azonosító);
        tcím.setText(f.cím);
        teredeticím.setText(f.eredetiCím);
        // A disc number of 0 is shown as the empty item. Images are not loaded here; képeketBetölt
        // fetches them on demand.
        kiválaszt(clemezszám, f.lemezSzám.intValue() == 0 ? "" : f.lemezSzám.toString());
        kiválaszt(clemeztípus, f.lemezTípus);
        tkészítésÉve.setText(f.készítésÉve);
        tfilmhossz.setText(f.filmhossz);
        tminőség.setText(f.minőség);
        tkinélvan.setText(f.kinélVan);
        tdátum.setText(f.dátum);
        ttartalom.setText(f.tartalom);
        tmegjegyzés.setText(f.megjegyzés);
        műfajok.beállít(f.műfaj, null);
        hangok.beállít(f.hangNyelv, f.hangformátum);
        feliratok.beállít(f.feliratok, null);
        főszereplők.beállít(f.főszereplők, null);
        rendezők.beállít(f.rendezők, null);
        készítők.beállít(f.készítők, null);
        töltés = false;
        // The panel is enabled and modify mode set only after töltés ends, so the edit starts with
        // no dirty flag.
        engedélyez(többoldalaspanel, true);
        újfilme = false;
        kiválasztottFilmetMódosít = true;
        hozzáadÉsMódosítGombokatKiértékel();
        konténereketKiértékel();
    }

    void újFilm()
    {
        if (MódosításRiasztásÉsNemÉrdekli())
            return;
        táblázat.clearSelection();
        Takarítás();
        engedélyez(többoldalaspanel, true);
        újfilme = true;
        kiválasztottFilmetMódosít = false;
        újlemezmódosítva = false;
        filmMódosítvaDeAListábanNincsMentve = false;
        hozzáadÉsMódosítGombokatKiértékel();
        konténereketKiértékel();
        tazonosító.requestFocus();
    }

    // a panel tartalmából készít filmet; null, ha a panel hibás
    private Film panelbőlFilm(Integer id)
    {
        // The title is the one mandatory field. Then every text field is checked for reserved
        // text; on either failure a warning is shown and null returned.
        if (tcím.getText().equals(""))
        {
            figyelmeztet(nyelvTömb[164], nyelvTömb[30]);
            return null;
        }
        JTextComponent[] mezők = {tazonosító, tcím, teredeticím, tkészítésÉve, tfilmhossz, tminőség, tkinélvan, tdátum, ttartalom, tmegjegyzés};
        for (int i = 0; i < mezők.length; i++)
            if (vanBenneTiltottSzöveg(mezők[i].getText()))
            {
                figyelmeztet(nyelvTömb[165], nyelvTömb[30]);
                return null;
            }
        // Images must be in képBájttömbjeinekListája before the film is built, because its képek
        // array is copied from that list below.
        képeketBetölt();
        // A non-numeric or empty disc number, such as the empty item, becomes 0.
        Integer lemezSzám = 0;
        try
        {
            lemezSzám = Integer.parseInt(clemezszám.getSelectedItem().toString());
        }
        catch (Exception e)
        {
        }
        try
        {
            Film f = new Film(id, tcím.getText(), tazonosító.getText(), lemezSzám, műfajok.oszlop(0), hangok.oszlop(0), hangok.oszlop(1),
                              feliratok.oszlop(0), ttartalom.getText(), tminőség.getText(), főszereplők.oszlop(0), new FilmKép[0],
                              tkinélvan.getText(), tdátum.getText(), teredeticím.getText(), rendezők.oszlop(0), tkészítésÉve.getText(),
                              készítők.oszlop(0), tmegjegyzés.getText(), tfilmhossz.getText(),
                              clemeztípus.getSelectedItem() == null ? "" : clemeztípus.getSelectedItem().toString());
            f.képek = new FilmKép[képBájttömbjeinekListája.elemszam()];
            for (int i = 0; i < f.képek.length; i++)
                f.képek[i] = (FilmKép) képBájttömbjeinekListája.érték(i);
            return f;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    // a film képeit az ideiglenes tárolóba, kulcsát a módosult képű filmek közé teszi, a képeket felszabadítja
    private void tárolóbaTesz(Film f, Integer régiID, String régiCím)
    {
        // Drops the entry under the old id and title, which may differ from the new title, from
        // both the key list and the store. The images are then stored under the new key, so a
        // renamed film does not keep an entry under its old title.
        Iterator it = módosultKépűFilmAzonosítókÉsCímek.felsorol();
        while (it.hasNext())
        {
            azonéscím ac = (azonéscím) it.next();
            if (ac.id.intValue() == régiID.intValue() && ac.cím.equals(régiCím))
            {
                módosultKépűFilmAzonosítókÉsCímek.torolAdat(ac);
                break;
            }
        }
        ideiglenesTároló.eltávolít(régiID, régiCím);
        ideiglenesTároló.hozzáfűz(new FilmképObjektum(f.id, f.cím, f.azonosító, f.képek));
        módosultKépűFilmAzonosítókÉsCímek.beszurVegere(new azonéscím(f.id, f.cím, f.azonosító));
        f.képUtatFelszabadít();
    }

    private void szerkesztésVége()
    {
        Takarítás();
        inaktívváTesz();
        újfilme = false;
        kiválasztottFilmetMódosít = false;
        újlemezmódosítva = false;
        filmMódosítvaDeAListábanNincsMentve = false;
        táblázat.clearSelection();
        táblázat.setEnabled(true);
    }

    void hozzáad()
    {
        // A new film gets id maxID()+1. A duplicate makes filmlista.betesz throw
        // MarVanIlyenFilmKivetel; the warning then leaves the panel open for correction. Otherwise
        // the images are stored, a row is appended and the table is re-sorted.
        Film f = panelbőlFilm(filmlista.maxID() + 1);
        if (f == null)
            return;
        try
        {
            filmlista.betesz(f);
        }
        catch (MarVanIlyenFilmKivetel mvifk)
        {
            figyelmeztet(nyelvTömb[166], nyelvTömb[30]);
            return;
        }
        tárolóbaTesz(f, f.id, f.cím);
        modell.insertRow(modell.getRowCount(), sorAdatai(f));
        modell.rendez();
        filmMódosítvaDeAFájlbanNincsMentve = true;
        szerkesztésVége();
    }

    void módosít()
    {
        if (aktFilm == null)
            return;
        Film f = panelbőlFilm(aktFilm.id);
        if (f == null)
            return;
        // Refuses the change when another film already has the same title and identifier; aktFilm
        // itself is skipped by reference.
        for (int g = 0; g < filmlista.hossz(); g++)
        {
            Film o = filmlista.ertek(g);
            if (o != aktFilm && o.cím.equals(f.cím) && o.azonosító.equals(f.azonosító))
            {
                figyelmeztet(nyelvTömb[166], nyelvTömb[30]);
                return;
            }
        }
        // The row has to be found before masol changes aktFilm's title, because sorIndex matches
        // on the title. The old title is kept for the same reason, since the store key uses it.
        int sor = sorIndex(aktFilm);
        String régiCím = aktFilm.cím;
        // aktFilm is updated in place, so the list keeps the same object.
        aktFilm.masol(f);
        aktFilm.képek = f.képek;
        tárolóbaTesz(aktFilm, aktFilm.id, régiCím);
        if (sor >= 0)
        {
            Object[] adatok = sorAdatai(aktFilm);
            // Only the seven visible columns are written back; column 7, the id, does not change.
            for (int i = 0; i < 7; i++)
                modell.setValueAt(adatok[i], sor, i);
            modell.rendez();
        }
        filmMódosítvaDeAFájlbanNincsMentve = true;
        szerkesztésVége();
    }

    void töröl()
    {
        if (aktFilm == null)
            return;
        if (!new IgenNemKérdésAblak(this, nyelvTömb[167] + aktFilm.cím + nyelvTömb[168], 280, 80).megjelenít())
            return;
        // The row is looked up while aktFilm is still in the list; the film's entry in the image
        // store is removed as well.
        int sor = sorIndex(aktFilm);
        filmlista.törölFilm(aktFilm);
        ideiglenesTároló.eltávolít(aktFilm.id, aktFilm.cím);
        if (sor >= 0)
            modell.removeRow(sor);
        filmMódosítvaDeAFájlbanNincsMentve = true;
        szerkesztésVége();
    }

    void mégse()
    {
        szerkesztésVége();
    }

    // ---------------------------------------------------------------- képek
    // a kép útvonalán levő fájlt a film képei közé teszi
    void képetBetesz()
    {
        // Existing images are loaded first, so the count limit and the later panelbőlFilm build
        // include them.
        képeketBetölt();
        File f = new File(tképút.getText());
        String név = f.getName();
        // The extension is the text after the last dot, checked in lower case, so "poster.JPG"
        // gives "JPG" and is accepted. A name without a dot gives "" and is rejected.
        String kiterjesztés = név.lastIndexOf('.') < 0 ? "" : név.substring(név.lastIndexOf('.') + 1);
        String hiba = null;
        if (!f.isFile())
            hiba = nyelvTömb[339] + f.getPath();
        else if (!Arrays.asList("jpg", "jpeg", "gif", "png").contains(kiterjesztés.toLowerCase()))
            hiba = nyelvTömb[354];
        else if (képBájttömbjeinekListája.elemszam() >= ÁltalánosDolgok.maxKépszám)
            hiba = nyelvTömb[350];
        if (hiba != null)
        {
            figyelmeztet(hiba, nyelvTömb[342]);
            return;
        }
        try
        {
            // Each byte becomes one char from 0 to 255 through & 0xFF, so byte -1 becomes char 255
            // and no value is lost to sign.
            byte[] bájtok = java.nio.file.Files.readAllBytes(f.toPath());
            StringBuilder adat = new StringBuilder(bájtok.length);
            for (int i = 0; i < bájtok.length; i++)
                adat.append((char) (bájtok[i] & 0xFF));
            képBájttömbjeinekListája.beszurVegere(new FilmKép(adat, név, kiterjesztés));
        }
        catch (OutOfMemoryError oome)
        {
            memóriahibaÜzenet();
            return;
        }
        catch (Exception e)
        {
            figyelmeztet(nyelvTömb[339] + f.getPath(), nyelvTömb[342]);
            return;
        }
        tképút.setText("");
        változás();
    }

    // a látható film képeit tölti be, ha még nem voltak betöltve
    public void képeketBetölt()
    {
        // The flag is set before any lookup, so the work runs once per panel content, even when no
        // film is shown.
        if (képekBetöltve)
            return;
        képekBetöltve = true;
        if (aktFilm == null)
            return;
        // Lookup order: first the temporary store, but only for a film whose key is in the key
        // list; then the list file through KépesFilmetKeresÉsKépetBetölt; then the film's own
        // array. A store entry with null images counts as found, with no images.
        FilmKép[] képek = null;
        Iterator it = módosultKépűFilmAzonosítókÉsCímek.felsorol();
        while (it.hasNext() && képek == null)
        {
            azonéscím ac = (azonéscím) it.next();
            if (ac.id.intValue() == aktFilm.id.intValue() && ac.cím.equals(aktFilm.cím))
            {
                IdeiglenesTároló.Felsorolo iter = ideiglenesTároló.felsorol();
                while (iter.hasNext() && képek == null)
                {
                    FilmképObjektum fko = (FilmképObjektum) iter.next();
                    if (fko.id.intValue() == aktFilm.id.intValue() && fko.cím.equals(aktFilm.cím))
                        képek = fko.képek == null ? new FilmKép[0] : fko.képek;
                }
                // The store file is closed after each scan.
                iter.befejez();
            }
        }
        if (képek == null)
        {
            Film kf = FilmLista.KépesFilmetKeresÉsKépetBetölt(fájl, aktFilm.id, aktFilm.cím);
            képek = (kf != null) ? kf.képek : aktFilm.képek;
        }
        // Only images with non-empty data are taken into the panel's list.
        for (int i = 0; képek != null && i < képek.length; i++)
            if (képek[i] != null && képek[i].képAdat != null && képek[i].képAdat.length() > 0)
                képBájttömbjeinekListája.beszurVegere(képek[i]);
    }

    void képeketMutat()
    {
        BetettKépekVárAblak bkva = new BetettKépekVárAblak(this);
        KépnézőAblak kna = bkva.megjelenít();
        bkva.dispose();
        kna.setVisible(true);
        // Runs again after the viewer closes, so the image count and buttons reflect what the
        // viewer left.
        konténereketKiértékel();
    }

    public void memóriaFelszabadítás()
    {
        filmlista.memóriaFelszabadítás(aktFilm);
    }
}
