/*
 * Resets the shared LemezNyilvantarto state to a new, empty film list when this listener fires. It
 * first checks three unsaved-change flags in turn and asks the user through option dialogs whose
 * texts come from nyelvTömb. Any dialog can stop the reset. The disc and list dialogs can instead
 * discard the pending edits and continue, and the file dialog can save first. Once all checks
 * pass, it clears the file name and directory, the film list, the table and the input fields. It
 * also clears the helper stores and the unsaved-change flags, then lays out and repaints the
 * surface.
 */
import soldezo.adatszerkezet.Lista;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

// az "Új" gomb megnyomására hívódik meg ez az osztály
class ÚjLista implements ActionListener
{
    /**
     * The shared main object, set only by the constructor. actionPerformed dereferences it with no
     * null check, so it must be non-null before the first event.
     */
    LemezNyilvantarto lemnyilv=null;

    public ÚjLista(LemezNyilvantarto lny)
    {
        lemnyilv=lny;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (lemnyilv.újlemezmódosítva)
        {
            Object kezdetiopció=lemnyilv.nyelvTömb[45];
            Object opciók[]=new Object[] {kezdetiopció, lemnyilv.nyelvTömb[46]};
            int válasz=JOptionPane.showOptionDialog(lemnyilv.getRootPane(), lemnyilv.nyelvTömb[47], lemnyilv.nyelvTömb[48], JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, opciók, kezdetiopció);
            // showOptionDialog returns the chosen button's index, or CLOSED_OPTION (-1) if the
            // window is closed. Index 0 equals OK_OPTION and index 1 equals NO_OPTION. So the
            // first button aborts the reset, and only the second discards the pending disc edit
            // and continues.
            switch (válasz)
            {
                case JOptionPane.CLOSED_OPTION:
                    return;
                case JOptionPane.OK_OPTION:
                    return;
                case JOptionPane.NO_OPTION:
                    lemnyilv.táblázat.setEnabled(true);
                    lemnyilv.Takarítás();
                    lemnyilv.inaktívváTesz();
                    lemnyilv.újlemezmódosítva=false;
                    break;
            }
        }

        // Runs even if the previous block continued, so with both flags set the user is asked
        // twice. Choosing the second button also disables módosítGomb before the fields are
        // cleared.
        if (lemnyilv.filmMódosítvaDeAListábanNincsMentve)
        {
            Object kezdetiopció=lemnyilv.nyelvTömb[45];
            Object opciók[]=new Object[] {kezdetiopció, lemnyilv.nyelvTömb[46]};
            int válasz=JOptionPane.showOptionDialog(lemnyilv.getRootPane(), lemnyilv.nyelvTömb[47], lemnyilv.nyelvTömb[48], JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, opciók, kezdetiopció);
            switch (válasz)
            {
                case JOptionPane.CLOSED_OPTION:
                    return;
                case JOptionPane.OK_OPTION:
                    return;
                case JOptionPane.NO_OPTION:
                    lemnyilv.táblázat.setEnabled(true);
                    lemnyilv.módosítGomb.setEnabled(false);
                    lemnyilv.Takarítás();
                    lemnyilv.inaktívváTesz();
                    lemnyilv.filmMódosítvaDeAListábanNincsMentve=false;
                    break;
            }
        }

        if (lemnyilv.filmMódosítvaDeAFájlbanNincsMentve)
        {
            Object kezdetiopció=lemnyilv.nyelvTömb[194];
            Object opciók[]=new Object[] {kezdetiopció, lemnyilv.nyelvTömb[46], lemnyilv.nyelvTömb[49]};
            int válasz=JOptionPane.showOptionDialog(lemnyilv.getRootPane(), lemnyilv.nyelvTömb[50], lemnyilv.nyelvTömb[51], JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, opciók, kezdetiopció);
            // With three buttons, index 0 (OK_OPTION) saves and index 2 (CANCEL_OPTION) aborts.
            // Index 1 matches no case, so the switch falls through and the reset goes on without
            // saving.
            switch (válasz)
            {
                case JOptionPane.CLOSED_OPTION:
                    return;
                case JOptionPane.OK_OPTION:
                    lemnyilv.mentésreKattintás();
                    // If mentésreKattintás leaves the flag set, the save did not complete, so the
                    // reset stops and the unsaved data is kept.
                    if (lemnyilv.filmMódosítvaDeAFájlbanNincsMentve) return;
                    break;
                case JOptionPane.CANCEL_OPTION:
                    return;
            }
        }

        lemnyilv.dir=new String("");
        lemnyilv.fájl=new String("");
        // There is no frame title to update when running as an applet.
        if (!lemnyilv.applet_e) lemnyilv.keret.setTitle(lemnyilv.címsor+lemnyilv.nyelvTömb[28]);

        // Old data is dropped by replacing the list and the modified-image list with new objects
        // rather than emptying them.
        lemnyilv.filmlista=new FilmLista();
        lemnyilv.mentve=false;
        lemnyilv.újfilme=false;
        lemnyilv.kiválasztottFilmetMódosít=false;
        lemnyilv.Takarítás();
        lemnyilv.elemeketBetölt();    // a lemnyilv.elemek feltöltése a bevitelhez
        lemnyilv.inaktívváTesz();           // lemnyilv.elemek inaktívvá tétele
        lemnyilv.táblázatTörlés();
        lemnyilv.táblaFejlécVisszaállítás();
        lemnyilv.hozzáadÉsMódosítGombokatKiértékel();
        lemnyilv.tcím.setBackground(lemnyilv.alapKomponensHáttér);
        lemnyilv.tcím.setForeground(Color.black);
        lemnyilv.újFilmGomb.requestFocus();
        lemnyilv.filmMódosítvaDeAListábanNincsMentve=false;
        lemnyilv.újlemezmódosítva=false;
        lemnyilv.filmMódosítvaDeAFájlbanNincsMentve=false;
        lemnyilv.táblázat.setEnabled(true);
        lemnyilv.módosultKépűFilmAzonosítókÉsCímek=new Lista();
        lemnyilv.ideiglenesTároló.felszámol();

        lemnyilv.többoldalaspanel.setVisible(true);
        lemnyilv.szerkesztésMenüpont.setState(true);

        // Components were enabled, cleared and shown above, so layout and painting are redone to
        // make the changes visible.
        lemnyilv.felület.revalidate();
        lemnyilv.felület.repaint();
    }
}
