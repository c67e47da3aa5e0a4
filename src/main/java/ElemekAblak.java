/*
 * Edits seven sorted string lists that are kept in a binary settings file, inside a modal dialog.
 * ElemekAblak builds the dialog and places one ElemekOldal panel in it. The panel's constructor
 * lays out seven rows, each with a label, an entry field, an add button, a combo box holding the
 * list and a delete button, and then fills the combos through elemeketBetölt. Caret and key
 * listeners enable the add buttons and insert entries in collation order through rendezveBetesz,
 * and delete listeners remove the selected entry. Nothing reaches the file until the save handler
 * rewrites it with the section markers the loader expects; cancelling or closing the window
 * discards all edits.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.Collator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/* Ez az osztály egy felugró ablakot reprezentál, amelyben a LemezNyilvantarto program
   elemlistái szerkeszthetők. */
public class ElemekAblak extends Dialog {
  /**
   * The main program object. It supplies the owner frame, the localized strings in nyelvTömb, the
   * background colour and helper methods, and it is reloaded after a save. It stays null until the
   * constructor assigns it.
   */
  LemezNyilvantarto lemnyilv = null;
  /**
   * The single content panel; all list state and file access live in it.
   */
  ElemekOldal elemek;

  private void init() {


  }

  /**
   * lemnyilv must be assigned before the ElemekOldal is created, because that constructor reads
   * lemnyilv.nyelvTömb and other members through the outer instance. Creating the panel first
   * would fail with a null reference.
   */
  public ElemekAblak(LemezNyilvantarto lny) {
    // Passing true makes the dialog modal over the main frame, so the rest of the program is
    // blocked until the dialog is disposed. The empty title is replaced from the language table
    // below.
    super(lny.keret, "", true);
    init();
    lemnyilv=lny;
    setTitle(lemnyilv.nyelvTömb[148]);
    addWindowListener(new Becsuk());
    // The panel receives the settings file path and loads the lists from that file inside its own
    // constructor.
    elemek=new ElemekOldal(lemnyilv.beállításfájl);
    // Hands a requested size of 700 by 250 to the main program's sizing helper before the panel is
    // added.
    lemnyilv.ablakméretÁllítás(this,700,250);
    add(elemek);
  }

  /**
   * Closing the window only disposes the dialog, so any edits that were not saved are lost, just
   * as with the cancel button.
   */
  class Becsuk extends WindowAdapter {
    public void windowClosing(WindowEvent e) {
      dispose();
    }
  }



  // Ez az osztály az ElemekAblak oldala, a felugró ablakra betesszük.
  public class ElemekOldal extends JPanel {
    /**
     * One label, text field, combo box and add/delete button pair exists per list. The listeners
     * tie each set together by name, for example tlemezszám, clemezszám, lBeteszGomb and
     * lTörölGomb.
     */
    JLabel lműfaj,lhangny,lhangform,lfelirat,llemezszám,lhiba,lkészítő,llemeztípus;
    JTextField tműfaj,thangny,thangform,tfelirat,tlemezszám,tkészítő,tlemeztípus;
    JComboBox cműfaj,changny,changform,cfelirat,clemezszám,ckészítő,clemeztípus;
    JButton mBeteszGomb,hnyBeteszGomb,hfBeteszGomb,fBeteszGomb,lBeteszGomb,kBeteszGomb,ltBeteszGomb,
            mTörölGomb,hnyTörölGomb,hfTörölGomb,fTörölGomb,lTörölGomb,kTörölGomb,ltTörölGomb,mentGomb,mégseGomb;
    /**
     * bevitel holds the seven editing rows and gombok holds the error label plus the save and
     * cancel buttons.
     */
    Container bevitel,gombok;
    /**
     * Path of the settings file that elemeketBetölt reads and mentListener overwrites.
     */
    String beállításfájl;

    /**
     * Every widget is created and given its listeners before the layout is built. lhiba has to
     * exist before elemeketBetölt runs, because that method clears its text.
     */
    public ElemekOldal(String beállfájl) {
      beállításfájl=new String(beállfájl);
      llemezszám=new JLabel(lemnyilv.nyelvTömb[114]);
      llemeztípus=new JLabel(lemnyilv.nyelvTömb[275]);
      lműfaj=new JLabel(lemnyilv.nyelvTömb[116]);
      lhangny=new JLabel(lemnyilv.nyelvTömb[169]);
      lhangform=new JLabel(lemnyilv.nyelvTömb[170]);
      lfelirat=new JLabel(lemnyilv.nyelvTömb[128]);
      lkészítő=new JLabel(lemnyilv.nyelvTömb[230]);
      // All entry fields and combos get the same 170 by 20 minimum and preferred size, so each
      // column keeps its width when the grid is laid out.
      tlemezszám=new JTextField(); tlemezszám.setToolTipText(lemnyilv.nyelvTömb[171]);
      tlemezszám.setMinimumSize(new Dimension(170,20));
      tlemezszám.setPreferredSize(new Dimension(170,20));
      // The caret listener re-evaluates the add button on every text or caret change. The key
      // listener handles Enter as a shortcut for the add button.
      tlemezszám.addCaretListener(new tlemezszámListener());
      tlemezszám.addKeyListener(new tlemezszámKeyListener());
      tlemezszám.addMouseListener(new JobbegérMenüMutatTartalom(lemnyilv));
      tlemeztípus=new JTextField(); tlemeztípus.setToolTipText(lemnyilv.nyelvTömb[277]);
      tlemeztípus.setMinimumSize(new Dimension(170,20));
      tlemeztípus.setPreferredSize(new Dimension(170,20));
      tlemeztípus.addCaretListener(new tlemeztípusListener());
      tlemeztípus.addKeyListener(new tlemeztípusKeyListener());
      tlemeztípus.addMouseListener(new JobbegérMenüMutatTartalom(lemnyilv));
      tműfaj=new JTextField(); tműfaj.setToolTipText(lemnyilv.nyelvTömb[172]);
      tműfaj.setMinimumSize(new Dimension(170,20));
      tműfaj.setPreferredSize(new Dimension(170,20));
      tműfaj.addCaretListener(new tműfajListener());
      tműfaj.addKeyListener(new tműfajKeyListener());
      tműfaj.addMouseListener(new JobbegérMenüMutatTartalom(lemnyilv));
      thangny=new JTextField(); thangny.setToolTipText(lemnyilv.nyelvTömb[173]);
      thangny.setMinimumSize(new Dimension(170,20));
      thangny.setPreferredSize(new Dimension(170,20));
      thangny.addCaretListener(new thangnyListener());
      thangny.addKeyListener(new thangnyKeyListener());
      thangny.addMouseListener(new JobbegérMenüMutatTartalom(lemnyilv));
      thangform=new JTextField(); thangform.setToolTipText(lemnyilv.nyelvTömb[174]);
      thangform.setMinimumSize(new Dimension(170,20));
      thangform.setPreferredSize(new Dimension(170,20));
      thangform.addCaretListener(new thangformListener());
      thangform.addKeyListener(new thangformKeyListener());
      thangform.addMouseListener(new JobbegérMenüMutatTartalom(lemnyilv));
      tfelirat=new JTextField(); tfelirat.setToolTipText(lemnyilv.nyelvTömb[175]);
      tfelirat.setMinimumSize(new Dimension(170,20));
      tfelirat.setPreferredSize(new Dimension(170,20));
      tfelirat.addCaretListener(new tfeliratListener());
      tfelirat.addKeyListener(new tfeliratKeyListener());
      tfelirat.addMouseListener(new JobbegérMenüMutatTartalom(lemnyilv));
      tkészítő=new JTextField(); tkészítő.setToolTipText(lemnyilv.nyelvTömb[231]);
      tkészítő.setMinimumSize(new Dimension(170,20));
      tkészítő.setPreferredSize(new Dimension(170,20));
      tkészítő.addCaretListener(new tkészítőListener());
      tkészítő.addKeyListener(new tkészítőKeyListener());
      tkészítő.addMouseListener(new JobbegérMenüMutatTartalom(lemnyilv));



      // All add buttons share the label nyelvTömb[122] and the same icon, and they differ only in
      // tooltip. The text is placed left of the icon.
      lBeteszGomb=new JButton(lemnyilv.nyelvTömb[122],new ImageIcon("kepek/betesz.gif"));
      lBeteszGomb.setHorizontalTextPosition(SwingConstants.LEFT); lBeteszGomb.setToolTipText(lemnyilv.nyelvTömb[176]);lemnyilv.opaqueBeállítás(lBeteszGomb,false);
      lBeteszGomb.addActionListener(new lBeteszListener());
      ltBeteszGomb=new JButton(lemnyilv.nyelvTömb[122],new ImageIcon("kepek/betesz.gif"));
      ltBeteszGomb.setHorizontalTextPosition(SwingConstants.LEFT); ltBeteszGomb.setToolTipText(lemnyilv.nyelvTömb[278]);lemnyilv.opaqueBeállítás(ltBeteszGomb,false);
      ltBeteszGomb.addActionListener(new ltBeteszListener());
      mBeteszGomb=new JButton(lemnyilv.nyelvTömb[122],new ImageIcon("kepek/betesz.gif"));
      mBeteszGomb.setHorizontalTextPosition(SwingConstants.LEFT); mBeteszGomb.setToolTipText(lemnyilv.nyelvTömb[177]);lemnyilv.opaqueBeállítás(mBeteszGomb,false);
      mBeteszGomb.addActionListener(new mBeteszListener());
      hnyBeteszGomb=new JButton(lemnyilv.nyelvTömb[122],new ImageIcon("kepek/betesz.gif"));
      hnyBeteszGomb.setHorizontalTextPosition(SwingConstants.LEFT); hnyBeteszGomb.setToolTipText(lemnyilv.nyelvTömb[178]);lemnyilv.opaqueBeállítás(hnyBeteszGomb,false);
      hnyBeteszGomb.addActionListener(new hnyBeteszListener());
      hfBeteszGomb=new JButton(lemnyilv.nyelvTömb[122],new ImageIcon("kepek/betesz.gif"));
      hfBeteszGomb.setHorizontalTextPosition(SwingConstants.LEFT); hfBeteszGomb.setToolTipText(lemnyilv.nyelvTömb[179]);lemnyilv.opaqueBeállítás(hfBeteszGomb,false);
      hfBeteszGomb.addActionListener(new hfBeteszListener());
      fBeteszGomb=new JButton(lemnyilv.nyelvTömb[122],new ImageIcon("kepek/betesz.gif"));
      fBeteszGomb.setHorizontalTextPosition(SwingConstants.LEFT); fBeteszGomb.setToolTipText(lemnyilv.nyelvTömb[180]);lemnyilv.opaqueBeállítás(fBeteszGomb,false);
      fBeteszGomb.addActionListener(new fBeteszListener());
      kBeteszGomb=new JButton(lemnyilv.nyelvTömb[122],new ImageIcon("kepek/betesz.gif"));
      kBeteszGomb.setHorizontalTextPosition(SwingConstants.LEFT); kBeteszGomb.setToolTipText(lemnyilv.nyelvTömb[232]);lemnyilv.opaqueBeállítás(kBeteszGomb,false);
      kBeteszGomb.addActionListener(new kBeteszListener());

      // The combos start empty and are filled later by elemeketBetölt. Each one is both the
      // display and the in-memory store of its list until a save.
      clemezszám=new JComboBox();     clemezszám.setToolTipText(lemnyilv.nyelvTömb[181]);
      clemezszám.setMinimumSize((new Dimension(170,20)));
      clemezszám.setPreferredSize((new Dimension(170,20)));
      clemeztípus=new JComboBox();     clemeztípus.setToolTipText(lemnyilv.nyelvTömb[279]);
      clemeztípus.setMinimumSize((new Dimension(170,20)));
      clemeztípus.setPreferredSize((new Dimension(170,20)));
      cműfaj=new JComboBox();         cműfaj.setToolTipText(lemnyilv.nyelvTömb[182]);
      cműfaj.setMinimumSize((new Dimension(170,20)));
      cműfaj.setPreferredSize((new Dimension(170,20)));
      changny=new JComboBox();        changny.setToolTipText(lemnyilv.nyelvTömb[183]);
      changny.setMinimumSize((new Dimension(170,20)));
      changny.setPreferredSize((new Dimension(170,20)));
      changform=new JComboBox();      changform.setToolTipText(lemnyilv.nyelvTömb[184]);
      changform.setMinimumSize((new Dimension(170,20)));
      changform.setPreferredSize((new Dimension(170,20)));
      cfelirat=new JComboBox();       cfelirat.setToolTipText(lemnyilv.nyelvTömb[185]);
      cfelirat.setMinimumSize((new Dimension(170,20)));
      cfelirat.setPreferredSize((new Dimension(170,20)));
      ckészítő=new JComboBox();       ckészítő.setToolTipText(lemnyilv.nyelvTömb[233]);
      ckészítő.setMinimumSize((new Dimension(170,20)));
      ckészítő.setPreferredSize((new Dimension(170,20)));

      // All delete buttons share label nyelvTömb[126] and the delete icon. Each removes the
      // selected item of its own combo.
      lTörölGomb=new JButton(lemnyilv.nyelvTömb[126],new ImageIcon("kepek/torol.gif")); lTörölGomb.setToolTipText(lemnyilv.nyelvTömb[186]);lemnyilv.opaqueBeállítás(lTörölGomb,false);
      lTörölGomb.addActionListener(new lTörölListener());
      ltTörölGomb=new JButton(lemnyilv.nyelvTömb[126],new ImageIcon("kepek/torol.gif")); ltTörölGomb.setToolTipText(lemnyilv.nyelvTömb[280]);lemnyilv.opaqueBeállítás(ltTörölGomb,false);
      ltTörölGomb.addActionListener(new ltTörölListener());
      mTörölGomb=new JButton(lemnyilv.nyelvTömb[126],new ImageIcon("kepek/torol.gif")); mTörölGomb.setToolTipText(lemnyilv.nyelvTömb[187]);lemnyilv.opaqueBeállítás(mTörölGomb,false);
      mTörölGomb.addActionListener(new mTörölListener());
      hnyTörölGomb=new JButton(lemnyilv.nyelvTömb[126],new ImageIcon("kepek/torol.gif")); hnyTörölGomb.setToolTipText(lemnyilv.nyelvTömb[188]);lemnyilv.opaqueBeállítás(hnyTörölGomb,false);
      hnyTörölGomb.addActionListener(new hnyTörölListener());
      hfTörölGomb=new JButton(lemnyilv.nyelvTömb[126],new ImageIcon("kepek/torol.gif")); hfTörölGomb.setToolTipText(lemnyilv.nyelvTömb[189]);lemnyilv.opaqueBeállítás(hfTörölGomb,false);
      hfTörölGomb.addActionListener(new hfTörölListener());
      fTörölGomb=new JButton(lemnyilv.nyelvTömb[126],new ImageIcon("kepek/torol.gif")); fTörölGomb.setToolTipText(lemnyilv.nyelvTömb[190]);lemnyilv.opaqueBeállítás(fTörölGomb,false);
      fTörölGomb.addActionListener(new fTörölListener());
      kTörölGomb=new JButton(lemnyilv.nyelvTömb[126],new ImageIcon("kepek/torol.gif")); kTörölGomb.setToolTipText(lemnyilv.nyelvTömb[234]);lemnyilv.opaqueBeállítás(kTörölGomb,false);
      kTörölGomb.addActionListener(new kTörölListener());



      // Layout is a BorderLayout: the editing grid goes North and the error and button area goes
      // Center.
      setLayout(new BorderLayout());
      bevitel=new Container();
      bevitel.setLayout(new GridBagLayout());
      GridBagConstraints C = new GridBagConstraints();
      C.gridy=0; C.gridx=0;
      //áthidalunk 8 csatornát
      for(int k=0; k<8; k++) {
        JLabel láthatatlanc=new JLabel("                   ");
        bevitel.add(láthatatlanc,C);
        láthatatlanc.setOpaque(false);
        C.gridx++;
      }
      // Horizontal fill stretches each component across the full width of its grid cells.
      C.fill=GridBagConstraints.HORIZONTAL;

      // Each row uses 2+2+1+2+1 = 8 columns: label, entry field, add button, combo, delete button.
      // This matches the eight spacer columns. The 5-pixel left inset applies to every later cell
      // too, because C is reused.
      C.gridy++;C.gridx=0; C.insets=new Insets(0,5,0,0); C.gridwidth=2; bevitel.add(llemezszám,C);
      // gridx -1 is GridBagConstraints.RELATIVE, which places each component directly after the
      // previous one in the same row. Only the label needs an explicit column of 0.
      C.gridx=-1; C.gridwidth=2; bevitel.add(tlemezszám,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(lBeteszGomb,C);
      C.gridx=-1; C.gridwidth=2; bevitel.add(clemezszám,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(lTörölGomb,C);

      C.gridy++;C.gridx=0; C.insets=new Insets(0,5,0,0); C.gridwidth=2; bevitel.add(llemeztípus,C);
      C.gridx=-1; C.gridwidth=2; bevitel.add(tlemeztípus,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(ltBeteszGomb,C);
      C.gridx=-1; C.gridwidth=2; bevitel.add(clemeztípus,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(ltTörölGomb,C);

      C.gridy++;C.gridx=0; C.gridwidth=2; bevitel.add(lműfaj,C);
      C.gridx=-1; C.gridwidth=2; bevitel.add(tműfaj,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(mBeteszGomb,C);
      C.gridx=-1; C.gridwidth=2; bevitel.add(cműfaj,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(mTörölGomb,C);

      C.gridy++;C.gridx=0; C.gridwidth=2; bevitel.add(lhangny,C);
      C.gridx=-1; C.gridwidth=2; bevitel.add(thangny,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(hnyBeteszGomb,C);
      C.gridx=-1; C.gridwidth=2; bevitel.add(changny,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(hnyTörölGomb,C);

      C.gridy++;C.gridx=0; C.gridwidth=2; bevitel.add(lhangform,C);
      C.gridx=-1; C.gridwidth=2; bevitel.add(thangform,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(hfBeteszGomb,C);
      C.gridx=-1; C.gridwidth=2; bevitel.add(changform,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(hfTörölGomb,C);

      C.gridy++;C.gridx=0; C.gridwidth=2; bevitel.add(lfelirat,C);
      C.gridx=-1; C.gridwidth=2; bevitel.add(tfelirat,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(fBeteszGomb,C);
      C.gridx=-1; C.gridwidth=2; bevitel.add(cfelirat,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(fTörölGomb,C);

      C.gridy++;C.gridx=0; C.gridwidth=2; bevitel.add(lkészítő,C);
      C.gridx=-1; C.gridwidth=2; bevitel.add(tkészítő,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(kBeteszGomb,C);
      C.gridx=-1; C.gridwidth=2; bevitel.add(ckészítő,C);
      C.gridx=-1; C.gridwidth=1; bevitel.add(kTörölGomb,C);

      add(bevitel, "North");
      add(bevitel, "North");

      // The bottom area has its own GridBagLayout but reuses the constraint object C. Its fill and
      // inset settings therefore carry over from the editing grid.
      gombok=new Container();
      gombok.setLayout(new GridBagLayout());
      mentGomb=new JButton(lemnyilv.nyelvTömb[191]); mentGomb.setToolTipText(lemnyilv.nyelvTömb[192]);lemnyilv.opaqueBeállítás(mentGomb,false);
      mentGomb.addActionListener(new mentListener());

      // The error label spans two columns above the save and cancel buttons. It starts empty and
      // only shows text when saving fails.
      C.gridy=0; C.gridx=0; C.gridwidth=2;
      lhiba=new JLabel("");
      gombok.add(lhiba,C);

      C.gridy=1; C.gridx=0; C.gridwidth=1;
      gombok.add(mentGomb,C);
      mégseGomb=new JButton(lemnyilv.nyelvTömb[18]); mégseGomb.setToolTipText(lemnyilv.nyelvTömb[19]);lemnyilv.opaqueBeállítás(mégseGomb,false);
      mégseGomb.addActionListener(new MégseListener());
      C.gridy=1; C.gridx=1; C.gridwidth=2;
      gombok.add(mégseGomb,C);
      add(gombok,"Center");
      // Clears all seven combos before the initial load. elemeketBetölt repeats this itself.
      clemezszám.removeAllItems();
      clemeztípus.removeAllItems();
      cműfaj.removeAllItems();
      changny.removeAllItems();
      changform.removeAllItems();
      cfelirat.removeAllItems();
      ckészítő.removeAllItems();

      // The load runs after every widget exists, because it sets selections and enables or
      // disables the delete and add buttons.
      elemeketBetölt();
      // Only the panel's direct children (the two containers) and the panel itself get the dialog
      // background colour; nested widgets keep their own.
      Component[] comps = getComponents();
        for (int i=0; i<comps.length; i++)
          comps[i].setBackground(lemnyilv.dialogHáttérszín);
      setBackground(lemnyilv.dialogHáttérszín);
    }

    /**
     * Rebuilds all seven combos from the settings file, then sets each delete button from its
     * combo's item count and selects the first item of each non-empty list. Because it clears the
     * lists first, calling it again discards unsaved edits.
     */
    public void elemeketBetölt() {
      clemezszám.removeAllItems();
      clemeztípus.removeAllItems();
      cműfaj.removeAllItems();
      changny.removeAllItems();
      changform.removeAllItems();
      cfelirat.removeAllItems();
      ckészítő.removeAllItems();

      // Clears any earlier save error from the status label.
      lhiba.setText("");
      try {
        // If the file cannot be opened, the outer catch swallows the exception. The lists stay
        // empty and the button states are still set below.
        FileInputStream fin=new FileInputStream(beállításfájl);
        DataInputStream fbe=new DataInputStream(fin);
        boolean rendben=false;
        try {
          // The loop never ends normally. It keeps reading until readUTF throws, typically an
          // EOFException at the end of the file, so the inner catch is the normal exit path.
          while(true) {
            // Each section is an opening marker, whose content is read and discarded without
            // comparison, then items until the matching closing marker. Items go through
            // rendezveBetesz, so they end up sorted whatever order the file holds.
            String s=fbe.readUTF();// <_*#lemezszámok#*_>
            s=fbe.readUTF();
            // The first string equal to the closing marker ends the section. An item identical to
            // that marker text could therefore not be stored in this list.
            while(!s.equals("</_*#lemezszámok#*_>")) {rendezveBetesz(clemezszám,s); s=fbe.readUTF();}
            s=fbe.readUTF(); // <_*#műfajok#*_>
            s=fbe.readUTF();
            while(!s.equals("</_*#műfajok#*_>")) {rendezveBetesz(cműfaj,s); s=fbe.readUTF();}
            s=fbe.readUTF(); // <_*#hangnyelvek#*_>
            s=fbe.readUTF();
            while(!s.equals("</_*#hangnyelvek#*_>")) {rendezveBetesz(changny,s); s=fbe.readUTF();}
            s=fbe.readUTF(); // <_*#hangformátumok#*_>
            s=fbe.readUTF();
            while(!s.equals("</_*#hangformátumok#*_>")) {rendezveBetesz(changform,s); s=fbe.readUTF();}
            s=fbe.readUTF(); // <_*#feliratok#*_>
            s=fbe.readUTF();
            while(!s.equals("</_*#feliratok#*_>")) {rendezveBetesz(cfelirat,s); s=fbe.readUTF();}
            // Once the first five sections have been read, the data counts as valid. A file that
            // ends here keeps those five lists, and the clemeztípus and ckészítő lists simply stay
            // empty.
            rendben=true;
            s=fbe.readUTF();// <_*#készítők#*_>
            s=fbe.readUTF();
            while(!s.equals("</_*#készítők#*_>")) {rendezveBetesz(ckészítő,s); s=fbe.readUTF();}
            s=fbe.readUTF();// <_*#lemeztípusok#*_>
            s=fbe.readUTF();
            while(!s.equals("</_*#lemeztípusok#*_>")) {rendezveBetesz(clemeztípus,s); s=fbe.readUTF();}
            // If the file continues after the seventh section, the loop starts over and appends
            // further sections to the same combos. The next read past the end throws, and rendben
            // is already true.
            rendben=true;
          } // while
        }   // try
        catch(Exception exc) {
          // A failure before the fifth closing marker means the file did not match the format.
          // Every list is emptied, so a partly read file never shows half-filled lists.
          if(!rendben) {
            //rossz fájl, nullázzuk
              clemezszám.removeAllItems();
              clemeztípus.removeAllItems();
              cműfaj.removeAllItems();
              changny.removeAllItems();
              changform.removeAllItems();
              cfelirat.removeAllItems();
              ckészítő.removeAllItems();
          }
          // Every path out of the read loop passes through this catch, so the stream is closed
          // here. A failure inside close would fall to the outer catch.
          fbe.close();
        }   //catch a végállapotra
      }     //try a beolvasó ciklusra
      catch(Exception exc) {
      } //catch, ha nem nyílt meg a fájl
      // For each list, the delete button is enabled only when there is something to delete, and
      // the first item is preselected. An add button is disabled when its entry field is empty and
      // otherwise left unchanged.
      if(clemezszám.getItemCount()==0) lTörölGomb.setEnabled(false);
      else {clemezszám.setSelectedIndex(0); lTörölGomb.setEnabled(true);}
      if(tlemezszám.getText().length()==0) lBeteszGomb.setEnabled(false);

      if(clemeztípus.getItemCount()==0) ltTörölGomb.setEnabled(false);
      else {clemeztípus.setSelectedIndex(0); ltTörölGomb.setEnabled(true);}
      if(tlemeztípus.getText().length()==0) ltBeteszGomb.setEnabled(false);

      if(cműfaj.getItemCount()==0) mTörölGomb.setEnabled(false);
      else {cműfaj.setSelectedIndex(0); mTörölGomb.setEnabled(true);}
      if(tműfaj.getText().length()==0) mBeteszGomb.setEnabled(false);

      if(changny.getItemCount()==0) hnyTörölGomb.setEnabled(false);
      else {changny.setSelectedIndex(0); hnyTörölGomb.setEnabled(true);}
      if(thangny.getText().length()==0) hnyBeteszGomb.setEnabled(false);

      if(changform.getItemCount()==0) hfTörölGomb.setEnabled(false);
      else {changform.setSelectedIndex(0); hfTörölGomb.setEnabled(true);}
      if(thangform.getText().length()==0) hfBeteszGomb.setEnabled(false);

      if(cfelirat.getItemCount()==0) fTörölGomb.setEnabled(false);
      else {cfelirat.setSelectedIndex(0); fTörölGomb.setEnabled(true);}
      if(tfelirat.getText().length()==0) fBeteszGomb.setEnabled(false);

      if(ckészítő.getItemCount()==0) kTörölGomb.setEnabled(false);
      else {ckészítő.setSelectedIndex(0); kTörölGomb.setEnabled(true);}
      if(tkészítő.getText().length()==0) kBeteszGomb.setEnabled(false);
    }     //elemeketBetölt()

    /**
     * Inserts szöv before the first existing item that collates after it, using the default-locale
     * Collator, and then selects it. Example: with items [Blues, Rock], inserting Jazz compares
     * Blues < Jazz and then Rock > Jazz, so Jazz goes to index 1. An equal item compares as 0, so
     * duplicates are kept and land after their equals.
     */
    void rendezveBetesz(JComboBox cho, String szöv) {
      // A Collator compares by locale rules rather than by raw char codes, so accented letters
      // sort near their base letters instead of after z.
      Collator collator=Collator.getInstance();
      boolean betéve=false;
      for(int i=0; i<cho.getItemCount(); i++)
        if(collator.compare((String)cho.getItemAt(i),szöv)>0)
          {cho.insertItemAt(szöv,i); betéve=true; break;}
      if(!betéve) {
        // a szöv egyik elemnél sem kisebb, tehát a végére kerül
        cho.addItem(szöv);
      }
      // Selecting the new entry lets a following delete act on what was just added.
      cho.setSelectedItem(szöv);
    }
    /**
     * Enables the add button for the tlemezszám field only when the text has 1 to 9 characters and
     * every character is an ASCII digit. Examples: 123 enables it, 12a disables it, and 1234567890
     * (10 characters) disables it.
     */
    class tlemezszámListener implements CaretListener {
      public void caretUpdate(CaretEvent e) {
        boolean jó=true;
        if(tlemezszám.getText().length()==0 || tlemezszám.getText().length()>=10) lBeteszGomb.setEnabled(false);
        else {
          for(int i=0; i<tlemezszám.getText().length(); i++) {
            char ch=tlemezszám.getText().charAt(i);
            // Only the ten ASCII digits pass. Signs, spaces and non-ASCII digits all set jó to
            // false and stop the scan.
            if(ch!='0' && ch!='1' && ch!='2' && ch!='3' && ch!='4' && ch!='5' && ch!='6' && ch!='7' && ch!='8' && ch!='9')
              {jó=false; break;}
          }
          if(jó) lBeteszGomb.setEnabled(true);
          else lBeteszGomb.setEnabled(false);
        }
      } //caretUpdate
    }   //tlemezszámListener
    /**
     * For the other six fields, the add button is enabled when the text is non-empty and the main
     * program's vanBenneTiltottSzöveg check returns false for it. The digit rule applies only to
     * tlemezszám.
     */
    class tlemeztípusListener implements CaretListener {
      public void caretUpdate(CaretEvent e) {
        if(tlemeztípus.getText().length()==0 || lemnyilv.vanBenneTiltottSzöveg(tlemeztípus.getText()))
          ltBeteszGomb.setEnabled(false);
        else ltBeteszGomb.setEnabled(true);
      } //caretUpdate
    }   //tlemeztípusListener
    class tműfajListener implements CaretListener {
      public void caretUpdate(CaretEvent e) {
        if(tműfaj.getText().length()==0 || lemnyilv.vanBenneTiltottSzöveg(tműfaj.getText())) mBeteszGomb.setEnabled(false);
        else mBeteszGomb.setEnabled(true);
      } //caretUpdate
    }   //tműfajListener
    class thangnyListener implements CaretListener {
      public void caretUpdate(CaretEvent e) {
        if(thangny.getText().length()==0 || lemnyilv.vanBenneTiltottSzöveg(thangny.getText())) hnyBeteszGomb.setEnabled(false);
        else hnyBeteszGomb.setEnabled(true);
      } //caretUpdate
    }   //thangnyListener
    class thangformListener implements CaretListener {
      public void caretUpdate(CaretEvent e) {
        if(thangform.getText().length()==0 || lemnyilv.vanBenneTiltottSzöveg(thangform.getText())) hfBeteszGomb.setEnabled(false);
        else hfBeteszGomb.setEnabled(true);
      } //caretUpdate
    }   //thangformListener
    class tfeliratListener implements CaretListener {
      public void caretUpdate(CaretEvent e) {
        if(tfelirat.getText().length()==0 || lemnyilv.vanBenneTiltottSzöveg(tfelirat.getText())) fBeteszGomb.setEnabled(false);
        else fBeteszGomb.setEnabled(true);
      } //caretUpdate
    }   //tfeliratListener
    class tkészítőListener implements CaretListener {
      public void caretUpdate(CaretEvent e) {
        if(tkészítő.getText().length()==0 || lemnyilv.vanBenneTiltottSzöveg(tkészítő.getText())) kBeteszGomb.setEnabled(false);
        else kBeteszGomb.setEnabled(true);
      } //caretUpdate
    }   //tkészítőListener

    /**
     * Only keyPressed is used; the typed and released callbacks are required by KeyListener but do
     * nothing.
     */
    class tlemezszámKeyListener implements KeyListener {
      public void keyTyped(KeyEvent e) {
      } //keyTyped
      public void keyReleased(KeyEvent e) {
      } //keyReleased
      public void keyPressed(KeyEvent e) {
        String debugStr=KeyEvent.getKeyText(e.getKeyCode());
        // The key is matched by its display text from KeyEvent.getKeyText rather than by key code.
        // On Enter, the same length and digit rules as the caret listener decide whether the value
        // is added.
        if(debugStr.equals("Enter")) {
          // Empty or over-long text is ignored: nothing is inserted and the field keeps its text.
          if(tlemezszám.getText().length()==0 || tlemezszám.getText().length()>=10) ;
          else {
            boolean jó=true;
            for(int i=0; i<tlemezszám.getText().length(); i++) {
              char ch=tlemezszám.getText().charAt(i);
              if(ch!='0' && ch!='1' && ch!='2' && ch!='3' && ch!='4' && ch!='5' && ch!='6' && ch!='7' && ch!='8' && ch!='9')
                {jó=false; break;}
            }
            if(jó) {
              lBeteszGomb.setEnabled(true);
              // On success the value is inserted in collation order and the field is cleared.
              // Clearing triggers the caret listener, which then disables the add button again.
              rendezveBetesz(clemezszám,tlemezszám.getText());
              tlemezszám.setText("");
            }
            else lBeteszGomb.setEnabled(false);
          }
          // The delete button state is refreshed from the item count whether or not anything was
          // added.
          if(clemezszám.getItemCount()!=0) lTörölGomb.setEnabled(true);
          else lTörölGomb.setEnabled(false);
          // Focus goes back to the entry field so several values can be typed and confirmed with
          // Enter one after another.
          tlemezszám.requestFocus();
        }
      } //keyPressed
    }   //tlemezszámKeyListener
    class tlemeztípusKeyListener implements KeyListener {
      public void keyTyped(KeyEvent e) {
      } //keyTyped
      public void keyReleased(KeyEvent e) {
      } //keyReleased
      public void keyPressed(KeyEvent e) {
        String debugStr=KeyEvent.getKeyText(e.getKeyCode());
        if(debugStr.equals("Enter")) {
          // Same Enter handling for the other fields. Text that is empty or rejected by
          // vanBenneTiltottSzöveg is silently ignored and stays in the field.
          if(tlemeztípus.getText().length()!=0 && !(lemnyilv.vanBenneTiltottSzöveg(tlemeztípus.getText()))) {
            rendezveBetesz(clemeztípus,tlemeztípus.getText());
            tlemeztípus.setText("");
          }
          if(clemeztípus.getItemCount()!=0)
            ltTörölGomb.setEnabled(true);
          else ltTörölGomb.setEnabled(false);
          tlemeztípus.requestFocus();
        }
      } //keyPressed
    }   //tlemeztípusKeyListener
    class tműfajKeyListener implements KeyListener {
      public void keyTyped(KeyEvent e) {
      } //keyTyped
      public void keyReleased(KeyEvent e) {
      } //keyReleased
      public void keyPressed(KeyEvent e) {
        String debugStr=KeyEvent.getKeyText(e.getKeyCode());
        if(debugStr.equals("Enter")) {
          if(tműfaj.getText().length()!=0 && !(lemnyilv.vanBenneTiltottSzöveg(tműfaj.getText()))) {
            rendezveBetesz(cműfaj,tműfaj.getText());
            tműfaj.setText("");
          }
          if(cműfaj.getItemCount()!=0)
            mTörölGomb.setEnabled(true);
          else mTörölGomb.setEnabled(false);
          tműfaj.requestFocus();
        }
      } //keyPressed
    }   //tműfajKeyListener
    class thangnyKeyListener implements KeyListener {
      public void keyTyped(KeyEvent e) {
      } //keyTyped
      public void keyReleased(KeyEvent e) {
      } //keyReleased
      public void keyPressed(KeyEvent e) {
        String debugStr=KeyEvent.getKeyText(e.getKeyCode());
        if(debugStr.equals("Enter")) {
          if(thangny.getText().length()!=0 && !(lemnyilv.vanBenneTiltottSzöveg(thangny.getText()))) {
            rendezveBetesz(changny,thangny.getText());
            thangny.setText("");
          }
          if(changny.getItemCount()!=0)
            hnyTörölGomb.setEnabled(true);
          else hnyTörölGomb.setEnabled(false);
          thangny.requestFocus();
        }
      } //keyPressed
    }   //thangnyKeyListener
    class thangformKeyListener implements KeyListener {
      public void keyTyped(KeyEvent e) {
      } //keyTyped
      public void keyReleased(KeyEvent e) {
      } //keyReleased
      public void keyPressed(KeyEvent e) {
        String debugStr=KeyEvent.getKeyText(e.getKeyCode());
        if(debugStr.equals("Enter")) {
          if(thangform.getText().length()!=0 && !(lemnyilv.vanBenneTiltottSzöveg(thangform.getText()))) {
            rendezveBetesz(changform,thangform.getText());
            thangform.setText("");
          }
          if(changform.getItemCount()!=0)
            hfTörölGomb.setEnabled(true);
          else hfTörölGomb.setEnabled(false);
          thangform.requestFocus();
        }
      } //keyPressed
    }   //thangformKeyListener
    class tfeliratKeyListener implements KeyListener {
      public void keyTyped(KeyEvent e) {
      } //keyTyped
      public void keyReleased(KeyEvent e) {
      } //keyReleased
      public void keyPressed(KeyEvent e) {
        String debugStr=KeyEvent.getKeyText(e.getKeyCode());
        if(debugStr.equals("Enter")) {
          if(tfelirat.getText().length()!=0 && !(lemnyilv.vanBenneTiltottSzöveg(tfelirat.getText()))) {
            rendezveBetesz(cfelirat,tfelirat.getText());
            tfelirat.setText("");
          }
          if(cfelirat.getItemCount()!=0)
            fTörölGomb.setEnabled(true);
          else fTörölGomb.setEnabled(false);
          tfelirat.requestFocus();
        }
      } //keyPressed
    }   //tfeliratKeyListener
    class tkészítőKeyListener implements KeyListener {
      public void keyTyped(KeyEvent e) {
      } //keyTyped
      public void keyReleased(KeyEvent e) {
      } //keyReleased
      public void keyPressed(KeyEvent e) {
        String debugStr=KeyEvent.getKeyText(e.getKeyCode());
        if(debugStr.equals("Enter")) {
          if(tkészítő.getText().length()!=0 && !(lemnyilv.vanBenneTiltottSzöveg(tkészítő.getText()))) {
            rendezveBetesz(ckészítő,tkészítő.getText());
            tkészítő.setText("");
          }
          if(ckészítő.getItemCount()!=0)
            kTörölGomb.setEnabled(true);
          else kTörölGomb.setEnabled(false);
          tkészítő.requestFocus();
        }
      } //keyPressed
    }   //tkészítőKeyListener

    /**
     * The click handler re-checks only the length limit (1 to 9 characters). The button itself is
     * enabled by the caret and Enter handlers only when every character is a digit.
     */
    class lBeteszListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        if(tlemezszám.getText().length()==0 || tlemezszám.getText().length()>=10) ;
        else {
          rendezveBetesz(clemezszám,tlemezszám.getText());
          tlemezszám.setText("");
        }
        if(clemezszám.getItemCount()!=0) lTörölGomb.setEnabled(true);
        else lTörölGomb.setEnabled(false);
      } //actionPerformed
    }   //lBeteszListener
    /**
     * Removes the selected disc-number entry. When items remain, this handler leaves the choice of
     * the new selection to the combo box model and does not force index 0.
     */
    class lTörölListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        // The item-count guard avoids a removal on an empty list. The delete button is disabled in
        // that state anyway.
        if(clemezszám.getItemCount()!=0) clemezszám.removeItemAt(clemezszám.getSelectedIndex());
        if(clemezszám.getItemCount()!=0) lTörölGomb.setEnabled(true);
        else {
          lTörölGomb.setEnabled(false);
          // An index of -1 clears the selection once the list is empty.
          clemezszám.setSelectedIndex(-1);
        }
      } //actionPerformed
    }   //lTörölListener
    /**
     * Adds when the field is non-empty. The vanBenneTiltottSzöveg check is not repeated here,
     * because the caret listener keeps the button disabled for rejected text.
     */
    class ltBeteszListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        if(tlemeztípus.getText().length()!=0) {
          rendezveBetesz(clemeztípus,tlemeztípus.getText());
          tlemeztípus.setText("");
        }
        if(clemeztípus.getItemCount()!=0) ltTörölGomb.setEnabled(true);
        else ltTörölGomb.setEnabled(false);
      } //actionPerformed
    }   //ltBeteszListener
    /**
     * After removing the selected entry, selection jumps to the first remaining item, or is
     * cleared with -1 when none remain. The delete button follows the item count.
     */
    class ltTörölListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        if(clemeztípus.getItemCount()!=0) clemeztípus.removeItemAt(clemeztípus.getSelectedIndex());
        if(clemeztípus.getItemCount()!=0) {
          ltTörölGomb.setEnabled(true);
          clemeztípus.setSelectedIndex(0);
        }
        else {
          ltTörölGomb.setEnabled(false);
          clemeztípus.setSelectedIndex(-1);
        }
      } //actionPerformed
    }   //ltTörölListener
    /**
     * Same add pattern as the other lists: insert sorted, clear the field, then refresh the delete
     * button from the item count.
     */
    class mBeteszListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        if(tműfaj.getText().length()!=0) {
          rendezveBetesz(cműfaj,tműfaj.getText());
          tműfaj.setText("");
        }
        if(cműfaj.getItemCount()!=0) mTörölGomb.setEnabled(true);
        else mTörölGomb.setEnabled(false);
      } //actionPerformed
    }   //mBeteszListener
    /**
     * Removes the selected item, then selects index 0 or clears the selection, as for clemeztípus.
     */
    class mTörölListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        if(cműfaj.getItemCount()!=0) cműfaj.removeItemAt(cműfaj.getSelectedIndex());
        if(cműfaj.getItemCount()!=0) {
          mTörölGomb.setEnabled(true);
          cműfaj.setSelectedIndex(0);
        }
        else {
          mTörölGomb.setEnabled(false);
          cműfaj.setSelectedIndex(-1);
        }
      } //actionPerformed
    }   //mTörölListener
    /**
     * Add handler for the changny list.
     */
    class hnyBeteszListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        if(thangny.getText().length()!=0) {
          rendezveBetesz(changny,thangny.getText());
          thangny.setText("");
        }
        if(changny.getItemCount()!=0) hnyTörölGomb.setEnabled(true);
        else hnyTörölGomb.setEnabled(false);
      } //actionPerformed
    }   //hnyBeteszListener
    /**
     * Delete handler for the changny list, with the same reselection rule.
     */
    class hnyTörölListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        if(changny.getItemCount()!=0) changny.removeItemAt(changny.getSelectedIndex());
        if(changny.getItemCount()!=0) {
          hnyTörölGomb.setEnabled(true);
          changny.setSelectedIndex(0);
        }
        else {
          hnyTörölGomb.setEnabled(false);
          changny.setSelectedIndex(-1);
        }
      } //actionPerformed
    }   //hnyTörölListener
    /**
     * Add handler for the changform list.
     */
    class hfBeteszListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        if(thangform.getText().length()!=0) {
          rendezveBetesz(changform,thangform.getText());
          thangform.setText("");
        }
        if(changform.getItemCount()!=0) hfTörölGomb.setEnabled(true);
        else hfTörölGomb.setEnabled(false);
      } //actionPerformed
    }   //hfBeteszListener
    /**
     * Delete handler for the changform list.
     */
    class hfTörölListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        if(changform.getItemCount()!=0) changform.removeItemAt(changform.getSelectedIndex());
        if(changform.getItemCount()!=0) {
          hfTörölGomb.setEnabled(true);
          changform.setSelectedIndex(0);
        }
        else {
          hfTörölGomb.setEnabled(false);
          changform.setSelectedIndex(-1);
        }
      } //actionPerformed
    }   //hfTörölListener
    /**
     * Add handler for the cfelirat list.
     */
    class fBeteszListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        if(tfelirat.getText().length()!=0) {
          rendezveBetesz(cfelirat,tfelirat.getText());
          tfelirat.setText("");
        }
        if(cfelirat.getItemCount()!=0) fTörölGomb.setEnabled(true);
        else fTörölGomb.setEnabled(false);
      } //actionPerformed
    }   //fBeteszListener
    /**
     * Delete handler for the cfelirat list.
     */
    class fTörölListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        if(cfelirat.getItemCount()!=0) cfelirat.removeItemAt(cfelirat.getSelectedIndex());
        if(cfelirat.getItemCount()!=0) {
          fTörölGomb.setEnabled(true);
          cfelirat.setSelectedIndex(0);
        }
        else {
          fTörölGomb.setEnabled(false);
          cfelirat.setSelectedIndex(-1);
        }
      } //actionPerformed
    }   //fTörölListener
    /**
     * Add handler for the ckészítő list.
     */
    class kBeteszListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        if(tkészítő.getText().length()!=0) {
          rendezveBetesz(ckészítő,tkészítő.getText());
          tkészítő.setText("");
        }
        if(ckészítő.getItemCount()!=0) kTörölGomb.setEnabled(true);
        else kTörölGomb.setEnabled(false);
      } //actionPerformed
    }   //kBeteszListener
    /**
     * Delete handler for the ckészítő list.
     */
    class kTörölListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        if(ckészítő.getItemCount()!=0) ckészítő.removeItemAt(ckészítő.getSelectedIndex());
        if(ckészítő.getItemCount()!=0) {
          kTörölGomb.setEnabled(true);
          ckészítő.setSelectedIndex(0);
        }
        else {
          kTörölGomb.setEnabled(false);
          ckészítő.setSelectedIndex(-1);
        }
      } //actionPerformed
    }   //kTörölListener

    /**
     * Rewrites the whole settings file from the seven combos and then asks the main program to
     * reload its lists. The dialog closes only when writing succeeds.
     */
    class mentListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        // Clears any old message and sets red in advance, so a failure below only has to set the
        // text.
        lhiba.setText("");lhiba.setForeground(Color.red);
        // Opening with FileOutputStream truncates the existing file. If writing fails partway, the
        // file is left holding only what was written so far.
        try (FileOutputStream fout = new FileOutputStream(beállításfájl)) {
          DataOutputStream fki = new DataOutputStream(fout);
          // Each string is written with writeUTF, which stores a two-byte length followed by
          // modified UTF-8. The section order here, with the fifth section before ckészítő and
          // clemeztípus, must stay identical to the read order in elemeketBetölt. Otherwise the
          // loader would consume the wrong markers and could reset every list.
          fki.writeUTF("<_*#lemezszámok#*_>");
          for(int i=0; i<clemezszám.getItemCount(); i++) fki.writeUTF((String)clemezszám.getItemAt(i));
          fki.writeUTF("</_*#lemezszámok#*_>");
          fki.writeUTF("<_*#műfajok#*_>");
          for(int i=0; i<cműfaj.getItemCount(); i++) fki.writeUTF((String)cműfaj.getItemAt(i));
          fki.writeUTF("</_*#műfajok#*_>");
          fki.writeUTF("<_*#hangnyelvek#*_>");
          for(int i=0; i<changny.getItemCount(); i++) fki.writeUTF((String)changny.getItemAt(i));
          fki.writeUTF("</_*#hangnyelvek#*_>");
          fki.writeUTF("<_*#hangformátumok#*_>");
          for(int i=0; i<changform.getItemCount(); i++) fki.writeUTF((String)changform.getItemAt(i));
          fki.writeUTF("</_*#hangformátumok#*_>");
          fki.writeUTF("<_*#feliratok#*_>");
          for(int i=0; i<cfelirat.getItemCount(); i++) fki.writeUTF((String)cfelirat.getItemAt(i));
          fki.writeUTF("</_*#feliratok#*_>");
          fki.writeUTF("<_*#készítők#*_>");
          for(int i=0; i<ckészítő.getItemCount(); i++) fki.writeUTF((String)ckészítő.getItemAt(i));
          fki.writeUTF("</_*#készítők#*_>");
          fki.writeUTF("<_*#lemeztípusok#*_>");
          for(int i=0; i<clemeztípus.getItemCount(); i++) fki.writeUTF((String)clemeztípus.getItemAt(i));
          fki.writeUTF("</_*#lemeztípusok#*_>");
          fki.close();
        }   //try
        catch(Exception exc) {
          lhiba.setText(lemnyilv.nyelvTömb[193]);
          return;
        }   //catch, ha nem nyílt meg a fájl
        // The main program's own elemeketBetölt is a different method from the panel's one. It
        // lets the program pick up the saved lists.
        lemnyilv.elemeketBetölt();
        // JPanel has no dispose method, so this call resolves to the enclosing ElemekAblak dialog
        // and closes it.
        dispose();
      } //actionPerformed
    }   //mentListener
    /**
     * Cancelling disposes the dialog without writing. Edits made in the combos are lost, because
     * the file is untouched and the panel is discarded with the dialog.
     */
    class MégseListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        dispose();
      } //actionPerformed
    }   //MégseListener

  }     //ElemekOldal

}
