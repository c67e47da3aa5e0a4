/*
 * Builds a modal search dialog over the owner's film table, with a search field, a
 * regular-expression option, field checkboxes, action buttons and a result-count label. The search
 * button sends the text and flags to filmlista.Kereses and narrows the shared table model to the
 * rows whose identifier and title match a returned pair. Because it only removes rows, each later
 * search filters what the previous one left. The reset button reloads the full table after the
 * owner's unsaved-changes prompt allows it, and closing or hiding only makes the dialog invisible.
 */
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class KeresesAblak extends 
 Dialog 
 {
	 
	/**
	 * Shared program state that every nested class reads; it must be set before KeresesOldal is
	 * built.
	 */
	LemezNyilvantarto lemnyilv = null;
	KeresesOldal kereses;
	
	
	/**
	 * Hides instead of disposing, so the dialog keeps its field values and checkbox states for the
	 * next time it is shown.
	 */
	class Becsuk extends WindowAdapter 
	               {
	                public void windowClosing(WindowEvent e) 
	                          { setVisible(false); }
	               }
    
	/** A keresési feltételek panelje */
    public class KeresesOldal extends 
    	JPanel 
    	{
		JLabel lkeresendo,lfigyelem,lelemszam;
		JTextField tkeresendo;
		JButton keresesGomb,visszaallitGomb, elrejtGomb;
		JCheckBox azonCB, cimCB, foszereploCB, tartalomCB, regexpCB, eredcímCB, rendezőCB, készítévCB,megjCB, műfajCB, filmhosszCB, mindCB, lemtípusCB;
		JPanel munkafelulet = new JPanel();
		JPanel valasztogombokPanel;
        
	     /**
	      * Reads lemnyilv.nyelvTömb through the enclosing instance, so it only works after the
	      * outer constructor has assigned lemnyilv.
	      */
	     public KeresesOldal()
	          {
	          munkafelulet.setLayout(new GridBagLayout());
              // One constraints object serves every row: each row raises gridy by one and mostly
              // spans two columns, and blank-label rows act as vertical spacers.
              GridBagConstraints C = new GridBagConstraints();
	           C.gridy = 0;
	           C.gridx = 0;
	           C.gridwidth = 2;
	           munkafelulet.add(new JLabel(" "), C);
	           // 1. SOR
	           C.gridy++;
	           C.gridx = 0;
	           C.gridwidth = 2;
	           JPanel keresőszövegPanel = new JPanel();
	           keresőszövegPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));
	           lkeresendo = new JLabel(lemnyilv.nyelvTömb[195]);
	           lkeresendo.setMinimumSize(new Dimension(130, 20));
	           keresőszövegPanel.add(lkeresendo);
	           tkeresendo= new JTextField();
	           tkeresendo.setToolTipText(lemnyilv.nyelvTömb[196]);
	           tkeresendo.setPreferredSize(new Dimension(200, 22));
	           tkeresendo.setMinimumSize(new Dimension(200, 22));
	           // Jobb egérgombos menü hozzákötése:
	           tkeresendo.addMouseListener(new JobbegérMenüMutatTartalom(lemnyilv));
	           keresőszövegPanel.add(tkeresendo);  
	           regexpCB = new JCheckBox(lemnyilv.nyelvTömb[228]);
	           regexpCB.setToolTipText(lemnyilv.nyelvTömb[229]);
	           keresőszövegPanel.add(regexpCB);
	           // Beillesztem:
	           munkafelulet.add(keresőszövegPanel, C);
	           // 2. SOR
	           C.gridy++;
	           C.gridx = 0;
	           C.gridwidth = 2;
	           valasztogombokPanel = new JPanel();
	           valasztogombokPanel.setBorder(BorderFactory.createTitledBorder(lemnyilv.nyelvTömb[212]));
	           // Zero rows with four columns lets the grid grow as needed; the twelve checkboxes
	           // fill three rows of four, and their order of adding sets their positions, not
	           // their order of creation.
	           valasztogombokPanel.setLayout(new GridLayout(0,4));

	           /* CheckBoxokat létrehozom */
	           azonCB = new JCheckBox(lemnyilv.nyelvTömb[227]);
	           cimCB = new JCheckBox(lemnyilv.nyelvTömb[197]);
	           foszereploCB = new JCheckBox(lemnyilv.nyelvTömb[198]);
	           tartalomCB = new JCheckBox(lemnyilv.nyelvTömb[199]);
	           eredcímCB = new JCheckBox(lemnyilv.nyelvTömb[263]);
	           rendezőCB = new JCheckBox(lemnyilv.nyelvTömb[264]);
	           készítévCB = new JCheckBox(lemnyilv.nyelvTömb[265]);
	           megjCB = new JCheckBox(lemnyilv.nyelvTömb[266]);
	           műfajCB= new JCheckBox(lemnyilv.nyelvTömb[267]);
	           filmhosszCB= new JCheckBox(lemnyilv.nyelvTömb[268]);
	           mindCB= new JCheckBox(lemnyilv.nyelvTömb[269]);
	           lemtípusCB= new JCheckBox(lemnyilv.nyelvTömb[274]);
	           
	           /* CheckBoxokat valasztogombokPanelhez hozzáfűzöm */
	           valasztogombokPanel.add(azonCB);
	           valasztogombokPanel.add(cimCB);
	           valasztogombokPanel.add(eredcímCB);
	           valasztogombokPanel.add(lemtípusCB);
	           valasztogombokPanel.add(készítévCB);
	           valasztogombokPanel.add(filmhosszCB);
	           valasztogombokPanel.add(műfajCB);
	           valasztogombokPanel.add(foszereploCB);
	           valasztogombokPanel.add(rendezőCB);
	           valasztogombokPanel.add(tartalomCB);
	           valasztogombokPanel.add(megjCB);
	           valasztogombokPanel.add(mindCB);
	           munkafelulet.add(valasztogombokPanel, C);
	           // 3. sor
	           C.gridy++;
	           C.gridx = 0;
	           C.gridwidth = 2;
	           munkafelulet.add(new JLabel(" "), C);
	           // 4. sor
	           C.gridy++;
	           C.gridx = 0;
	           C.gridwidth = 2;
	           JPanel akciógombokPanel = new JPanel();
	           akciógombokPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));
	           keresesGomb = new JButton(lemnyilv.nyelvTömb[200]);
	           keresesGomb.addActionListener(new KeresListener());
	           keresesGomb.setToolTipText(lemnyilv.nyelvTömb[270]);
	           lemnyilv.opaqueBeállítás(keresesGomb,false);
	           akciógombokPanel.add(keresesGomb);
	           visszaallitGomb = new JButton(lemnyilv.nyelvTömb[201]);
	           visszaallitGomb.addActionListener(new VisszaListener());
	           lemnyilv.opaqueBeállítás(visszaallitGomb,false);
	           akciógombokPanel.add(visszaallitGomb);
	           elrejtGomb= new JButton(lemnyilv.nyelvTömb[226]);
	           elrejtGomb.addActionListener(new ElrejtListener());
	           lemnyilv.opaqueBeállítás(elrejtGomb,false);
	           akciógombokPanel.add(elrejtGomb);
	           // Beillesztem:
	           munkafelulet.add(akciógombokPanel, C);
	           // 5. sor
	           C.gridy++;
	           C.gridx = 0;
	           C.gridwidth = 2;
	           munkafelulet.add(new JLabel(" "), C);
	           // 6. sor
	           C.gridy++;
	           C.gridx = 0;
	           C.gridwidth = 2;
	           munkafelulet.add(new JLabel(" "), C);
	           // 7. sor
	           C.gridy++;
	           C.gridx = 0;
	           // gridwidth is not reset here, so this row keeps the span of two from the row
	           // before.
	           lelemszam = new JLabel(" ");
	           lelemszam.setMinimumSize(new Dimension(150, 22));
	           lelemszam.setPreferredSize(new Dimension(150, 22));
	           munkafelulet.add(lelemszam, C);
	           // 8. sor
	           C.gridy++;
	           C.gridx = 0;
	           C.gridwidth = 2;
	           munkafelulet.add(new JLabel(" "), C);
	           // 9. sor
	           C.gridy++;
	           C.gridx = 0;
	           C.gridwidth = 2;
	           munkafelulet.add(new JLabel(" "), C);
	           // 10. sor
	           C.gridy++;
	           C.gridx = 0;
	           lfigyelem = new JLabel(lemnyilv.nyelvTömb[202]);
	           munkafelulet.add(lfigyelem, C);
	           add(munkafelulet, "North");
	           hátteretbeállít();
	        } 
	     // Háttér beállítása:
	     public void hátteretbeállít() {
	    	 // Recolors only one level at a time: the panel's own children, the children of
	    	 // munkafelulet and the checkboxes in the selection grid.
	    	 Component comps[] = getComponents();
	    	 for (int i=0; i<comps.length; i++) {
	    		 comps[i].setBackground(lemnyilv.dialogHáttérszín);
	    		 }
	    	 comps = munkafelulet.getComponents();
	    	 for (int i=0; i<comps.length; i++) {
	    		 comps[i].setBackground(lemnyilv.dialogHáttérszín);
	    		 }
	    	 comps = valasztogombokPanel.getComponents();
	    	 for (int i=0; i<comps.length; i++) {
	    		 comps[i].setBackground(lemnyilv.dialogHáttérszín);
	    		 }
	    	 // regexpCB sits inside the search-text panel, one level deeper than the loops above
	    	 // reach, so it is colored on its own.
	    	 regexpCB.setBackground(lemnyilv.dialogHáttérszín);
	    	 this.setBackground(lemnyilv.dialogHáttérszín);
	    	 }
		 /**
		  * Filters the table rows in place to the search hits and shows how many remain.
		  */
		 class KeresListener implements ActionListener 
          {
        	public void actionPerformed (ActionEvent e) 
        		{
        		// Addig nem indul:
        		if (tkeresendo.getText().equals("")) // nincs keresendő szöveg
        		{
        			return;
        		}
        		if (!(azonCB.isSelected() || cimCB.isSelected() || foszereploCB.isSelected() || tartalomCB.isSelected() || eredcímCB.isSelected() || készítévCB.isSelected() || filmhosszCB.isSelected() || műfajCB.isSelected() || rendezőCB.isSelected() || megjCB.isSelected() || lemtípusCB.isSelected() || mindCB.isSelected()))
        			{
        			// nem keres semmire???
        			return;
        			}
        		// The result alternates identifier and title, so index j holds an identifier and
        		// j+1 its title; null means no hit.
        		String [] azonositokEsCimek=lemnyilv.filmlista.Kereses(tkeresendo.getText(),azonCB.isSelected(),cimCB.isSelected(),foszereploCB.isSelected(),tartalomCB.isSelected(),eredcímCB.isSelected(),készítévCB.isSelected(),filmhosszCB.isSelected(),műfajCB.isSelected(),rendezőCB.isSelected(),megjCB.isSelected(),mindCB.isSelected(),lemtípusCB.isSelected(),regexpCB.isSelected());
        		// Ha nincs ilyen:
        		if (azonositokEsCimek==null) {
        			// Empties the table by removing rows from the last to the first.
        			for(int j = lemnyilv.modell.getRowCount()-1; j>=0 ; j--)
	        	    	lemnyilv.modell.removeRow(j);
        			lelemszam.setText(lemnyilv.nyelvTömb[203]);
        			return;
        			}
	        	// A találatok (azonosító, cím párok) sorindexeit gyűjti össze
	        	Vector sorok=lemnyilv.modell.getDataVector();
	        	int[] ind;
        		// At most one table row is expected for each returned pair.
        		ind = new int[azonositokEsCimek.length/2];
        		int szaml = 0;
	        	for (int i=0;i<lemnyilv.modell.getRowCount();i++) {
	        		Vector sor=(Vector)sorok.elementAt(i);
	        		// The break records each table row at most once, even if it matches more than
	        		// one pair.
	        		for (int j=0 ; j<azonositokEsCimek.length;j=j+2) {
	        			if (sor.elementAt(0).equals(azonositokEsCimek[j]) && sor.elementAt(1).equals(azonositokEsCimek[j+1])) {
	        				// Ez alatt volt, berakja a számok közé:
	        				ind[szaml]=i;
	        				szaml++;
	        				break;
	        				}
	        			}
	        		}
        		
        		// Most törölgeti, ami nem volt:
        		for(int j = lemnyilv.modell.getRowCount()-1; j>=0 ; j--) {
        			boolean van = false;
	        		for (int i=0; i<szaml; i++) {
	        			if (j == ind[i]) { 
	        				van = true;
	        				break; 
	        				} 
	        			}
	        		// Ha j a találatok között van, nem törli:
	        		if (!van) {
	        			lemnyilv.modell.removeRow(j);
	        			}
        			}
	        	// Beírja, hogy hány darab élemet talált:
	        	lelemszam.setText(lemnyilv.nyelvTömb[204]+lemnyilv.modell.getRowCount());
	        	} 
        	
        	/**
        	 * Returns false without changing anything when the owner's unsaved-changes check
        	 * answers true. Otherwise clears the edit flags, rebuilds every table row from
        	 * filmlista, restores the header, reloads the form elements, makes them inactive and
        	 * returns true.
        	 */
        	private boolean KeresesElott() {
	   			// Ha módosított valamit, de nem mentette:
	   			// Figyelmezteti, hogy vagy mentse, vagy vesszen:
	   			// Ha minden oké:
	   			if (lemnyilv.MódosításRiasztásÉsNemÉrdekli()) return false;
	   			else {	 	   		
	   				lemnyilv.újfilme=false;
	   				lemnyilv.kiválasztottFilmetMódosít=false;
	   				lemnyilv.újlemezmódosítva=false;
	   				// Még nem volt módosítás ezen a téren
	   				// Hogy ne hibásodjon a tábla szerkezete
	   				lemnyilv.táblázatTörlés();
	   				
	   				for (int g=0;g<lemnyilv.filmlista.hossz();g++) {
							Integer id = lemnyilv.filmlista.ertek(g).id;
							// An entry with id -1 gets maxID()+1, written back into the list
							// before its row is built, so the row and the list carry the same id.
							if (id.intValue()==-1)
								{
								// 'rakjuk hozzá a maxhoz
								id = lemnyilv.filmlista.maxID()+1;
								lemnyilv.filmlista.ertek(g).id=id;
								}
							// Column order is identifier, title, disc number as text, genre,
							// quality, date, holder and id; KeresListener matches hits against
							// columns 0 and 1 only.
							Object[] o = { lemnyilv.filmlista.ertek(g).azonosító, lemnyilv.filmlista.ertek(g).cím, new Integer(lemnyilv.filmlista.ertek(g).lemezSzám.intValue()).toString(), lemnyilv.filmlista.ertek(g).műfaj, lemnyilv.filmlista.ertek(g).minőség, lemnyilv.filmlista.ertek(g).dátum, lemnyilv.filmlista.ertek(g).kinélVan, id };
							lemnyilv.modell.insertRow(lemnyilv.modell.getRowCount(), o);   
		 					}
					lemnyilv.táblaFejlécVisszaállítás();
					lemnyilv.táblázat.getTableHeader().repaint();
					lemnyilv.táblázat.setEnabled(true);
		    		// Takarít:
					lemnyilv.Takarítás();
			    	lemnyilv.elemeketBetölt();
		    		// Inaktívvá teszi
 					lemnyilv.inaktívváTesz();
					return true;
		  			}
        		} 
        	} 
	 /**
	  * Restores the full table after a search, unless the owner's unsaved-changes check answers
	  * true.
	  */
	 class VisszaListener implements ActionListener 
	      {
	       public void actionPerformed (ActionEvent e) 
	            {
	        	// mentés-e?
	  			// módosítva?
	  			// Ha módosított valamit, de nem mentette:
	  			// Figyelmezteti, hogy vagy mentse, vagy vesszen:
	  			// Ha minden oké:
	  			if (lemnyilv.MódosításRiasztásÉsNemÉrdekli()) return;	
	          	// Ha volt mentés akkor igen a válasz...
	            try {
	            	// When fájl is null, the call throws, the catch leaves mentve unchanged and
	            	// the reset continues.
	            	if (lemnyilv.fájl.equals("")) lemnyilv.mentve=false;
	            	else lemnyilv.mentve=true;
	            	}
	            catch (Exception ex) {;} // nincs megnyitott fájl
	          	lemnyilv.újfilme=false;
	          	// Reloading refills the rows that earlier searches removed; the count label is
	          	// then blanked because no filter applies.
	          	lemnyilv.TáblázatotÚjratölt();
					// Előzőleg, ezt nem hozzuk vissza:
				lemnyilv.filmMódosítvaDeAListábanNincsMentve=false;
				 		
				lemnyilv. újlemezmódosítva=false;
				lemnyilv.táblázat.setEnabled(true);
			    // Mindent levesz* 
	          	lelemszam.setText(" ");
	           	} 
	        	}
	     class ElrejtListener implements ActionListener 
	     {
	         /**
	          * Must be qualified: this listener is nested in the panel, so an unqualified
	          * setVisible would hide the panel instead of the dialog.
	          */
	         public void actionPerformed (ActionEvent e) 
	   	         	{ KeresesAblak.this.setVisible(false); } 
	     } // elrejtListener
	 } 
	 
	/**
	 * The third argument makes the dialog modal to the owner's frame.
	 */
	public KeresesAblak(LemezNyilvantarto lny)
		{
		super (lny.keret,"",true);
		lemnyilv=lny;
		setTitle(lemnyilv.nyelvTömb[150]);
		addWindowListener(new Becsuk());
		// Has to come after lemnyilv is assigned, because the panel's constructor reads it.
		kereses = new KeresesOldal();
		lemnyilv.ablakméretÁllítás(this,600,325);
		add(kereses);
		}
	
	// Háttér beállítása
	public void hátteretbeállít() {
		// Only valid once the constructor has created kereses.
		kereses.hátteretbeállít();
		}
 }
