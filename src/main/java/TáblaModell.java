import java.text.Collator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

// táblázatmodell módosítása szerkesztési lehetőségek ki- illetve
// bekapcsolásához
public class TáblaModell extends DefaultTableModel implements TableModelListener {

	LemezNyilvantarto lemnyilv = null; // referenciák a főosztályra

	/**
	 * The listener is registered after super(), so construction events never reach tableChanged
	 * while lemnyilv is still null.
	 */
	TáblaModell(LemezNyilvantarto lny, int sorok, int oszlopok) {
		super(sorok, oszlopok);
		addTableModelListener(this);
		lemnyilv = lny;
	}

	// a sorok plusz infóit tartalmazó lista
	LinkedList pluszInfo = new LinkedList();

	// a modell a metódus közben hívja saját magát, ezért ehhez
	// lesz egy lokális védelmi változó
	private boolean rendezés = false;

	private Collator collator = Collator.getInstance();

	/**
	 * The array's last element becomes the row's plus info. The model cuts rows to the column
	 * count, so in an array one longer than the columns that element is kept only in pluszInfo.
	 */
	public void insertRow(int r, Object[] o) {
		pluszInfo.add(r, o[o.length - 1]);
		super.insertRow(r, o);
	}

	public void removeRow(int r) {
		// pluszInfo is updated first, so a bad index throws before the table changes.
		pluszInfo.remove(r);
		super.removeRow(r);
	}

	// az oszlopszámon túli index a sor plusz infóját adja vissza
	public Object getValueAt(int r, int c) {
		if (c >= getColumnCount())
			return pluszInfo.get(r);
		return super.getValueAt(r, c);
	}

	public void moveOneRow(int row, int to) {
		// After the removal, to is the final index, which matches moveRow putting the moved row at
		// to.
		Object o = pluszInfo.remove(row);
		pluszInfo.add(to, o);
		super.moveRow(row, row, to);
	}

	// mit csinál, ha a modell meghívja saját magát a táblázat sorainak változása esetén...
	public void tableChanged(TableModelEvent tme) {
		// film számolása...
		int h = 0;
		// With no list yet, the count is 0.
		if (lemnyilv.filmlista != null)
			h = lemnyilv.filmlista.hossz();
		// ...és kiírása
		lemnyilv.listaHossza.setText(lemnyilv.listaHosszSzövege(h));
		String típus = new String();
		tme.getFirstRow();
		int oszlop = tme.getColumn();
		switch (tme.getType()) {
		case (TableModelEvent.INSERT) : {
			típus = "i";
			break;
		}
		case (TableModelEvent.UPDATE) : {
			típus = "u";
			break;
		}
		case (TableModelEvent.DELETE) : {
			típus = "d";
			break;
		}
		}

		if (típus.equals("i")) {
			switch (oszlop) {
				case (0) : {
					break;
				}
			}
		}

		if (típus.equals("u")) {
		}

		if (típus.equals("d")) {
		}
	}

	// táblázat celláinak szerkeszthetőségét itt lehet törölni, ha kell
	public boolean isCellEditable(int sor, int oszlop) {
		// adat megváltoztatásához szükségeltetik a boolean visszatérési
		// érték
		return false;
	}

	// rendez: lemnyilv.rendezőoszlop szerint, ha az értéke nem null, bináris
	// beszúrásos rendezéssel; lemnyilv.növekvő adja az irányt

	protected void rendez() {
		// ne legyen olyan eset, hogy egyszerre több fut
		if (!rendezés && lemnyilv.rendezőoszlop != null) {
			// Moves fire events back into the model; the flag stops a nested call from sorting
			// again.
			rendezés = true;
			// This is the live data vector. Before step i, rows 0..i-1 are sorted and row i is
			// placed among them. For example, ascending with prefix A,C,D and row B: mid 1 (C)
			// sends it left, mid 0 (A) sends it right, and B lands at 1.
			Vector sorok = getDataVector();
			for (int i = 0; i < getRowCount(); i++) {
				Vector sor = (Vector) sorok.elementAt(i);
				// bináris keresés az intervallumhoz
				int kezdőindex = 0;
				int végindex = i;
				int újindex = (kezdőindex + végindex) >> 1;
				while (végindex > kezdőindex) {
					// The XOR flips the branch for descending order. nagyobb also flips its
					// tie-breakers, so ties stay ascending by column 1, then column 0, in both
					// directions.
					if (!lemnyilv.növekvő ^ nagyobb(sor, (Vector) sorok.elementAt(újindex)))
						kezdőindex = újindex + 1;
					else
						végindex = újindex;
					újindex = (kezdőindex + végindex) >> 1;
				}
				moveOneRow(i, újindex);
			}
			// One whole-table event is fired after all moves.
			newDataAvailable(new TableModelEvent(this));
			rendezés = false;
		}
	}

	// egyezés esetén az 1., majd a 0. oszlop szerint dönt
	private boolean nagyobb(Vector ez, Vector ennél) {
		// Cells are compared by toString with the default-locale collator; a null cell throws.
		boolean n1 = collator.compare(
				ez.elementAt(lemnyilv.rendezőoszlop.getModelIndex()).toString(), 
				ennél.elementAt(lemnyilv.rendezőoszlop.getModelIndex()).toString()) > 0;
		boolean n2 = collator.compare(
				ez.elementAt(lemnyilv.rendezőoszlop.getModelIndex()).toString(),
				ennél.elementAt(lemnyilv.rendezőoszlop.getModelIndex()).toString()) < 0;
		if (n1)
			return true;
		if (n2)
			return false;
		if (lemnyilv.növekvő) {
			int c = collator.compare(
					ez.elementAt(1).toString(), 
					ennél.elementAt(1).toString());
			if (c > 0)
				return true;
			if ( c < 0)
				return false;
			return collator.compare(
					ez.elementAt(0).toString(),
					ennél.elementAt(0).toString()) > 0;
		}
		else {
			int c = collator.compare(
					ez.elementAt(1).toString(), 
					ennél.elementAt(1).toString());
			if (c < 0)
				return true;
			if ( c > 0)
				return false;
			return collator.compare(
					ez.elementAt(0).toString(),
					ennél.elementAt(0).toString()) < 0;
		}
	}
}
