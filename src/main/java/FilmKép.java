import java.awt.Dimension;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.swing.ImageIcon;

public class FilmKép
{
	public StringBuilder képAdat;
	
	public String fájlnév;
	
	public String kiterjesztés;
	
	public FilmKép()
	{
		képAdat = new StringBuilder();
		fájlnév = "";
		kiterjesztés = "";
	}
	
	public FilmKép(StringBuilder pKépAdat, String pFájlnév, String pKiterjesztés)
	{
		képAdat = pKépAdat;
		fájlnév = pFájlnév;
		kiterjesztés = pKiterjesztés;
	}
	
	public Dimension FájlbaMent(String célFájlnév)
	{
		try
		{
			if(képAdat == null)
			{
				return new Dimension(800, 600);
			}
			
			// each char of the image data holds one raw byte
			OutputStream fstream = new FileOutputStream(célFájlnév);
			byte[] bt = new byte[képAdat.length()];
			for(int i = 0; i < bt.length; i++) { bt[i] = (byte)képAdat.charAt(i); }
			fstream.write(bt, 0, bt.length);
			fstream.close();
			ImageIcon kép = new ImageIcon(bt);
			return new Dimension(kép.getIconWidth(), kép.getIconHeight());
		}
		catch(Exception e) { }

		return new Dimension(800, 600);
	}
		
}
