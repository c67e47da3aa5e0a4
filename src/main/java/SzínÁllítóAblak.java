/*
 * Lets the user pick six display colours and then either save them or discard them.
 * SzínÁllítóAblak is a modal dialog holding one SzínOldal panel. Each of the panel's six rows
 * pairs a caption with a small swatch label, and the swatch's background is the pending colour,
 * starting from the current value on lemnyilv. Clicking a swatch opens a JColorChooser, and the
 * defaults button copies the *Alap colours onto the swatches. Only the save button writes the
 * swatch colours back as settings, saves them and applies them; Cancel and the close box simply
 * dispose.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SzínÁllítóAblak extends Dialog {
    LemezNyilvantarto lemnyilv= null;
    /**
     * The single content panel, whose swatch backgrounds hold all colour state that has not yet
     * been saved.
     */
    SzínOldal elemek;

    public SzínÁllítóAblak(LemezNyilvantarto lny) {
        // The third argument makes the dialog modal, so while it is visible it blocks input to its
        // owner. The empty title is replaced two lines below with nyelvTömb entry 286.
        super(lny.keret, "", true);
        lemnyilv= lny;
        setTitle(lemnyilv.nyelvTömb[286]);
        addWindowListener(new Becsuk());
        elemek= new SzínOldal();
        lemnyilv.ablakméretÁllítás(this, 400, 260);
        // A Dialog uses BorderLayout by default, so a panel added without a constraint fills the
        // centre.
        add(elemek);
    }   // public SzínÁllítóAblak(LemezNyilvantarto lny)

    /**
     * Closing the window behaves like Cancel: nothing is written back.
     */
    class Becsuk extends WindowAdapter {
        @Override
        public void windowClosing(WindowEvent e) {
            dispose();
        }   // windowClosing()
    }   // class Becsuk extends WindowAdapter

    public class SzínOldal extends JPanel {
        /**
         * The first six labels are captions. The *Label ones are swatches, whose backgrounds serve
         * as the edited values from the moment the dialog opens until save.
         */
        JLabel dialógusHáttérSzín, táblaKijelöltHáttérSzín, táblaKijelöltBetűSzín,
               táblaHáttérSzín, táblaBetűSzín, súgóHáttérSzín,
               dhvLabel, tkhLabel, tkbLabel, thLabel, tbLabel, shLabel;
        JButton mentGomb, mégseGomb, alapbeállításGomb;

        /**
         * All six swatches are fields that the save and defaults listeners read directly, so they
         * are created before any of those listeners can run.
         */
        public SzínOldal() {
            super();
            dialógusHáttérSzín=new JLabel(lemnyilv.nyelvTömb[288]+":");
                lemnyilv.komponensMéretállítás(dialógusHáttérSzín, 190, 22);
            táblaKijelöltHáttérSzín=new JLabel(lemnyilv.nyelvTömb[289]+":");
                lemnyilv.komponensMéretállítás(táblaKijelöltHáttérSzín, 190, 22);
            táblaKijelöltBetűSzín=new JLabel(lemnyilv.nyelvTömb[290]+":");
                lemnyilv.komponensMéretállítás(táblaKijelöltBetűSzín, 190, 22);
            táblaHáttérSzín=new JLabel(lemnyilv.nyelvTömb[291]+":");
                lemnyilv.komponensMéretállítás(táblaHáttérSzín, 190, 22);
            táblaBetűSzín=new JLabel(lemnyilv.nyelvTömb[292]+":");
                lemnyilv.komponensMéretállítás(táblaBetűSzín, 190, 22);
            súgóHáttérSzín= new JLabel(lemnyilv.nyelvTömb[293]+":");
                lemnyilv.komponensMéretállítás(súgóHáttérSzín, 190, 22);

            dhvLabel=new JLabel(" ");
                // A JLabel paints its background only when it is opaque. Without this call the
                // swatch would show no colour, and a chosen colour would stay invisible.
                dhvLabel.setOpaque(true);
                dhvLabel.setBorder(BorderFactory.createEtchedBorder());
                // The chooser title is the same text entry as the row caption, 288 here. The
                // following swatches use 289 to 293 in the same order.
                dhvLabel.addMouseListener(new colorMouseListener(dhvLabel, lemnyilv.nyelvTömb[288]));
                dhvLabel.setBackground(lemnyilv.dialogHáttérszín);
                lemnyilv.komponensMéretállítás(dhvLabel, 22, 22);
            tkhLabel=new JLabel(" ");
                tkhLabel.setOpaque(true);
                tkhLabel.setBorder(BorderFactory.createEtchedBorder());
                tkhLabel.addMouseListener(new colorMouseListener(tkhLabel, lemnyilv.nyelvTömb[289]));
                tkhLabel.setBackground(lemnyilv.táblaKijelöltHáttérSzín);
                lemnyilv.komponensMéretállítás(tkhLabel, 22, 22);
            tkbLabel=new JLabel(" ");
                tkbLabel.setOpaque(true);
                tkbLabel.setBorder(BorderFactory.createEtchedBorder());
                tkbLabel.addMouseListener(new colorMouseListener(tkbLabel, lemnyilv.nyelvTömb[290]));
                tkbLabel.setBackground(lemnyilv.táblaKijelöltBetűSzín);
                lemnyilv.komponensMéretállítás(tkbLabel, 22, 22);
            thLabel=new JLabel(" ");
                thLabel.setOpaque(true);
                thLabel.setBorder(BorderFactory.createEtchedBorder());
                thLabel.addMouseListener(new colorMouseListener(thLabel, lemnyilv.nyelvTömb[291]));
                thLabel.setBackground(lemnyilv.táblaHáttérSzín);
                lemnyilv.komponensMéretállítás(thLabel, 22, 22);
            tbLabel=new JLabel(" ");
                tbLabel.setOpaque(true);
                tbLabel.setBorder(BorderFactory.createEtchedBorder());
                tbLabel.addMouseListener(new colorMouseListener(tbLabel, lemnyilv.nyelvTömb[292]));
                tbLabel.setBackground(lemnyilv.táblaBetűSzín);
                lemnyilv.komponensMéretállítás(tbLabel, 22, 22);
            shLabel= new JLabel(" ");
                shLabel.setOpaque(true);
                shLabel.setBorder(BorderFactory.createEtchedBorder());
                shLabel.addMouseListener(new colorMouseListener(shLabel, lemnyilv.nyelvTömb[293]));
                shLabel.setBackground(lemnyilv.súgóHáttérSzín);
                lemnyilv.komponensMéretállítás(shLabel, 22, 22);
            // An empty, transparent 22 by 22 label whose preferred size sets each rigid gap
            // between a caption and its swatch. It is also placed alone in the seventh row as a
            // blank line above the buttons.
            JLabel választó= new JLabel("");
                lemnyilv.komponensMéretállítás(választó, 22, 22);
                választó.setOpaque(false);
            JPanel nagyPanel= new JPanel();
                // With zero rows and one column, GridLayout adds one row per panel. That gives
                // eight equal-height rows: six colour rows, the spacer and the buttons.
                nagyPanel.setLayout(new GridLayout(0, 1));
                nagyPanel.setOpaque(false);
                JPanel panel= new JPanel();
                    panel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 2));
                    panel.setOpaque(false);
                    panel.add(dialógusHáttérSzín);
                    panel.add(Box.createRigidArea(választó.getPreferredSize()));
                    panel.add(dhvLabel);
                nagyPanel.add(panel);
                panel= new JPanel();
                    panel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 2));
                    panel.setOpaque(false);
                    panel.add(táblaKijelöltHáttérSzín);
                    panel.add(Box.createRigidArea(választó.getPreferredSize()));
                    panel.add(tkhLabel);
                nagyPanel.add(panel);
                panel= new JPanel();
                    panel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 2));
                    panel.setOpaque(false);
                    panel.add(táblaKijelöltBetűSzín);
                    panel.add(Box.createRigidArea(választó.getPreferredSize()));
                    panel.add(tkbLabel);
                nagyPanel.add(panel);
                panel= new JPanel();
                    panel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 2));
                    panel.setOpaque(false);
                    panel.add(táblaHáttérSzín);
                    panel.add(Box.createRigidArea(választó.getPreferredSize()));
                    panel.add(thLabel);
                nagyPanel.add(panel);
                panel= new JPanel();
                    panel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 2));
                    panel.setOpaque(false);
                    panel.add(táblaBetűSzín);
                    panel.add(Box.createRigidArea(választó.getPreferredSize()));
                    panel.add(tbLabel);
                nagyPanel.add(panel);
                panel= new JPanel();
                    panel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 2));
                    panel.setOpaque(false);
                    panel.add(súgóHáttérSzín);
                    panel.add(Box.createRigidArea(választó.getPreferredSize()));
                    panel.add(shLabel);
                nagyPanel.add(panel);
                panel= new JPanel();
                    panel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 2));
                    panel.setOpaque(false);
                    panel.add(választó);
                nagyPanel.add(panel);
                panel= new JPanel();
                    panel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 2));
                    panel.setOpaque(false);
                    mentGomb= new JButton(lemnyilv.nyelvTömb[191]);
                        mentGomb.setToolTipText(lemnyilv.nyelvTömb[294]);
                    lemnyilv.opaqueBeállítás(mentGomb, false);
                    mentGomb.addActionListener(new mentListener());
                    panel.add(mentGomb);
                    alapbeállításGomb= new JButton(lemnyilv.nyelvTömb[295]);
                        alapbeállításGomb.setToolTipText(lemnyilv.nyelvTömb[296]);
                    lemnyilv.opaqueBeállítás(alapbeállításGomb, false);
                    alapbeállításGomb.addActionListener(new AlapbeállításListener());
                    panel.add(alapbeállításGomb);
                    mégseGomb= new JButton(lemnyilv.nyelvTömb[18]);
                        mégseGomb.setToolTipText(lemnyilv.nyelvTömb[19]);
                    lemnyilv.opaqueBeállítás(mégseGomb, false);
                    mégseGomb.addActionListener(new MégseListener());
                    panel.add(mégseGomb);
                nagyPanel.add(panel);
            add(nagyPanel, BorderLayout.CENTER);
            // getComponents yields only nagyPanel here. Because nagyPanel and every row panel are
            // non-opaque, the background this panel sets on itself below is what actually shows
            // behind them.
            Component[] comps= getComponents();
            for(int i=0; i<comps.length; i++)
                comps[i].setBackground(lemnyilv.dialogHáttérszín);
            setBackground(lemnyilv.dialogHáttérszín);
        }   // public SzínOldal()

        // belső osztály a több szín megadás esemény kezelésére
        class colorMouseListener implements MouseListener {
            /**
             * lab is the swatch to recolour and cím is the chooser title; there is one instance
             * per swatch.
             */
            JLabel lab; String cím;
            public colorMouseListener(JLabel lab, String ablakcím) {
                this.lab= lab;
                cím= ablakcím;
            }	// colorMouseListener()
            public void mousePressed(MouseEvent e) {}
            public void mouseClicked(MouseEvent e) {
                // showDialog blocks until the chooser closes and starts from the swatch's current
                // colour. Reopening a swatch therefore continues from the last pick rather than
                // from the saved setting.
                Color newColor = JColorChooser.showDialog(SzínÁllítóAblak.this, cím, lab.getBackground());
                // A null result means the chooser was cancelled or closed, and the swatch keeps
                // its colour.
                if (newColor != null) lab.setBackground(newColor);
            }	// mouseClicked()
            public void mouseReleased(MouseEvent e) {  }
            public void mouseExited(MouseEvent e) {}
            public void mouseEntered(MouseEvent e) {}
        }	// class colorMouseListener implements MouseListener

        // a szín beállítások alapértelmezés szerinti értékét írja vissza
        class AlapbeállításListener implements ActionListener {
            public void actionPerformed(ActionEvent e) {
                // Only the swatches change here; nothing is saved until the save button is
                // pressed, so Cancel after this keeps the old settings.
                dhvLabel.setBackground(lemnyilv.dialogHáttérszínAlap);
                tkhLabel.setBackground(lemnyilv.táblaKijelöltHáttérSzínAlap);
                tkbLabel.setBackground(lemnyilv.táblaKijelöltBetűSzínAlap);
                thLabel.setBackground(lemnyilv.táblaHáttérSzínAlap);
                tbLabel.setBackground(lemnyilv.táblaBetűSzínAlap);
                shLabel.setBackground(lemnyilv.súgóHáttérSzínAlap);
            }   // actionPerformed(ActionEvent e)
        }   // class SzínOldal.AlapbeállításListener

        /**
         * Writes the six swatch colours, in row order, to settings 3 to 8, then saves and applies
         * them before closing the dialog.
         */
        class mentListener implements ActionListener {
            public void actionPerformed(ActionEvent e) {
                Color szín= dhvLabel.getBackground();
                // Each colour becomes a decimal "r,g,b" string and the alpha channel is dropped;
                // for example, Color(255, 128, 0) is written as "255,128,0".
                lemnyilv.beállításVáltozik(3, szín.getRed()+","+szín.getGreen()+","+szín.getBlue());
                szín= tkhLabel.getBackground();
                lemnyilv.beállításVáltozik(4, szín.getRed()+","+szín.getGreen()+","+szín.getBlue());
                szín= tkbLabel.getBackground();
                lemnyilv.beállításVáltozik(5, szín.getRed()+","+szín.getGreen()+","+szín.getBlue());
                szín= thLabel.getBackground();
                lemnyilv.beállításVáltozik(6, szín.getRed()+","+szín.getGreen()+","+szín.getBlue());
                szín= tbLabel.getBackground();
                lemnyilv.beállításVáltozik(7, szín.getRed()+","+szín.getGreen()+","+szín.getBlue());
                szín= shLabel.getBackground();
                lemnyilv.beállításVáltozik(8, szín.getRed()+","+szín.getGreen()+","+szín.getBlue());
                // The calls run in a fixed order: all six values are passed in before
                // beállításMentés, ElmentettBeallitasokErvenyesitese is called only after it, and
                // dispose comes last.
                lemnyilv.beállításMentés();
                lemnyilv.ElmentettBeallitasokErvenyesitese();
                dispose();
            }   // actionPerformed(ActionEvent e)
        }   // class mentListener implements ActionListener

        class MégseListener implements ActionListener {
            public void actionPerformed(ActionEvent e) {
                // Closes without touching lemnyilv, so any swatch edits and any reset to defaults
                // are discarded.
                dispose();
            }   // actionPerformed(ActionEvent e)
        }   // class MégseListener implements ActionListener
   }    // public class SzínOldal extends JPanel
}   // public class SzínÁllítóAblak extends Dialog
