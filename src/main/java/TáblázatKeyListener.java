import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

// a táblázat billentyűkezelője
class TáblázatKeyListener implements KeyListener {
	LemezNyilvantarto lemnyilv = null;
	public TáblázatKeyListener(LemezNyilvantarto lny) {
		lemnyilv = lny;
	}

	public void keyTyped(KeyEvent e) {}

	public void keyReleased(KeyEvent e) {}

	// delete, le és fel billentyűkre válaszol
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			// Selected view indices are used directly as model rows.
			int[] sorok = lemnyilv.táblázat.getSelectedRows();
			// Rows are handled back to front, so removing a row leaves the indices still to be
			// processed valid.
			for (int i = sorok.length - 1; i >= 0; i--) {
				// Each row gets its own confirmation; answering no skips only that row.
				IgenNemKérdésAblak ea = new IgenNemKérdésAblak(lemnyilv,
						lemnyilv.nyelvTömb[167]
								+ (String) lemnyilv.modell.getValueAt(sorok[i], 1)
								+ lemnyilv.nyelvTömb[168], 280, 80);
				boolean igenGombraKatt = ea.megjelenít();
				// ha igennel erősítettük meg a műveletet, akkor törlöd
				if (igenGombraKatt) {
					// The title (column 1) and the Integer at index 7 must be read before
					// removeRow, after which sorok[i] names another row.
					lemnyilv.filmlista.törölFilm(lemnyilv.filmlista.keresCímID((String) lemnyilv.modell.getValueAt(sorok[i], 1),
									(Integer) lemnyilv.modell.getValueAt(sorok[i], 7)));
					// idéiglenes adatszerkezetbe is kitörli
					lemnyilv.ideiglenesTároló.eltávolít(((Integer) lemnyilv.modell.getValueAt(sorok[i], 7)),
									(String) lemnyilv.modell.getValueAt(sorok[i], 1));
					// törlés a táblázatból...
					lemnyilv.modell.removeRow(sorok[i]);
					lemnyilv.Takarítás();
					lemnyilv.inaktívváTesz();
					lemnyilv.táblázat.requestFocus();
					// változás szimbolizálása
					lemnyilv.filmMódosítvaDeAFájlbanNincsMentve = true;
					lemnyilv.filmMódosítvaDeAListábanNincsMentve = false;
					lemnyilv.újlemezmódosítva = false;
					lemnyilv.kiválasztottFilmetMódosít = false;

					// listából kiválasztás miatt módosításra gomb kitiltása
					lemnyilv.módosítGomb.setEnabled(false);

					// KeyListener elérhetővé tétele a táblázaton
					lemnyilv.táblázat.setEnabled(true);
				}
			} // for
		}	else {
			// csak lefele menés és...
			if (e.getKeyCode() == KeyEvent.VK_DOWN) {
				// This is -1 when nothing is selected; the last row has no row below it.
				int sor = lemnyilv.táblázat.getSelectedRow();
				// csak egy sorból
				if (sor >= 0) {
					// és addig, amíg érvényes sor választható
					if (sor + 1 < lemnyilv.táblázat.getRowCount()) {
						lemnyilv.módosításraMegjelenít(sor + 1);

						// változás szimbolizálása
						lemnyilv.filmMódosítvaDeAListábanNincsMentve = false;
						lemnyilv.újlemezmódosítva = false;

						// listából kiválasztás miatt módosításra gomb tiltása
						lemnyilv.módosítGomb.setEnabled(false);

						// KeyListener elérhetővé tétele a táblázaton
						lemnyilv.táblázat.setEnabled(true);
					}
				}
			} else if (e.getKeyCode() == KeyEvent.VK_UP) {
				// With no selection (-1) or on the top row, sor - 1 is negative and nothing
				// happens.
				int sor = lemnyilv.táblázat.getSelectedRow();
				// csak ha tudsz felfele menni
				if (sor - 1 >= 0) {
					lemnyilv.módosításraMegjelenít(sor - 1);

					// változás szimbolizálása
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
}
