/*
 * Renders table cells like the default label renderer, except that the cell text sits centered
 * relative to the icon rather than after it.
 */
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class Renderer extends DefaultTableCellRenderer {
    Renderer() {
        setHorizontalTextPosition(CENTER);
    }   // Renderer()
    @Override
    public Component getTableCellRendererComponent(JTable tábla, Object érték,
                                        boolean kiválasztva, boolean fókuszált,
                                        int sor, int oszlop) {
        // Forwards every argument unchanged, so what the cell shows is exactly the superclass's
        // result.
        return super.getTableCellRendererComponent(tábla, érték, kiválasztva, fókuszált, sor, oszlop);
    }   // getTableCellRendererComponent()
}   // class Renderer extends DefaultTableCellRenderer
