public class BetettKue9pekVue1rAblak extends ExportHTMLVue1rAblak
{

    Kue9pnue9zu151Ablak kna;

    boolean futhat;
			
    public BetettKue9pekVue1rAblak(LemezNyilvantarto lny)
    {
        super(lny);
        initFields();

        bb.setVisible(false);
    }

    public Kue9pnue9zu151Ablak megjelenít()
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
        while(futhat == true)
        {
            lemnyilv.képeketBetölt();
            
            kna = new Kue9pnue9zu151Ablak(lemnyilv, this);
            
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
