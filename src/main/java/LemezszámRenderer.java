import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Adds no behaviour over DefaultTableCellRenderer. One instance stamps every cell, so any per-cell
 * state set here would carry over to later cells.
 */
class LemezszámRenderer extends DefaultTableCellRenderer
    // rendereli a táblázatok celláit
{
    LemezszámRenderer ()
    {
    }

    public Component getTableCellRendererComponent
    (
        JTable tábla,
        Object érték,
        boolean kiválasztva,
        boolean fókuszált,
        int sor,
        int oszlop
    )
    {
        // The DefaultTableCellRenderer class is used
        // as a rubber stamp for rendering in JTable,
        // but differs slightly from other rubber stamp components
        // in that it is not meant to be used directly.
        return super.getTableCellRendererComponent (tábla,
                                                    érték,
                                                    kiválasztva,
                                                    fókuszált,
                                                    sor, oszlop);
    }
}
