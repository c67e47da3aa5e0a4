/*
 * Table cell editor that edits a cell through the combo box given to its constructor;
 * DefaultCellEditor hands the cell value to that box.
 */
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

class LemezszámEditor extends DefaultCellEditor implements Runnable
    // A táblázat egy cellájában levő ComboBox valójában szerkeszthető cellaként működik
{
    public LemezszámEditor (JComboBox jc)
    {
        super (jc);
    }

    public Component getTableCellEditorComponent (JTable tábla,
                                                  Object érték,
                                                  boolean kiválasztva,
                                                  int sor, int oszlop)
    {
        Component szerkesztőmező;
        szerkesztőmező =
            super.getTableCellEditorComponent (tábla, érték, kiválasztva, sor, oszlop);
        // Queues run to execute later on the event dispatch thread, after the editor component has
        // been returned and placed in the table.
        SwingUtilities.invokeLater (this);
        return szerkesztőmező;
    }

    public void run ()
    {
    }
}
