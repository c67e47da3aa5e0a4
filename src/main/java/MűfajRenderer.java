/*
 * A DefaultTableCellRenderer that centres the text position relative to its icon when it is built.
 * Its render method hands all arguments unchanged to the superclass.
 */
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cellamegjelenítő középre igazított szövegpozícióval.
 */
class MűfajRenderer extends DefaultTableCellRenderer {
   
    MűfajRenderer() {
        setHorizontalTextPosition(SwingConstants.CENTER);
    }
   
    public Component getTableCellRendererComponent(JTable tábla, Object érték, 
        boolean kiválasztva, boolean fókuszált, int sor, int oszlop) {
        return super.getTableCellRendererComponent(
            tábla, érték, kiválasztva, fókuszált, sor, oszlop);
    }
}
