/*
 * Builds a modeless AWT dialog owned by lny.keret whose first row depends on
 * ÁltalánosDolgok.regisztrálva. When the flag is false, the row holds a caption from nyelvTömb
 * entry 373 and the text field rk; when it is true, the row shows entry 372 as single-line HTML.
 * An empty panel forms a spacer row, and the last row holds an OK button. OK and the close box
 * both dispose the dialog, and the caller must make it visible.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

class RegisztrációAblak extends Dialog {
    LemezNyilvantarto lemnyilv= null;
    /**
     * Created along with the object rather than in the constructor, so the field exists even when
     * the registered branch never adds it to the layout.
     */
    JTextField rk= new JTextField();

    public RegisztrációAblak(LemezNyilvantarto lny) {
        super(lny.keret);
        lemnyilv= lny;
        addWindowListener(new Becsuk());
        lemnyilv.ablakméretÁllítás(this, 300, 120);
        setTitle(lemnyilv.nyelvTömb[374]);
        JPanel nagyPanel= new JPanel();
            nagyPanel.setLayout(new GridBagLayout());
            GridBagConstraints C= new GridBagConstraints();
            C.gridy= 0;
            C.gridx= 0;
            JPanel panel= new JPanel();
            panel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
            panel.setOpaque(false);
        if(!ÁltalánosDolgok.regisztrálva) {
                JLabel címke= new JLabel(lemnyilv.nyelvTömb[373]+": ");
                lemnyilv.komponensMéretállítás(címke, 120, 22);
                címke.setHorizontalAlignment(SwingConstants.LEFT);
                panel.add(címke);
                lemnyilv.komponensMéretállítás(rk, 160, 22);
                panel.add(rk);
        } else {
                // The "<html>" prefix makes JLabel render the text as HTML, and removing every
                // "<br>" keeps it on the single 22-pixel row. The pattern contains no regex
                // metacharacters, so replaceAll matches it literally.
                JLabel címke= new JLabel("<html>"+
                                lemnyilv.nyelvTömb[372].replaceAll("<br>",""));
                lemnyilv.komponensMéretállítás(címke, 270, 22);
                címke.setHorizontalAlignment(SwingConstants.CENTER);
                panel.add(címke);
        }
            nagyPanel.add(panel, C);
            // C is reused: each gridy increment places the next panel one GridBag row lower, which
            // gives rows 0, 1 and 2 in a single column.
            C.gridy++;
            panel= new JPanel();
                panel.setOpaque(false);
            nagyPanel.add(panel, C);
            C.gridy++;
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
        Component[] comps= getComponents();
        for(int i=0; i<comps.length; i++)
            comps[i].setBackground(lemnyilv.dialogHáttérszín);
        setBackground(lemnyilv.dialogHáttérszín);
    }   // RegisztrációAblak()

    /**
     * Gives the close box the same effect as the OK button.
     */
    class Becsuk extends WindowAdapter {
        @Override
        public void windowClosing(WindowEvent e) {
            dispose();
        }   // windowClosing()
    }   // class Becsuk extends WindowAdapter
}   // class RegisztrációAblak extends Dialog
