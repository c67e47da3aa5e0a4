/*
 * Modal, undecorated wait dialog with a caption, a progress bar running from 0 to 100 and an x
 * label; it drives the HTML export and is the base of the other wait dialogs here. megjelenít
 * prepares the film list, calls exportHTML, waits 200 ms, starts this object as the polling thread
 * and then shows the dialog, which blocks. run polls every 200 ms, moves the bar and passes on a
 * stop request from the x label. When the export is done it stores the error flags, clears szál
 * and hides the dialog, which lets megjelenít return.
 */
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ExportHTMLVárAblak extends Dialog implements Runnable
{
    LemezNyilvantarto lemnyilv;

    JProgressBar jpb;

    /**
     * Set by stopSzál when x is clicked and read by the polling thread on each pass; it stays true
     * once set.
     */
    boolean stop;

    JLabel bezáróGomb;

    /**
     * run compares the current thread with this field, so its loop continues only on this thread.
     */
    Thread szál;

    /**
     * Set by run once the operation has ended; false until then.
     */
    boolean voltKivétel;

    boolean voltMemHiba;


    private void initFields()
    {
        lemnyilv = null;
        jpb = new JProgressBar(0, 100);
        stop = false;
        bezáróGomb = null;
        szál = null;
        voltKivétel = false;
        voltMemHiba = false;
    }

    public ExportHTMLVárAblak(LemezNyilvantarto lny)
    {
        super(lny.keret);
        initFields();
        lemnyilv = lny;
        addWindowListener(new Becsuk());
        lemnyilv.ablakméretÁllítás(this, 280, 108);
        // Being modal, setVisible(true) blocks the caller until run hides the dialog.
        setModal(true);
        setUndecorated(true);

        JPanel nagyPanel = new JPanel();
        nagyPanel.setLayout(new GridBagLayout());
        GridBagConstraints C = new GridBagConstraints();
		C.gridy = 0;
		C.gridx = 0;
        JLabel címke = new JLabel(lemnyilv.nyelvTömb[341]);
		lemnyilv.komponensMéretállítás(címke, 280, 70);
		címke.setHorizontalAlignment(JLabel.CENTER);
        nagyPanel.add(címke, C);
		C.gridy++;
        lemnyilv.komponensMéretállítás(jpb, 260, 18);
        nagyPanel.add(jpb, C);
		C.gridy++;
        // close "button": clicking it requests the running operation to stop
        bezáróGomb = new JLabel("x");
        lemnyilv.komponensMéretállítás(bezáróGomb, 22, 22);
        bezáróGomb.setAlignmentX(Component.CENTER_ALIGNMENT);
        bezáróGomb.setOpaque(false);
        nagyPanel.add(bezáróGomb, C);
		C.gridy++;
        bezáróGomb.addMouseListener(new closeMouseListener(this));

        add(nagyPanel, "Center");
        // The panel is the dialog's only direct child, so only the panel gets the background
        // colour here.
        Component[] comps = getComponents();
        for(int i = 0; i < comps.length; i++)
        {
            comps[i].setBackground(lemnyilv.dialogHáttérszín);
        }
        setBackground(lemnyilv.dialogHáttérszín);
    }

    public void megjelenít(String célFájl, boolean képekkel)
    {
        lemnyilv.filmlista.hosszúMűveletreElőkészít();
        szál = new Thread(this);
        lemnyilv.filmlista.exportHTML(célFájl, képekkel, lemnyilv); 
        vár(200);
        // The thread must start before setVisible(true), because that call blocks here until run
        // hides the dialog.
        szál.start();
        setVisible(true);
    }

    // a figyelő szál csak a már megjelent ablakot rejtheti el: ha előbb végez, a modális megjelenítés sosem térne vissza
    @Override
    public void setVisible(boolean b)
    {
        // Hiding waits in 20 ms steps, at most 250 of them (about 5 s), for the dialog to appear,
        // then hides it anyway; showing passes straight through.
        for(int i = 0; !b && !isShowing() && i < 250; i++)
        {
            vár(20);
        }
        super.setVisible(b);
    }

    /**
     * Interruptions are swallowed, so the pause can end early with no sign to the caller.
     */
    protected void vár(int mennyit)
    {
        try
        {
            Thread.currentThread().sleep(mennyit);
        }
        catch(Exception e)
        {
        
        }
    }

    /**
     * Ignores window-close requests, so the dialog cannot be dismissed that way.
     */
    class Becsuk extends WindowAdapter
    {
        @Override
        public void windowClosing(WindowEvent e)
        {

        }    
    }

    public void run()
    {
        while(!lemnyilv.filmlista.készAHTMLExport() && Thread.currentThread() == szál)
        {
            try
            {
                Thread.currentThread().sleep(200);
            }
            catch(Exception e)
            {
            
            }

            // The list reports a percentage, which fits the bar's 0 to 100 range.
            jpb.setValue(lemnyilv.filmlista.hanySzazalékKészHTMLExport());

            // After a click, the abort request is sent again on every pass until the list reports
            // done.
            if(stop == true)
            {
                lemnyilv.filmlista.megszakítHTMLExport();
            }
        }

        voltKivétel = lemnyilv.filmlista.dobottKivételtAHTMLExport();
        voltMemHiba = lemnyilv.filmlista.voltEMemHiba();

        // Clearing szál makes any later pass of the loop condition fail.
        szál.interrupt();
        szál = null;            
        setVisible(false);
    }

    protected void stopSzál()
    {
        stop = true;
    }


    /**
     * Only clicks act: a press and release on the x label sets the stop flag.
     */
    class closeMouseListener implements MouseListener
    {
        ExportHTMLVárAblak d;
    
        public closeMouseListener(ExportHTMLVárAblak pd)
        {
            d = pd;
        }

        public void mousePressed(MouseEvent e)
        {
        
        }
        
        public void mouseClicked(MouseEvent e)
        {
            d.stopSzál();
        }

        public void mouseReleased(MouseEvent e)
        {
        
        }

        public void mouseExited(MouseEvent e)
        {

        }

        public void mouseEntered(MouseEvent e)
        {

        }
    }
}
