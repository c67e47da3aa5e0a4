/**
 * Shows the wait dialog with its progress bar and x label hidden while a worker thread loads the
 * images and builds a KépnézőAblak. The dialog is modal, so megjelenít blocks until run hides it,
 * and by then kna has been assigned.
 */
public class BetettKépekVárAblak extends ExportHTMLVárAblak
{

    KépnézőAblak kna;

    boolean futhat;
			
    public BetettKépekVárAblak(LemezNyilvantarto lny)
    {
        super(lny);
        initFields();

        bezáróGomb.setVisible(false);
    }

    public KépnézőAblak megjelenít()
    {
        futhat = true;
        szál = new Thread(this);
        szál.start();
        jpb.setVisible(false);
        setVisible(true);
        return kna;
    }

    private void initFields()
    {
        futhat = false;
    }
    
    @Override
    public void run()
    {
        // The body runs once, because futhat is cleared at the end of the first pass.
        while(futhat == true)
        {
            lemnyilv.képeketBetölt();
            
            kna = new KépnézőAblak(lemnyilv, this);
            
            try
            {
                Thread.currentThread().sleep(200);
            }
            catch(Exception e)
            {

            }

            futhat = false;
        }
        szál.interrupt();
        szál = null;
        setVisible(false);
    }
}
