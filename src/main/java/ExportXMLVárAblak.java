/**
 * Reuses the wait dialog for XML export. megjelenít calls exportXML, and run polls the XML
 * progress and abort methods until the export is done, then hides the dialog.
 */
public class ExportXMLVárAblak extends ExportHTMLVárAblak
{
    public ExportXMLVárAblak(LemezNyilvantarto lny)
    {
        super(lny);
    }
    
    @Override
    public void megjelenít(String célFájl, boolean képekkel)
    {
        lemnyilv.filmlista.hosszúMűveletreElőkészít();
        szál = new Thread(this);
        // A fixed "\n" is passed as the line ending, whatever the platform, unlike the TXT export.
        lemnyilv.filmlista.exportXML(célFájl, képekkel, lemnyilv, "\n");
        vár(200);
        szál.start();
        setVisible(true);
    }
    
    @Override
    public void run()
    {
        while(!lemnyilv.filmlista.készAzXMLExport())
        {
            try
            {
                Thread.currentThread().sleep(200);
            }
            catch(Exception e)
            {
            
            }

            jpb.setValue(lemnyilv.filmlista.hanySzazalékKészXMLExport());

            if(stop == true)
            {
                lemnyilv.filmlista.megszakítXMLExport();
            }
        }

        // Only the exception flag is refreshed; voltMemHiba keeps its earlier value.
        voltKivétel = lemnyilv.filmlista.dobottKivételtAzXMLExport();

        szál.interrupt();
        szál = null;            
        setVisible(false);
    }
}
