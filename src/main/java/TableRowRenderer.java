/*
 * Builds the look of each table cell: the default rendering runs first, then a HTML tooltip is
 * attached when enabled, and the disc-number column is right-aligned. For the title column, the
 * tooltip looks up the film by the title and ID in the row and lists its fields under labels taken
 * from nyelvTömb. The note and content fields are cut at maxkarakter characters. Other columns get
 * only the title and a fixed localized line.
 */
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

// osztály, mely a táblázat sorainak megjelenítési paramétereit állítja
class TableRowRenderer extends DefaultTableCellRenderer {
	
	/**
	 * Must be set before the first render, since every cell call reads its column model, columns,
	 * table model and film list.
	 */
	LemezNyilvantarto lemnyilv = null; // referenciák a főosztályra
	// konstruktor
	public TableRowRenderer(LemezNyilvantarto lny) { lemnyilv = lny; }

	
	
	/**
	 * When false, each render sets the tooltip to null, which removes it.
	 */
	boolean engedelyezve = true; // engedélyezi-e a sugót, avagy sem...
	
	
	
	// aktiválja-e a sugót
	public void aktivál(boolean b) { engedelyezve = b; }
	
	
	
	
	/**
	 * The limit applies separately to the note and the content, and counts source characters, not
	 * HTML output; a newline counts as one.
	 */
	int maxkarakter = 1024; // max karakterszám a szinopszistól
	/**
	 * It is reset to 0 before each truncated loop.
	 */
	int aktkarakter = 0;    // aktuális karakterszám
	
	
	// sugó és igazítás beállítása
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// One instance renders every cell, so both the tooltip and the alignment are set
		// explicitly on every call; otherwise one cell's settings would carry over to the next.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (engedelyezve)
			setToolTipText(sugotOsszeallit(row, column));
		else
			setToolTipText(null);
		// Compares column objects by identity, with the view column index looked up in the column
		// model.
		if (lemnyilv.oszlopmodell.getColumn(column) == lemnyilv.lemezszámOszlop)
			setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		else
			setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

		return this; // ...amit beállított, szóval azt visssza is adja...
	}
	
	// tartalom alapján állítja a tooltipet
	protected String sugotOsszeallit(int row, int column) {
		String sugo = "";
		if (lemnyilv.címOszlop == lemnyilv.oszlopmodell.getColumn(column)) {
			// Reads the title as a String from model column 1 and the ID as an Integer from model
			// column 7, using the row index as passed in.
			Film f = lemnyilv.filmlista.keresCímID((String) lemnyilv.modell.getValueAt(row, 1),(Integer) lemnyilv.modell.getValueAt(row, 7));
			// When no film matches, the method returns the empty string.
			if (f != null) {
				// The fixed 600-wide table makes long text wrap instead of producing one very wide
				// tooltip.
				sugo = "<html><table width='600'><tr><td>";
				
				sugo += "<font size='+1' color='red'>";
				sugo += Szövegmanipuláció.HTMLSpecKarCsere(f.cím, true);
			
				if (!f.készítésÉve.equals(""))
					sugo += " <font size='-1' color='blue'>("+
				Szövegmanipuláció.HTMLSpecKarCsere(f.készítésÉve, true)+
						")</font>";
				sugo += "</font>";
			
				if (!f.eredetiCím.equals("")) {
					sugo += "<br><font color='black'>(";
					sugo += Szövegmanipuláció.HTMLSpecKarCsere(f.eredetiCím, true);
					sugo += ")</font>";
				}
				sugo += "<br>";
				
				sugo += "<font color='blue'>";
				// Each field follows one pattern: a blue label from nyelvTömb, two non-breaking
				// spaces, then the escaped value in black; the disc type is always shown and the
				// length only when non-empty.
				sugo += "<br>"+lemnyilv.nyelvTömb[275]+"&nbsp;&nbsp;";
				sugo += "</font><font color='black'>";
				sugo += Szövegmanipuláció.HTMLSpecKarCsere(f.lemezTípus, true)+"</font>";
				if (!f.filmhossz.equals("")) {
					sugo += "<font color='blue'>";
					sugo += "<br>"+lemnyilv.nyelvTömb[235]+"&nbsp;&nbsp;";
					sugo += "</font><font color='black'>";
					sugo += Szövegmanipuláció.HTMLSpecKarCsere(f.filmhossz, true)+"</font>";
				}
				sugo += "<font color='blue'>";
				sugo += "<br>"+lemnyilv.nyelvTömb[116]+"&nbsp;&nbsp;";
				sugo += "</font><font color='black'>";
				for (int i=0; i<f.műfaj.length; i++) {
					sugo += Szövegmanipuláció.HTMLSpecKarCsere(f.műfaj[i], true);
					// The comma goes only between items, so three genres give "a, b, c"; an empty
					// array leaves the label with no value.
					if (i!=f.műfaj.length-1)
						sugo += ", ";
				}
				sugo += "</font>";
				sugo += "<font color='blue'>";
				sugo += "<br>"+lemnyilv.nyelvTömb[61]+"&nbsp;&nbsp;";
				sugo += "</font><font color='black'>";
				for (int i=0; i<f.hangNyelv.length; i++) {
					sugo += Szövegmanipuláció.HTMLSpecKarCsere(
						f.hangNyelv[i]+" ("+f.hangformátum[i]+")", true);
					if (i!=f.hangNyelv.length-1)
						sugo += ", ";
				}
				sugo += "</font>";
				sugo += "<font color='blue'>";
				sugo += "<br>"+lemnyilv.nyelvTömb[62]+"&nbsp;&nbsp;";
				sugo += "</font><font color='black'>";
				for (int i=0; i<f.feliratok.length; i++) {
					sugo += Szövegmanipuláció.HTMLSpecKarCsere(
						f.feliratok[i], true);
					if (i!=f.feliratok.length-1)
						sugo += ", ";
				}
				sugo += "</font>";
				
				sugo += "<font color='blue'>";
				sugo += "<br>"+lemnyilv.nyelvTömb[63]+"&nbsp;&nbsp;";
				sugo += "</font><font color='black'>";
				for (int i=0; i<f.főszereplők.length; i++) {
					sugo += Szövegmanipuláció.HTMLSpecKarCsere(f.főszereplők[i], true);
					if (i!=f.főszereplők.length-1)
						sugo += ", ";
				}
				sugo += "</font>";
				
				sugo += "<font color='blue'>";
				sugo += "<br>"+lemnyilv.nyelvTömb[261]+"&nbsp;&nbsp;";
				sugo += "</font><font color='black'>";
				for (int i=0; i<f.rendezők.length; i++) {
					sugo += Szövegmanipuláció.HTMLSpecKarCsere(f.rendezők[i], true);
					if (i!=f.rendezők.length-1)
						sugo += ", ";
				}
				sugo += "</font>";
				
				sugo += "<font color='blue'>";
				sugo += "<br>"+lemnyilv.nyelvTömb[262]+"&nbsp;&nbsp;";
				sugo += "</font><font color='black'>";
				for (int i=0; i<f.készítők.length; i++) {
					sugo += Szövegmanipuláció.HTMLSpecKarCsere(f.készítők[i], true);
					if (i!=f.készítők.length-1)
						sugo += ", ";
				}
				sugo += "</font>";

				sugo += "<br>";
				sugo += "<font color='blue'>";
				sugo += "<br>"+lemnyilv.nyelvTömb[260]+"&nbsp;&nbsp;";
				sugo += "</font><font color='black'>";
				aktkarakter = 0;
				for (int i=0; i<f.megjegyzés.length(); i++) {
					// With maxkarakter 1024, a 1500-character note appends 1024 characters, then "
					// ..." at i=1024; a note of exactly 1024 characters ends the loop with no
					// ellipsis.
					if (aktkarakter>=maxkarakter) {
						sugo += " ...";
						break;
					}
					// A newline becomes a line break; every other character is escaped one at a
					// time.
					if (f.megjegyzés.charAt(i)=='\n')
						sugo += "<br>";
					else
						sugo += Szövegmanipuláció.HTMLSpecKarCsere(f.megjegyzés.charAt(i), true);
					aktkarakter++;
				}
				sugo += "</font>";
				
				sugo += "<br>";
				sugo += "<font color='blue'>";
				sugo += "<br>"+lemnyilv.nyelvTömb[64]+"&nbsp;&nbsp;";
				sugo += "</font><font color='black'>";
				aktkarakter = 0;
				for (int i=0; i<f.tartalom.length(); i++) {
					if (aktkarakter>=maxkarakter) {
						sugo += " ...";
						break;
					}
					if (f.tartalom.charAt(i)=='\n')
						sugo += "<br>";
					else
						sugo += Szövegmanipuláció.HTMLSpecKarCsere(f.tartalom.charAt(i), true);
					aktkarakter++;
				}
				sugo += "</font>";
				
				sugo += "</td></tr></table></html>";
			}
		} else {
			// For any column except the title, shows the escaped title from model column 1 and the
			// fixed bold-italic text nyelvTömb[213].
			sugo = "<html><font size='+1' color='red'>"+
						Szövegmanipuláció.HTMLSpecKarCsere((String) lemnyilv.modell.getValueAt(row, 1), true)+"</font><br><br><i><b>"+lemnyilv.nyelvTömb[213]+"</b></i></html>";
		}
		return sugo;
	}
}
