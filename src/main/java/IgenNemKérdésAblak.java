/*
 * Shows a modal, undecorated yes/no dialog and reports which button closed it. init builds a
 * centred question label above a two-button row, sizes the window through the owning
 * LemezNyilvantarto and applies its dialog colour. megjelenít blocks in setVisible until a button
 * listener sets igen and disposes the dialog, then returns that flag.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

// igen/nem kérdést feltevő ablak, az ÜzenetAblak testvére
public class IgenNemKérdésAblak extends Dialog
{
    LemezNyilvantarto lemnyilv;

    /**
     * Starts false, and only the first button's listener sets it to true before disposing.
     */
    boolean igen = false;

    public IgenNemKérdésAblak(LemezNyilvantarto lny, String kérdés, int szél, int mag)
    {
        super(lny.keret);
        lemnyilv=lny;
        init(kérdés, szél, mag);
    }

    /**
     * Parents the dialog to another dialog instead of the main frame, so the question can be asked
     * from inside an open dialog.
     */
    public IgenNemKérdésAblak(LemezNyilvantarto lny, Dialog szülő, String kérdés, int szél, int mag)
    {
        super(szülő);
        lemnyilv=lny;
        init(kérdés, szél, mag);
    }

    protected void init(String kérdés, int szél, int mag)
    {
        // Modality makes setVisible in megjelenít block until a button calls dispose, so igen is
        // final by the time it is read.
        setModal(true);
        setUndecorated(true);

        JPanel nagyPanel=new JPanel();
        nagyPanel.setLayout(new GridBagLayout());
        GridBagConstraints C=new GridBagConstraints();
        C.gridy=0;
        C.gridx=0;

        JLabel címke=new JLabel(kérdés);
        címke.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        címke.setHorizontalAlignment(JLabel.CENTER);
        nagyPanel.add(címke, C);
        C.gridy++;

        JPanel gombok=new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 2));
        gombok.setOpaque(false);
        JButton igenGomb=new JButton(lemnyilv.nyelvTömb[31]);
        JButton nemGomb=new JButton(lemnyilv.nyelvTömb[32]);
        lemnyilv.opaqueBeállítás(igenGomb, false);
        lemnyilv.opaqueBeállítás(nemGomb, false);
        igenGomb.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { igen=true; dispose(); } } );
        nemGomb.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { igen=false; dispose(); } } );
        gombok.add(igenGomb);
        gombok.add(nemGomb);
        nagyPanel.add(gombok, C);

        add(nagyPanel, BorderLayout.CENTER);
        // legalább a kért méret, de a hosszabb kérdés is kiférjen
        pack();
        lemnyilv.ablakméretÁllítás(this, Math.max(getWidth(), szél), Math.max(getHeight(), mag));

        // a háttérszín beállítása:
        Component[] comps=this.getComponents();
        // Panels paint their own background, so each top-level child gets the colour too; the
        // button row was made non-opaque and shows it through.
        for (int i=0; i<comps.length; i++)
            comps[i].setBackground(lemnyilv.dialogHáttérszín);
        this.setBackground(lemnyilv.dialogHáttérszín);
    }

    // modálisan megjeleníti az ablakot; igaz, ha az Igen gombra kattintottak
    public boolean megjelenít()
    {
        setVisible(true);
        return igen;
    }
}
