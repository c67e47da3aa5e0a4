/*
 * Action listener that, on every action event, calls FilmListaBetöltés(false) on the
 * LemezNyilvantarto passed to its constructor.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Betöltés implements ActionListener
{
	LemezNyilvantarto lemnyilv;

    private void initFields()
    {
        lemnyilv = null;
    }
             
	public Betöltés(LemezNyilvantarto lny)
	{
        initFields();
		lemnyilv = lny;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		lemnyilv.FilmListaBetöltés(false);
	}
}
