/*
 * Builds a modeless AWT dialog owned by lny.keret that shows one centred label above an OK button.
 * The constructor only lays the dialog out and never calls setVisible, so the caller has to show
 * it. The label text is nyelvTömb entry 282 followed by entry 371 or 372, chosen by
 * ÁltalánosDolgok.regisztrálva. Clicking the label passes entry 329 to
 * Programfuttató.EMailKliensIndító, and both the OK button and the close box end in dispose.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class NévjegyAblak extends Dialog {
    /**
     * Kept so the constructor and the listeners can read texts, sizes and colours from the shared
     * LemezNyilvantarto.
     */
    LemezNyilvantarto lemnyilv= null;
    
    public NévjegyAblak(LemezNyilvantarto lny) {
        super(lny.keret);
        lemnyilv= lny;
        addWindowListener(new Becsuk());
        lemnyilv.ablakméretÁllítás(this, 270, 230);
        setTitle(lemnyilv.nyelvTömb[96]);
        JPanel nagyPanel= new JPanel();
            nagyPanel.setLayout(new GridBagLayout());
            GridBagConstraints C= new GridBagConstraints();
            C.gridy= 0;
            C.gridx= 0;
            String szöveg= lemnyilv.nyelvTömb[282];
            // The flag is read only once, here, so the text matches its value at construction
            // time, and a later change does not reach a dialog that is already built.
            if(!ÁltalánosDolgok.regisztrálva) {
                szöveg+= lemnyilv.nyelvTömb[371];
            } else {
                szöveg+= lemnyilv.nyelvTömb[372];
            }
            JLabel címke=new JLabel(szöveg);
                lemnyilv.komponensMéretállítás(címke, 230, 150);
                címke.setHorizontalAlignment(SwingConstants.CENTER);
                // Only mouseClicked acts; the other four methods exist because MouseListener
                // requires them.
                címke.addMouseListener(new MouseListener () {
                    public void mousePressed(MouseEvent e) {}
                    public void mouseClicked(MouseEvent e) {
                        // levelezőprogram indítása
                        Programfuttató.EMailKliensIndító(lemnyilv.nyelvTömb[329], "");
                    }
                    public void mouseReleased(MouseEvent e) {}
                    public void mouseExited(MouseEvent e) {}
                    public void mouseEntered(MouseEvent e) {}
                });
                nagyPanel.add(címke, C);
            C.gridy++;
            JPanel panel;
            panel= new JPanel();
            panel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 5));
            panel.setOpaque(false);
                JButton okGomb= new JButton(lemnyilv.nyelvTömb[191]);
                    okGomb.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            dispose();
                        }
                    });
                lemnyilv.opaqueBeállítás(okGomb, false);
                panel.add(okGomb);
            nagyPanel.add(panel, C);
        add(nagyPanel, BorderLayout.CENTER);
        // getComponents returns only the dialog's direct children, which here is just nagyPanel.
        // The inner button panel is non-opaque, so this colour shows through it.
        Component[] comps= getComponents();
        for(int i=0; i<comps.length; i++)
            comps[i].setBackground(lemnyilv.dialogHáttérszín);
        setBackground(lemnyilv.dialogHáttérszín);
    }   // NévjegyAblak()

    /**
     * An AWT Dialog does nothing on its own when the close box is pressed, so this listener
     * disposes it, with the same effect as OK.
     */
    class Becsuk extends WindowAdapter {
        @Override
        public void windowClosing(WindowEvent e) {
            dispose();
        }   // windowClosing()
    }   // class Becsuk extends WindowAdapter
}   // class NévjegyAblak extends Dialog
