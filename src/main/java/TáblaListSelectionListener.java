import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// akkor lehetséges a módosítás, ha van kiválasztva sor
class TáblaListSelectionListener implements ListSelectionListener {
    LemezNyilvantarto lemnyilv = null;
    public TáblaListSelectionListener (LemezNyilvantarto lny) {
    	lemnyilv = lny;
    }

    public void valueChanged(ListSelectionEvent lse) {
        // Only events with valueIsAdjusting true are handled, and the final non-adjusting event is
        // ignored, so one drag may run this block several times.
        if (lse.getValueIsAdjusting ()) {
            // kijelölés esetén odalép a jelenlegi pozíció kiíráshoz
            int sor = lemnyilv.lsm.getMinSelectionIndex ();
            // getMinSelectionIndex returns -1 when nothing is selected, so an empty selection
            // leaves every flag and button unchanged.
            if (sor < 0)
            // semmit sem csinál
                return;
            else {
            	lemnyilv.rendezésvolt = false;
            	lemnyilv.módosításraMegjelenít(sor);

            	// listából törlés aktiválása
                // változás szimbolizálása
                lemnyilv.kiválasztottFilmetMódosít = true;
                lemnyilv.hozzáadGomb.setEnabled(true);
                lemnyilv.mégseGomb.setEnabled(true);
                lemnyilv.listábólTörölGomb.setEnabled(true);
                lemnyilv.filmMódosítvaDeAListábanNincsMentve = false;
                lemnyilv.újlemezmódosítva = false;

				// listából kiválasztás miatt módosításra gomb tiltása
				lemnyilv.módosítGomb.setEnabled(false);
                
                // KeyListener elérhetővé tétele a táblázaton
				lemnyilv.táblázat.setEnabled(true);
            }
        }
    }
}
