/*
 * Shows the shared text context menu held by the LemezNyilvantarto instance when a popup-trigger
 * mouse event reaches an enabled component. Before showing it, records that component in
 * holJelentMegAMenü and enables or disables menu items from the component's text selection and the
 * system clipboard.
 */
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.text.JTextComponent;

public class JobbegérMenüMutatTartalom extends MouseAdapter {
	
	LemezNyilvantarto lemnyilv = null;
	
	public JobbegérMenüMutatTartalom(LemezNyilvantarto lny) { 
		 lemnyilv=lny;
	} 
	/**
	 * Both press and release are routed here because which of the two counts as the popup trigger
	 * differs between platforms.
	 */
	public void mousePressed(MouseEvent e) { 
	  menüMegjelenítés(e); 
	} 
	public void mouseReleased(MouseEvent e) { 
	  menüMegjelenítés(e); 
	} 
	private void menüMegjelenítés(MouseEvent e) { 
	  if (e.getComponent().isEnabled() && e.isPopupTrigger()) { // isEnabled ENGEDÉLYEZÉS
	                                                // isPopupTrigger: MENÜ 
		 lemnyilv.holJelentMegAMenü=e.getComponent(); // "honnan indítottuk a menüt"
		// If the clicked component is not a JTextComponent, the cast throws, item states stay as
		// they were, and the menu is still shown.
		try {
			// getSelectedText is null when nothing is selected, so the items at indices 0 and 1
			// follow whether a selection exists.
			if (((JTextComponent)lemnyilv.holJelentMegAMenü).getSelectedText()==null) {
				((JMenuItem)lemnyilv.szövMenüTartalom.getComponent(0)).setEnabled(false);
				((JMenuItem)lemnyilv.szövMenüTartalom.getComponent(1)).setEnabled(false);
				}
			else
				{
				((JMenuItem)lemnyilv.szövMenüTartalom.getComponent(0)).setEnabled(true);
				((JMenuItem)lemnyilv.szövMenüTartalom.getComponent(1)).setEnabled(true);
				}
			Clipboard vágólap=Toolkit.getDefaultToolkit().getSystemClipboard(); 
            try { 
            	// Van-e szöveg a vágólapon (beillesztés engedélyezése):
                Transferable clipData = vágólap.getContents(this);
                // Throws when the clipboard holds no string flavor, or when getContents returns
                // null; both land in the catch, which disables item 3.
                clipData.getTransferData(DataFlavor.stringFlavor);
                ((JMenuItem)lemnyilv.szövMenüTartalom.getComponent(3)).setEnabled(true);
	            } 
	        catch (Exception exc) 
	            { // nincs szöveg a vágólapon
	        	((JMenuItem)lemnyilv.szövMenüTartalom.getComponent(3)).setEnabled(false);
	            } 
			}
		catch(Exception exc)
			{} // nem szövegmezőben kattintottunk
		// Coordinates are relative to the clicked component.
		lemnyilv.szövMenüTartalom.show(e.getComponent(), e.getX(), e.getY()); 
	    }
	  } 
	}
