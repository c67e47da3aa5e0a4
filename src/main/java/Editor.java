/*
 * Table cell editor on a text field that selects the field's whole text when editing starts, by
 * queueing itself to run after the component is prepared.
 */
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

class Editor extends DefaultCellEditor implements Runnable
{
	Editor() { super(new JTextField()); }
	
	@Override
	public Component getTableCellEditorComponent(JTable tábla, Object érték, boolean kiválasztva, int sor, int oszlop)
	{
		Component szerkesztőmező = super.getTableCellEditorComponent(tábla, érték, kiválasztva, sor, oszlop);
		// Deferred to the event thread so selection happens after the table receives and installs
		// the returned component.
		SwingUtilities.invokeLater(this);
		return szerkesztőmező;
	}
	
	public void run()
	{
		((JTextField)getComponent()).selectAll();
	}
}
