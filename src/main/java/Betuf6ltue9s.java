import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Betuf6ltue9s implements ActionListener
{
	LemezNyilvantarto lemnyilv;

    private void initFields()
    {
        lemnyilv = null;
    }
             
	public Betuf6ltue9s(LemezNyilvantarto lny)
	{
        initFields();
		lemnyilv = lny;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		lemnyilv.FilmListaBetöltés(false);
	}
}
