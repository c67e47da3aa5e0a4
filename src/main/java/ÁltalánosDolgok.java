import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class ÁltalánosDolgok {
	public static boolean regisztrálva = true;
	public static int maxLemezszám = 10;  // lemezek legnagyobb száma
	public static int maxExportszám = 5; // exportok legnagyobb száma
	public static int maxKépszám = 5; // képek legnagyobb száma
	
	// mappa és mappában levő összes file törlése
	public static boolean deleteDir(File dir) {
	    if (dir.isDirectory()) {
	        String[] children = dir.list();
	        for (int i=0; children!=null&&i<children.length; i++) {
	            boolean success = deleteDir(new File(dir, children[i]));
	            if (!success)
	                return false;
	        }
	    }
	    	return dir.delete();
	}

	// visszadja a szűrővel érintett fájlneveket rekurzív alkönyvtárakból is
	public static ArrayList <String> FájllistaKészítés(File mappa, FilenameFilter szűrő, boolean teljesútvonalat) {
		ArrayList <String> ret = new ArrayList <String>();
		File[] szűrtfájllista = mappa.listFiles(szűrő);
		File[] fájllista = mappa.listFiles();
		// saját mappában levő fájlok lista
		for ( int i=0; szűrtfájllista!=null&&i<szűrtfájllista.length; i++) {
			// megnézi, hogy nem mappa-e
			if ( !szűrtfájllista[i].isDirectory() ) {
				// felvesz
				if ( teljesútvonalat)
					ret.add ( szűrtfájllista[i].getAbsolutePath() );
				else
					ret.add ( szűrtfájllista[i].getName() );
			}
		}
		// saját mappában levő al-mappák keresése
		for ( int i=0; fájllista!=null&&i<fájllista.length; i++) {
			// megnézi, hogy maga is mappa-e
			if ( fájllista[i].isDirectory() ) {
				// felvesz
				ArrayList <String> retal = FájllistaKészítés(fájllista[i], szűrő, teljesútvonalat);
				for ( int j=0; j<retal.size(); j++) {
					ret.add ( retal.get(j) );
				}
			}
		}
		return ret;
	}
}
