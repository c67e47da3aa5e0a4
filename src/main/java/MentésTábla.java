/*
 * Handles a "save as" action on the shared LemezNyilvantarto. It lets the user pick a target file,
 * forces the ".jlel" extension and asks about overwriting until the user confirms or cancels. It
 * then asks a yes/no question and hands the original name, the new name and that answer to a
 * MentTáblaVárAblak, which does the save. That window's failure flags are turned into exceptions.
 * An I/O or runtime failure shows a warning, while any other caught exception returns quietly. On
 * every normal return and every caught exception, the registry's fájl field ends up holding the
 * name it had on entry.
 */
import soldezo.kivetelek.BemenetKimenetHiba;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class  MentésTábla  implements ActionListener {

    /**
     * Shared registry whose public fields (fájl, jelenlegiKönyvtár, újlemezmódosítva, táblázat,
     * nyelvTömb) this handler reads and writes directly.
     */
    LemezNyilvantarto diskRegistry;

    private void initFields() {
        diskRegistry = null;
    }

    public MentésTábla(LemezNyilvantarto lny) {
        initFields();
        diskRegistry=lny;
    }

    /**
     * Mentés más névvel gomb eseménye.
     * Lekéri a mentési fájl nevét és elmenti azon
     * a lemeztömböt.
     */
    public void actionPerformed(ActionEvent e)
    {
        // When this call returns true the action stops before any dialog opens and before fájl is
        // touched.
        if (diskRegistry.MódosításRiasztásÉsNemÉrdekli()) return;

        // Kept so that every exit path can put fájl back, because the dialogs overwrite it while a
        // target is being chosen.
        String eredetiFájl=diskRegistry.fájl;
        try
        {
            JFileChooser fájlkiválasztó=new JFileChooser();
            fájlkiválasztó.setCurrentDirectory(diskRegistry.jelenlegiKönyvtár);
            fájlkiválasztó.setMultiSelectionEnabled(false);
            fájlkiválasztó.setFileFilter(diskRegistry.újszűrő);

            int eredmény=fájlkiválasztó.showSaveDialog(diskRegistry.getRootPane());
            if (eredmény!=JFileChooser.APPROVE_OPTION)
                return;

            // Remembers the folder the user browsed to, so the next file dialog on the registry
            // starts there.
            diskRegistry.jelenlegiKönyvtár=new java.io.File(fájlkiválasztó.getCurrentDirectory().toString());
            diskRegistry.fájl=new String(fájlkiválasztó.getSelectedFile().getAbsolutePath());
            // The suffix check is case-sensitive: "C:\d\lista" becomes "C:\d\lista.jlel",
            // "lista.jlel" is kept, but "LISTA.JLEL" becomes "LISTA.JLEL.jlel".
            if (!diskRegistry.fájl.endsWith(".jlel"))
                diskRegistry.fájl+=".jlel";

            java.io.File f=new java.io.File(diskRegistry.fájl);
            // The same chooser is shown again on each "no", and every new choice is re-checked.
            // The loop ends by break on "yes", by return on cancel, or when the chosen file does
            // not exist.
            while (f.exists())
            {
                //Kérdezzuk tőle felülírja-e a fájlt.
                IgenNemKérdésAblak ea=new IgenNemKérdésAblak(diskRegistry
                        ,diskRegistry.nyelvTömb[54]+
                              diskRegistry.fájl+diskRegistry.nyelvTömb[55]
                        ,280,80);
                boolean igenGombraKatt=ea.megjelenít();
                if (igenGombraKatt)
                {
                    break;
                }
                else
                {
                    //Ha nem erősítette meg hogy felül akarja-e írni, akkor kell egy új fájl.
                    int eredmény2=fájlkiválasztó.showSaveDialog(diskRegistry.getRootPane());
                    if (eredmény2!=JFileChooser.APPROVE_OPTION)
                    {
                        // fájl was already overwritten by an earlier choice, so it must be
                        // restored before leaving.
                        diskRegistry.fájl=eredetiFájl;
                        return;
                    }
                    else
                    {
                        diskRegistry.jelenlegiKönyvtár=new java.io.File(fájlkiválasztó.getCurrentDirectory().toString());
                        diskRegistry.fájl=new String(fájlkiválasztó.getSelectedFile().getAbsolutePath());
                        if (!diskRegistry.fájl.endsWith(".jlel")) diskRegistry.fájl+=".jlel";
                        //Újra megnézzük, létezik-e a választott fájl.
                        f = new java.io.File(diskRegistry.fájl);
                    }
                }
            }


            IgenNemKérdésAblak ea2=new IgenNemKérdésAblak(diskRegistry
                        ,diskRegistry.nyelvTömb[345]
                        ,280,80);
            // The yes/no answer becomes the third argument of the save window.
            boolean képekkel=ea2.megjelenít();
            MentTáblaVárAblak va=new MentTáblaVárAblak(diskRegistry);
            // The save window receives both the original and the new file name and sets
            // voltKivétel or voltMemHiba when it fails.
            va.megjelenít(eredetiFájl,diskRegistry.fájl,képekkel);
            // Rethrown as BemenetKimenetHiba so that the first catch shows the standard warning
            // and restores fájl.
            if (va.voltKivétel)
            {
                va.dispose();
                throw new BemenetKimenetHiba("");
            }
            // The memory case shows its own message and then throws a plain Exception. That lands
            // in the last catch, so no second warning dialog appears.
            if (va.voltMemHiba) {
                va.dispose();
                ÜzenetAblak üa = new ÜzenetAblak(diskRegistry,
                                                    diskRegistry.keret,
                                                    "<html><b>"+diskRegistry.nyelvTömb[348]+
                                                    "</b><br>"+
                                                    diskRegistry.nyelvTömb[349]+"</html>"
                                                    );
                üa.setVisible(true);
                üa.dispose();
                üa=null;
                throw new Exception("");
            }
            
            va.dispose();
            
           
            // After a successful save the field goes back to the original name, so the title bar
            // built next shows that name rather than the one just written.
            diskRegistry.fájl=eredetiFájl;
            if (!diskRegistry.applet_e)
                diskRegistry.keret.setTitle(diskRegistry.címsor+"("+diskRegistry.fájl+")");

            // Clears the modified flag, then calls Takarítás and inaktívváTesz before enabling the
            // table again.
            diskRegistry.újlemezmódosítva=false;

            diskRegistry.Takarítás();
            
            diskRegistry.inaktívváTesz();
            diskRegistry.táblázat.setEnabled(true);

        }
        catch (BemenetKimenetHiba | RuntimeException bkh)
        {
            // Runtime exceptions from any step, including the Swing calls above, end here as well.
            diskRegistry.fájl=eredetiFájl;
            JOptionPane.showConfirmDialog(diskRegistry.getRootPane(),
                diskRegistry.nyelvTömb[57]+"\n"+
                diskRegistry.nyelvTömb[58]+"\n"+
                diskRegistry.nyelvTömb[59],
                diskRegistry.nyelvTömb[38],
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE);
            return;
        }
        catch (Exception ex)
        {
            // Reached by the memory-error path and by any other checked exception; it only
            // restores the file name.
            diskRegistry.fájl=eredetiFájl;
            return;
        }
    }
}
