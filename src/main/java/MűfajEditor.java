/*
 * A DefaultCellEditor built on a JComboBox. Each time editing starts it returns the superclass
 * editor component and queues its own run() on the Swing event thread, where run() has an empty
 * body.
 */
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Legördülő listás cellaszerkesztő.
 */
class MűfajEditor extends DefaultCellEditor implements Runnable {
    public MűfajEditor(JComboBox jc) {
        super(jc);
    }
   
    /**
     * Visszaadja a szerkesztőmezőt, és későbbre ütemezi a run() hívását.
     */
    public Component getTableCellEditorComponent(JTable tábla,
        Object érték, boolean kiválasztva, int sor, int oszlop)
     {
        Component szerkesztőmező =
            super.getTableCellEditorComponent(
                tábla, érték,kiválasztva, sor, oszlop);
        SwingUtilities.invokeLater(this);
        return szerkesztőmező;
    }

    public void run() { }
}
