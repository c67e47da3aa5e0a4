/*
 * Opens a modal dialog, owned by lny.keret, that shows one Image on a KépVászon inside a scroll
 * pane. The constructor loads the image into the canvas, adds 36 to its height, and lets
 * MéretAránySzámítás.méretSzámítás derive a window size from that and the screen size. It applies
 * that size through lemnyilv.ablakméretÁllítás. Closing the window through Becsuk empties the
 * panel, disposes the dialog and requests collection.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class KépetMegjelenítőAblak extends Dialog{
	LemezNyilvantarto lemnyilv;
	KépVászon kv;
	JPanel nagyPanel;
	
	private void init(){
		lemnyilv = null;
		kv = null;
		nagyPanel = null;
	}
	
	public KépetMegjelenítőAblak ( LemezNyilvantarto lny, Image aKep ){
		super( lny.keret );
		init();
		lemnyilv = lny;
		addWindowListener( new Becsuk() );
		setModal( true );
		nagyPanel = new JPanel();
		nagyPanel.setBackground( lemnyilv.dialogHáttérszín );
		nagyPanel.setLayout( new GridLayout( 0, 1 ) );
		kv = new KépVászon();
		// With aKep given, kepBetoltes uses it directly and never reads the StringBuilder, so null
		// is passed.
		Dimension dim = kv.kepBetoltes( null, lemnyilv.dialogHáttérszín, aKep );
		dim.height += 36;
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension újMéretek = MéretAránySzámítás.méretSzámítás( dim, screenDim );
		int wi = újMéretek.width; 
		int he = újMéretek.height;
		lemnyilv.ablakméretÁllítás( this, wi, he, true );
		setLocation( 0, 0 );
		nagyPanel.add( kv );
		JScrollPane jsc = new JScrollPane( nagyPanel );
		jsc.setOpaque( false );
		add( jsc, BorderLayout.CENTER ); 
		
		// Every top-level child, including the scroll pane, takes the dialog background.
		Component[] comps = getComponents();
		for( int i=0; i<comps.length; i++ )
			comps[i].setBackground( lemnyilv.dialogHáttérszín );
		setBackground( lemnyilv.dialogHáttérszín );
	}

	class Becsuk extends WindowAdapter{
		@Override
		public void windowClosing( WindowEvent e ){
			nagyPanel.removeAll();
			nagyPanel = null;
			kv = null;
			removeAll( );
			dispose();
			Runtime.getRuntime().gc(); Runtime.getRuntime().runFinalization();
		}
	}
}
