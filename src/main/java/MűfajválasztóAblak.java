/*
 * A modal dialog that shows the registry's clemeztípus entries in a JList. Because JList's default
 * selection mode allows several entries to be picked, the user can choose more than one. The
 * constructor builds the layout, then fills the list. Empty entries are shown as a single space,
 * and the OK button maps a single space back to an empty string. OK stores the selection in
 * tartalomMutatóLemeztípusok and hides the dialog, while closing the window only hides it. Because
 * the dialog is modal, setVisible(true) blocks until the dialog is hidden. After that the field
 * holds the strings chosen on the last OK that had a selection, or null if there was none.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Azt a lemeztípusok multiselect listáját tartalmazó
 * ablakot hozza létre.
 */
public class MűfajválasztóAblak   extends Dialog {

    LemezNyilvantarto diskRegistry;

    JList lista;

    /**
     * Result read by the caller: null until OK is pressed with at least one selected entry. An OK
     * with nothing selected leaves the previous value in place.
     */
    public String[] tartalomMutatóLemeztípusok;

    private void initFields() {
        lista = new JList();
        tartalomMutatóLemeztípusok = null;
    }

    public MűfajválasztóAblak(LemezNyilvantarto lny) {
        super(lny.keret);
        initFields();
        diskRegistry = lny;
        init();
        listafeltöltés();
    }

    protected void init()
    {
        addWindowListener(new Becsuk());

        //Állítsuk be a méreteit.
        diskRegistry.ablakméretÁllítás(this,280,270);

        //Cím és modalitás.
        setTitle(diskRegistry.nyelvTömb[368]);
        setModal(true);

        //Ez a panel lesz a nagy konténer.
        JPanel nagyPanel=new JPanel();
        // Every component uses gridx 0 and an increasing gridy, so they stack in one column:
        // label, spacer, list, spacer, button.
        nagyPanel.setLayout(new GridBagLayout());

        GridBagConstraints C=new GridBagConstraints();
        C.gridy=0;
        C.gridx=0;

        //Szöveg
        JLabel címke=new JLabel(diskRegistry.nyelvTömb[369]) ;
        diskRegistry.komponensMéretállítás(címke,250,70);
        címke.setHorizontalAlignment(SwingConstants.CENTER);
        nagyPanel.add(címke,C);
        C.gridy++;


        //Üres hely
        JPanel jp2=new JPanel();
        jp2.setBackground(diskRegistry.dialogHáttérszín);
        nagyPanel.add(jp2,C);
        C.gridy++;

        //Lista kialakításra és kitöltésre előkészítése.
        lista.setBackground(diskRegistry.dialogHáttérszín);
         JScrollPane jsp=new JScrollPane(lista);
         diskRegistry.komponensMéretállítás(jsp,250,120);
         nagyPanel.add(jsp,C);
         C.gridy++;

         //Gombot állítunk elő.
        JButton okéGomb=new JButton();

        //Méret állítás.
        diskRegistry.komponensMéretállítás(okéGomb,50,18);

        diskRegistry.opaqueBeállítás(okéGomb,false);

       //címkézzük azt fel.
       okéGomb.setText("OK");

       //Eseménykezelőt adunk hozzá.
       okéGomb.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // Converts the selection back to type strings in list order. A selected " " becomes
            // "", so an entry that was literally a single space also comes back empty.
            Object sv[] = lista.getSelectedValues();

            if ((sv != null) &&
                (sv.length > 0))
            {
                tartalomMutatóLemeztípusok = new String[sv.length]; 
                for (int i = 0; i < sv.length; i++)
                {
                    String elm=sv[i].toString();
                    if (elm.equals(" ")) elm = "";
                    tartalomMutatóLemeztípusok[i] = elm;
                }
            }

            // The dialog is hidden, not disposed, so its selection and result field survive for
            // the caller to read.
            setVisible(false);
         }
       });
       //Üres hely, majd a gomb.
        JPanel jp=new JPanel();
        jp.setBackground(diskRegistry.dialogHáttérszín);
         nagyPanel.add(jp,C);
         C.gridy++;
         nagyPanel.add(okéGomb,C);
         C.gridy++;

        //Végül a teljes nagypanelt a keretbe illesztjük
        add(nagyPanel,BorderLayout.CENTER);

        //Majd egységesen beállítjuk az összetevők hátterét
        Component comps[] = getComponents();
        // Only direct children get the colour; the inner panels' own colours were set above.
        for(int i=0; i<comps.length; i++)
        comps[i].setBackground(diskRegistry.dialogHáttérszín);
        setBackground(diskRegistry.dialogHáttérszín);
    }

    //A lista feltöltése a lemeztípusokkal; az üres típus szóközként jelenik meg.
    protected void listafeltöltés() {
        // The list data itself is replaced by setListData below, which rebuilds the list from the
        // combo box each time this runs.
        lista.removeAll();
        DefaultListModel listModel = new DefaultListModel();

        for(int i=0;i<diskRegistry.clemeztípus.getItemCount();i++)
        {
            String elm=diskRegistry.clemeztípus.getItemAt(i).toString();
            // Empty entries become " " and are turned back into "" by the OK handler.
            if (elm.equals("")) elm = " ";
            listModel.addElement(elm);
        }
        lista.setListData(listModel.toArray());
     }

    /**
     * Bezárja az ablakot.
     */
    class Becsuk extends WindowAdapter {
        public void windowClosing(WindowEvent e) {
            // Hides without touching tartalomMutatóLemeztípusok, so closing the window leaves the
            // result as it was.
            setVisible(false);
        }
    }
}
