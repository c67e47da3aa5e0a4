/*
 * Shows one line of text with an OK button in a modal, undecorated AWT dialog, owned by either a
 * Dialog or a JFrame. Both constructors pass the text to init, which sizes the window and parts
 * through LemezNyilvantarto helpers. It then stacks the label above the button and applies the
 * shared dialog background. The OK button is the only way to close it, because the window-closing
 * handler does nothing.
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

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ÜzenetAblak extends Dialog
{
    LemezNyilvantarto lemnyilv;

    public ÜzenetAblak(LemezNyilvantarto lny, Dialog szülőkeret, String címkeszöveg)
    {
        super(szülőkeret);
        lemnyilv=lny;
        init(címkeszöveg);
    }

    public ÜzenetAblak(LemezNyilvantarto lny, JFrame szülőkeret, String címkeszöveg)
    {
        super(szülőkeret);
        lemnyilv=lny;
        init(címkeszöveg);
    }

    protected void init(String címkeszöveg)
    {
        addWindowListener(new Becsuk());
        lemnyilv.ablakméretÁllítás(this, 280, 108);
        // A modal dialog blocks the code that shows it until the OK button disposes it.
        setModal(true);
        // setUndecorated is only allowed before the dialog becomes displayable, so it must stay in
        // init before any show.
        setUndecorated(true);

        JPanel nagyPanel=new JPanel();
        nagyPanel.setLayout(new GridBagLayout() );
        GridBagConstraints C=new GridBagConstraints();
        // gridy is increased after each add, so the label sits in row 0 and the button in row 1 of
        // the same column.
        C.gridy=0;
        C.gridx=0;

        JLabel címke=new JLabel(címkeszöveg);
        lemnyilv.komponensMéretállítás(címke, 280, 70);
        címke.setHorizontalAlignment(JLabel.CENTER);
        nagyPanel.add(címke, C);
        C.gridy++;

        JButton okéGomb=new JButton();
        lemnyilv.komponensMéretállítás(okéGomb, 50, 18);
        lemnyilv.opaqueBeállítás(okéGomb, false);
        okéGomb.setText("OK");
        okéGomb.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e)  { ÜzenetAblak.this.dispose(); } } );
        nagyPanel.add(okéGomb, C);
        C.gridy++;

        add(nagyPanel, BorderLayout.CENTER);

        // a háttérszín beállítása:
        Component[] comps=this.getComponents();
        // getComponents returns only direct children, here nagyPanel. The label and button are not
        // recoloured by this loop.
        for (int i=0; i<comps.length; i++)
            comps[i].setBackground(lemnyilv.dialogHáttérszín);
        this.setBackground(lemnyilv.dialogHáttérszín);
    }

    // az ablak bezárása csak az OK gombbal lehetséges
    class Becsuk extends WindowAdapter
    {
        /**
         * The empty handler ignores close requests from the system.
         */
        @Override
        public void windowClosing(WindowEvent e)
        {

        }
    }
}
