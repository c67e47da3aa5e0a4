/**
 * Reuses the wait dialog for text export. megjelenít calls exportTXT with the platform line
 * separator and the disc types for the contents list, then starts the poller and shows the
 * blocking dialog. run polls until the TXT export is done and hides the dialog.
 */
public class ExportTXTVárAblak extends ExportHTMLVárAblak
{
    public ExportTXTVárAblak(LemezNyilvantarto lny)
    {
        super(lny);
    }

    public void megjelenít(String célFájl, boolean képekkel, String[] tartalomMutatóLemeztípusok)
    {
        lemnyilv.filmlista.hosszúMűveletreElőkészít();
        szál = new Thread(this);
        lemnyilv.filmlista.exportTXT(célFájl, képekkel, lemnyilv, System.getProperty("line.separator"), tartalomMutatóLemeztípusok);
        vár(200);
        szál.start();
        setVisible(true);
    }
    
    @Override
    public void run()
    {
        // Unlike the base loop, this one does not check szál, so it ends only when the export
        // reports done.
        while(!lemnyilv.filmlista.készATXTExport())
        {
            try
            {
                Thread.currentThread().sleep(200);
            }
            catch(Exception e)
            {
            
            }
			
            jpb.setValue(lemnyilv.filmlista.hanySzazalékKészTXTExport());

            if(stop == true)
            {
                lemnyilv.filmlista.megszakítTXTExport();
            }
        }

        // Only the exception flag is refreshed; voltMemHiba keeps the value it already had.
        voltKivétel = lemnyilv.filmlista.dobottKivételtATXTExport();

        szál.interrupt();
        szál = null;            
        setVisible(false);
    }
}
