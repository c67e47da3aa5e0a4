import soldezo.adatszerkezet.Lista;
import soldezo.kivetelek.BeallitasFajlHiba;
import soldezo.kivetelek.HibasFilmFormatum;
import soldezo.kivetelek.MarVanIlyenFilmKivetel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilmLista {
  private Lista lista;
	FileSaver filmSaver;
	FileSaver tableSaver;
  Loader loader;
	
	/*
	 * Exportnál használt változók.
	 */
	volatile boolean[] mégfutazexporthtml;
	volatile boolean[] dobottKivételt;
	volatile boolean[] memóriahiba;
	volatile boolean[] mégfutazexportxml;
	volatile boolean[] mégfutazexporttxt;
	volatile boolean[] dobottKivételtxml;
	volatile boolean[] dobottKivételttxt;
	/*
	 * Mentésnél, tábla mentésnél, betöltésnél használt változók.
	 */
	volatile boolean[] mégfutamentés;
	volatile boolean[] dobottKivételtAMentés;
	volatile boolean[] mégfutatáblamentés;
	volatile boolean[] dobottKivételtATáblaMentés;
	volatile boolean[] mégfutabetöltés;
	volatile boolean[] dobottHibásFájlformátmKivételtABetöltés;
	volatile boolean[] dobottKivételtABetöltés;
	volatile boolean[] dobottMarVanIlyenFilmKivételtABetöltés;
	volatile boolean[] vanÚjElem;
	volatile int[] hanySzazalékKész;
	
	/*
	 * Ebben külön szálon végezzük az export-ot.
	 */
	/*
	 * A HTML exportálás.
	 */
	ExportHTML htmlExporter;
	/*
	 * Az XML exportálás.
	 */
	ExportXML xmlExporter;
	/*
	 * Az txt exportálás.
	 */
	ExportTXT txtExporter;
	
	/* Ezek a listák a betöltésnél tárolják az opcióknál használandó adatokat. */
	ArrayList hangok;
	/**
	 * These lists stay null until a load starts, so hozzávesz fails with BeallitasFajlHiba if it
	 * is called before the first load.
	 */
	ArrayList formátumok;
	ArrayList műfajok;
	ArrayList feliratok;
	ArrayList lemezszámok;
	ArrayList készítők;
	ArrayList lemtípusok;
  
  /**
   * Inicializálja a példányosítást.
   */
  private void init() {
    lista = new Lista();
		filmSaver = null;
		tableSaver = null;
    loader = null;
		
		// Each flag is a one-element array so the worker and this object share it: the worker
		// writes element 0, and the polling methods read it.
		mégfutazexporthtml = new boolean[1];
		dobottKivételt = new boolean[1];
		memóriahiba = new boolean[1];
		mégfutazexportxml = new boolean[1];
		mégfutazexporttxt = new boolean[1];
		dobottKivételtxml = new boolean[1];
		dobottKivételttxt = new boolean[1];
		mégfutamentés = new boolean[1];
		dobottKivételtAMentés = new boolean[1];
		mégfutatáblamentés = new boolean[1];
		dobottKivételtATáblaMentés = new boolean[1];
		mégfutabetöltés = new boolean[1];
		dobottHibásFájlformátmKivételtABetöltés = new boolean[1];
		dobottKivételtABetöltés = new boolean[1];
		dobottMarVanIlyenFilmKivételtABetöltés = new boolean[1];
		vanÚjElem = new boolean[1];
		// A single progress counter serves every long operation, so all the percentage getters
		// return the same value.
		hanySzazalékKész = new int[1];
		
		htmlExporter = null;
		xmlExporter = null;
		txtExporter = null;
  }

  /**
   * Betesz egy filmet a listába.
   *
   * @param f A beteendő film.
   * @throws IllegalStateException A lista-adatszerkezet dobta. Ha foglalási probléma van.
   * @throws MarVanIlyenFilmKivetel Akkor, ha a lista már tartalmazza az ilyen címmel
   *   és azonosítóval létező filmet.
   */
  public void betesz(Film f) throws IllegalStateException, MarVanIlyenFilmKivetel {
    // Duplicates are matched on title and azonosító together, so either one alone may repeat. The
    // check walks the whole list.
    Iterator it = lista.felsorol();
    while (it.hasNext()) {
      Film o = (Film)it.next();
      if (o.cím.equals(f.cím) && o.azonosító.equals(f.azonosító))
        throw new MarVanIlyenFilmKivetel(f.cím);
    }
    try {
      lista.beszurVegere(f);
    }
    catch(IllegalStateException e) {
      throw new IllegalStateException();
    }
  }
  
  /**
   * Kiüríti a listát.
   */
  public void ürít() {
    lista.mindetTorol();
  }
  
  /**
   * Betesz egy filmet a listába.
   *
   * @param f A beteendő film.
   * @throws IllegalStateException A lista-adatszerkezet dobta.
   */
  public void mindenképpBetesz(Film f) throws IllegalStateException {
    // Unlike betesz, this makes no duplicate check.
    try {
      lista.beszurVegere(f);
    }
    catch(IllegalStateException e) {
      throw new IllegalStateException();
    }
  }
  
  /**
   * Egy pozícióban tárolt filmet visszaadó metódus.
   *
   * @param index A keresés helye (0-tól).
   * @return A keresett film.
   * @throws IllegalStateException Ha vmi baj van a listával.
   */
  public Film ertek(int index) throws IllegalStateException {
    // This walks from the first film, so the cost grows with the index. A negative index returns a
    // new, empty Film.
    Iterator it = lista.felsorol();
    Film o = new Film();
    int i = 0;
    while (i <= index) {
      try {
        o = (Film)it.next();
        i++;
      }
      catch (IllegalStateException exc) {
        throw new IllegalStateException();
      }
    }
    return o;
  }
  
  /**
   * A lista hosszát visszadó metódus.
   *
   * @return A lista tartalmazott elemeinek a száma.
   */
  public int hossz() {
    return lista.elemszam();
  }
	
	/**
	 * Menti a lista tartalmát egy külön szálon.
	 *
	 * @param eredetiFájlnév Ha tudni kell, honnan kell kinyerni az elmentett fileokat.
	 * @param fájlnév Ebbe menti a szöveget.
	 * @param lny A nyilvántartás.
	 * @param képekkel True, ha a filmekhez tartozó képet is el kell menteni.
	 */
	public void ment(String eredetiFájlnév, String fájlnév, LemezNyilvantarto lny, boolean képekkel) {
		filmSaver = new FileSaver(eredetiFájlnév, fájlnév, lny, képekkel, mégfutamentés, dobottKivételtAMentés, hanySzazalékKész, memóriahiba, false);
		filmSaver.indít();
	}
	
	/**
	 * Szólni kell a mentőnek, hogy szakítsa meg a munkát.
	 */
	public void megszakítMentés() {
		// filmSaver is null until ment has been called. The same holds for the other cancel
		// methods and their workers.
		filmSaver.megszakít();
	}
	
	/**
	 * Módszer annak eldöntésére, hogy valami memória miatt állt le a mentés.
	 *
	 * @return Igaz, ha memóriahiba volt.
	 */
	public synchronized boolean voltEMemHiba() {
		return memóriahiba[0];
	}
	
	/**
	 * Módszert szolgáltat annak vizsgálatára, hogy a mentés lefutott-e.
	 *
	 * @return Igaz, ha nem fut az a szál.
	 */
	public synchronized boolean készAMentés() {
		return !mégfutamentés[0];
	}
	
	/**
	 * Módszer annak vizsgálatára, hogy eldobott-e kivételt a mentés.
	 *
	 * @return True, ha dobta.
	 */
	public synchronized boolean dobottKivételtAMentés() {
		return dobottKivételtAMentés[0];
	}
	
	/**
	 * Módszer a mentés előrehaladásának vizsgálatára.
	 *
	 * @return A szál előrehaladásának értéke (%-ban).
	 */
	public synchronized int hanySzazalékKészMentés() {
		return hanySzazalékKész[0];
	}
	
	/**
	 * Menti a táblában szereplő filmeket egy külön szálon.
	 *
	 * @param eredetiFájlnév Ha tudni kell, honnan kell kinyerni az elmentett fileokat.
	 * @param fájlnév Ebbe menti a szöveget.
	 * @param lny A nyilvántartás.
	 * @param képekkel True, ha a filmekhez tartozó képet is el kell menteni.
	 */
	public void mentTábla(String eredetiFájlnév, String fájlnév, LemezNyilvantarto lny, boolean képekkel) {
		tableSaver = new FileSaver(eredetiFájlnév, fájlnév, lny, képekkel, mégfutatáblamentés, dobottKivételtATáblaMentés, hanySzazalékKész, memóriahiba, true);
		tableSaver.indít();
	}
	
	/**
	 * Szólni kell a mentőnek, hogy szakítsa meg a munkát.
	 */
	public void megszakítMentésTábla() {
		tableSaver.megszakít();
	}
	
	/**
	 * Módszert szolgáltat annak vizsgálatára, hogy a mentés lefutott-e.
	 *
	 * @return Igaz, ha nem fut az a szál.
	 */
	public synchronized boolean készATáblaMentés() {
		return !mégfutatáblamentés[0];
	}
	
	/**
	 * Módszer annak vizsgálatára, hogy eldobott-e kivételt a mentés.
	 *
	 * @return True, ha dobta.
	 */
	public synchronized boolean dobottKivételtATáblaMentés() {
		return dobottKivételtATáblaMentés[0];
	}
	
	/**
	 * Módszer a táblamentés előrehaladásának vizsgálatára.
	 *
	 * @return A szál előrehaladásának értéke (%-ban).
	 */
	public synchronized int hanySzazalékKészTáblaMentés() {
		return hanySzazalékKész[0];
	}
	
  /**
   * Betölti a filmeket és a beállításfájl listáit egy külön szálon.
   *
   * @param fájlnév A *.lel vagy *.jlel fájl neve, aminek a tartalmát betölti.
   * @param beállításfájl A beállításfájl neve, aminek a tartalmát betölti.
   * @param hozzáfűzés Ha true, hozzáfűzi.
	 * @param márSzereplőFilmek Ennek első eleme új, üres listát kap.
	 * @param lny A lemeznyilvántartó.
   */
  public void beolvas(String fájlnév, String beállításfájl, boolean hozzáfűzés, FilmLista[] márSzereplőFilmek, LemezNyilvantarto lny) {
		loader = new Loader(fájlnév, lny, beállításfájl, hozzáfűzés, márSzereplőFilmek, mégfutabetöltés, dobottKivételtABetöltés, dobottHibásFájlformátmKivételtABetöltés, dobottMarVanIlyenFilmKivételtABetöltés, vanÚjElem, hanySzazalékKész, memóriahiba);
		loader.indít();
  }
	
	/**
	 * Szólni kell a betöltőnek, hogy szakítsa meg a munkát.
	 */
	public void megszakítBetöltés() {
		loader.megszakít();
	}
	
	/**
	 * Módszert szolgáltat annak vizsgálatára, hogy a betöltés új elemet vett-e fel a listákba.
	 *
	 * @return Igaz, ha került új elem a listákba.
	 */
	public synchronized boolean VanÚjElemBetöltésnél() {
		return vanÚjElem[0];
	}
	
	/**
	 * Módszert szolgáltat annak vizsgálatára, hogy a betöltés lefutott-e.
	 *
	 * @return Igaz, ha nem fut az a szál.
	 */
	public synchronized boolean készABetöltés() {
		return !mégfutabetöltés[0];
	}
	
	/**
	 * Módszer annak vizsgálatára, hogy eldobott-e kivételt a betöltés.
	 *
	 * @return True, ha dobta.
	 */
	public synchronized boolean dobottKivételtABetöltés() {
		return dobottKivételtABetöltés[0];
	}
	
	/**
	 * Módszer annak vizsgálatára, hogy hibás fájlformátum miatt állt-e le a betöltés.
	 *
	 * @return True, ha dobta.
	 */
	public synchronized boolean dobottHibásFájlformátmKivételtABetöltés() {
		return dobottHibásFájlformátmKivételtABetöltés[0];
	}
	
	/**
	 * Módszer annak vizsgálatára, hogy a betöltés már létező filmbe ütközött-e.
	 *
	 * @return True, ha dobta.
	 */
	public synchronized boolean dobottMarVanIlyenFilmKivételtABetöltés() {
		return dobottMarVanIlyenFilmKivételtABetöltés[0];
	}
	
	/**
	 * Módszer a betöltés előrehaladásának vizsgálatára.
	 *
	 * @return A szál előrehaladásának értéke (%-ban).
	 */
	public synchronized int hanySzazalékKészBetöltés() {
		return hanySzazalékKész[0];
	}
  
  /**
   * Kiírja a listák adatait (lemezszám, műfaj, nyelv, stb...) a beállításfájlba.
   *
   * @param beállításfájl Az a fájl, amibe a beállításokat kell tárolni.
   * @throws BeallitasFajlHiba Ha valamit elszúrunk, ezt dobják.
   */
  public void hozzávesz(String beállításfájl) throws BeallitasFajlHiba {
		// The sections are written in the fixed order in which Loader reads them, each between an
		// opening and a closing tag; changing the order or a tag breaks loading. writeUTF rejects
		// a string whose encoded form exceeds 65535 bytes, and any failure comes back as
		// BeallitasFajlHiba.
		try (FileOutputStream fout = new FileOutputStream(beállításfájl)) {
			DataOutputStream fki = new DataOutputStream(fout);
			fki.writeUTF("<_*#lemezszámok#*_>");
			for (int i = 0; i < lemezszámok.size(); i++)
				fki.writeUTF((String)lemezszámok.get(i));
			fki.writeUTF("</_*#lemezszámok#*_>");
			fki.writeUTF("<_*#műfajok#*_>");
			for (int i = 0; i < műfajok.size(); i++)
				fki.writeUTF((String)műfajok.get(i));
			fki.writeUTF("</_*#műfajok#*_>");
			fki.writeUTF("<_*#hangnyelvek#*_>");
			for (int i = 0; i < hangok.size(); i++)
				fki.writeUTF((String)hangok.get(i));
			fki.writeUTF("</_*#hangnyelvek#*_>");
			fki.writeUTF("<_*#hangformátumok#*_>");
			for (int i = 0; i < formátumok.size(); i++)
				fki.writeUTF((String)formátumok.get(i));
			fki.writeUTF("</_*#hangformátumok#*_>");
			fki.writeUTF("<_*#feliratok#*_>");
			for (int i = 0; i < feliratok.size(); i++)
				fki.writeUTF((String)feliratok.get(i));
			fki.writeUTF("</_*#feliratok#*_>");
			fki.writeUTF("<_*#készítők#*_>");
			for (int i = 0; i < készítők.size(); i++)
				fki.writeUTF((String)készítők.get(i));
			fki.writeUTF("</_*#készítők#*_>");
			fki.writeUTF("<_*#lemeztípusok#*_>");
			for (int i = 0; i < lemtípusok.size(); i++)
				fki.writeUTF((String)lemtípusok.get(i));
			fki.writeUTF("</_*#lemeztípusok#*_>");
			fki.close();
			fout.close();
		}
		catch (Exception exc) {
			throw new BeallitasFajlHiba(exc.toString());
		}
  }

	/**
	 * Minden hosszantartó művelet előtt alaphelyzetbe állítja a jelzőket.
	 */
	public synchronized void hosszúMűveletreElőkészít() {
		// Only this method clears the loader's format, duplicate and new-item flags and the
		// progress counter; indít resets just the running and error flags. Call this before each
		// long operation.
		mégfutazexporthtml[0] = false;
		dobottKivételt[0] = false;
		mégfutazexportxml[0] = false;
		mégfutazexporttxt[0] = false;
		dobottKivételtxml[0] = false;
		dobottKivételttxt[0] = false;
		memóriahiba[0] = false;
		mégfutamentés[0] = false;
		dobottKivételtAMentés[0] = false;
		mégfutatáblamentés[0] = false;
		dobottKivételtATáblaMentés[0] = false;
		mégfutabetöltés[0] = false;
		dobottHibásFájlformátmKivételtABetöltés[0] = false;
		dobottKivételtABetöltés[0] = false;
		dobottMarVanIlyenFilmKivételtABetöltés[0] = false;
		vanÚjElem[0] = false;
		hanySzazalékKész[0] = 0;
	}
	/**
	 * A táblában látható filmeket külön szálon HTML formátumú fájlba exportálja.
	 *
	 * @param fájlnév Ebbe menti a szöveget.
	 * @param képekkel True, ha a képeket is exportálni kell.
	 * @param lny A lemeznyilvántartó.
	 */
	public void exportHTML(String fájlnév, boolean képekkel, LemezNyilvantarto lny) {
		htmlExporter = new ExportHTML(fájlnév, képekkel, lny, mégfutazexporthtml, dobottKivételt, hanySzazalékKész, memóriahiba);
		htmlExporter.indít();
	}
	
	/**
	 * Szólni kell az Exporternek, hogy szakítsa meg a munkát.
	 */
	public void megszakítHTMLExport() {
		htmlExporter.megszakít();
	}
	
	/**
	 * Módszert szolgáltat annak vizsgálatára, hogy az ExportHTML lefutott-e.
	 *
	 * @return Igaz, ha nem fut az a szál.
	 */
	public synchronized boolean készAHTMLExport() {
		return !mégfutazexporthtml[0];
	}
	
	/**
	 * Módszer annak vizsgálatára, hogy eldobott-e kivételt az ExportHTML.
	 *
	 * @return True, ha dobta.
	 */
	public synchronized boolean dobottKivételtAHTMLExport() {
		return dobottKivételt[0];
	}
	
	/**
	 * Módszer annak vizsgálatára, hogy az ExportHTML hol tart.
	 *
	 * @return A szál előrehaladásának értéke (%-ban).
	 */
	public synchronized int hanySzazalékKészHTMLExport() {
		return hanySzazalékKész[0];
	}
	
	/**
	 * A táblában látható filmeket külön szálon XML formátumú fájlba exportálja.
	 *
	 * @param fájlnév Ebbe menti a szöveget.
	 * @param képekkel True, ha a képeket is exportálni kell.
	 * @param lny A lemeznyilvántartó.
	 * @param választóSzöveg Mivel válasszuk el a kódot
	 */
	public void exportXML(String fájlnév, boolean képekkel, LemezNyilvantarto lny, String választóSzöveg) {
		xmlExporter = new ExportXML(fájlnév, képekkel, lny, választóSzöveg, mégfutazexportxml, dobottKivételtxml, hanySzazalékKész, memóriahiba);
		xmlExporter.indít();
	}
	
	/**
	 * Szólni kell az Exporternek, hogy szakítsa meg a munkát.
	 */
	public void megszakítXMLExport() {
		xmlExporter.megszakít();
	}
	
	/**
	 * Módszert szolgáltat annak vizsgálatára, hogy az ExportXML lefutott-e.
	 *
	 * @return Igaz, ha nem fut az a szál.
	 */
	public synchronized boolean készAzXMLExport() {
		return !mégfutazexportxml[0];
	}
	
	/**
	 * Módszer annak vizsgálatára, hogy eldobott-e kivételt az ExportXML.
	 *
	 * @return True, ha dobta.
	 */
	public synchronized boolean dobottKivételtAzXMLExport() {
		return dobottKivételtxml[0];
	}
	
	/**
	 * Módszer annak vizsgálatára, hogy az ExportXML hol tart.
	 *
	 * @return A szál előrehaladásának értéke (%-ban).
	 */
	public synchronized int hanySzazalékKészXMLExport() {
		return hanySzazalékKész[0];
	}
	
	/**
	 * A táblában látható filmeket külön szálon txt formátumú fájlba exportálja.
	 *
	 * @param fájlnév Ebbe menti a szöveget.
	 * @param képekkel True, ha a képeket is exportálni kell.
	 * @param lny A lemeznyilvántartó.
	 * @param választóSzöveg Mivel válasszuk el a kódot
	 * @param tartalomMutatóLemeztípusok A filmek txt exportjának átadott lemeztípusok.
	 */
	public void exportTXT(String fájlnév, boolean képekkel, LemezNyilvantarto lny, String választóSzöveg, String[] tartalomMutatóLemeztípusok) {
		txtExporter = new ExportTXT(fájlnév, képekkel, lny, választóSzöveg, mégfutazexporttxt, dobottKivételttxt, hanySzazalékKész, memóriahiba, tartalomMutatóLemeztípusok);
		txtExporter.indít();
	}
	
	/**
	 * Szólni kell az Exporternek, hogy szakítsa meg a munkát.
	 */
	public void megszakítTXTExport() {
		txtExporter.megszakít();
	}
	
	/**
	 * Módszert szolgáltat annak vizsgálatára, hogy az ExportTXT lefutott-e.
	 *
	 * @return Igaz, ha nem fut az a szál.
	 */
	public synchronized boolean készATXTExport() {
		return !mégfutazexporttxt[0];
	}
	
	/**
	 * Módszer annak vizsgálatára, hogy eldobott-e kivételt az ExportTXT.
	 *
	 * @return True, ha dobta.
	 */
	public synchronized boolean dobottKivételtATXTExport() {
		return dobottKivételttxt[0];
	}
	
	/**
	 * Módszer annak vizsgálatára, hogy az ExportTXT hol tart.
	 *
	 * @return A szál előrehaladásának értéke (%-ban).
	 */
	public synchronized int hanySzazalékKészTXTExport() {
		return hanySzazalékKész[0];
	}
  
  /**
   * Ellenőrzi, hogy a cím szerepel-e legalább egyszer a listában.
   *
   * @param cím A cím, melyet megvizsgál.
   * @return True, ha szerepel a cím.
   */
  public boolean vanIlyenCím(String cím) {
		Iterator it = lista.felsorol();
		// Egyesével összehasonlítja.
		while (it.hasNext()) {
			if (((Film)it.next()).cím.equals(cím))
				return true;
		}
		return false;
  }
  
  /**
   * Ellenőrzi, hogy az azonosító szerepel-e legalább egyszer a listában.
   *
   * @param azon Az azonosító, melyet megvizsgál.
   * @return True, ha szerepel az azonosító.
   */
  public boolean vanIlyenAzon(String azon) {
		Iterator it = lista.felsorol();
		// Egyesével összehasonlítja.
		while (it.hasNext()) {
			if (((Film)it.next()).azonosító.equals(azon))
				return true;
		}
		return false;
  }
	
	/**
	 * Rendezi a filmeket ABC-rendben. Előbb címek,
	 * aztán azonosítók szerint.
	 *
	 * @param ah Az alsó határ.
	 * @param fh A felső határ.
	 * @param elsőHívás True a legkülső hívásnál; ekkor az azonos címűeket azonosító szerint is rendezi.
	 */
	public void quickSortCímSzerint(int ah, int fh, boolean elsőHívás) {
		if (ah < fh) {
			int k = helyreviszCímSzerint(ah, fh);
			quickSortCímSzerint(ah, k - 1, false);
			quickSortCímSzerint(k+1, fh, false);
		}
		// This pass runs only in the outermost call and scans the whole list, so that call must
		// cover 0 to hossz() - 1. It sorts each run of equal titles by azonosító. Example: titles
		// A, A, B, C, C, C give the runs 0..1 and 3..5, and the single B needs no sort.
		if (elsőHívás) {
			/* Meg kell keresni az azonos címeket. */
			int alshat = 0, felshat = 0;
			Film f = null;
			if (lista.elemszam() != 0)
				f = (Film)lista.érték(0);
			for (int i = 1; i < lista.elemszam(); i++) {
				// Runs are found with equals while the partition compares with the collator, so
				// two titles the collator ranks equal but that differ as strings form separate
				// runs.
				if (((Film)lista.érték(i)).cím.equals(f.cím)) {
					felshat++;
				}
				else {
					f = (Film)lista.érték(i);
					// Ha más címet találunk, az eddigi szakaszt rendezi.
					quickSortAzonSzerint(alshat, felshat, false);
					alshat = i;
					felshat = i;
				}
			}
			// Bennmaradt valami?
			if (alshat < felshat) {
				quickSortAzonSzerint(alshat, felshat, false);
			}
		}
	}
	
	/**
	 * Címek szerint rendez.
	 *
	 * @param ah Az alsó intervallum.
	 * @param fh A felső intervallum.
	 * @return A pozíció, ahol felbontotta az intervallumot.
	 */
	public int helyreviszCímSzerint(int ah, int fh) {
		int i, j;
		// Collator.getInstance uses the default locale, so the order follows that locale's rules.
		Collator collator = Collator.getInstance();
		i = ah + 1;
		j = fh;
		// The element at ah is the pivot. i moves right past titles below it, j moves left past
		// titles not below it, and out-of-place pairs are swapped; finally the pivot goes to i -
		// 1, which is returned. Example: B, A, C with ah 0 and fh 2 stops with i 2 and j 1, swaps
		// positions 0 and 1 to give A, B, C, and returns 1.
		while (i <= j) {
			while ((i <= fh) && (collator.compare(((Film)lista.érték(i)).cím, ((Film)lista.érték(ah)).cím) < 0))
				i = i + 1;
			while ((ah + 1 <= j) && (collator.compare(((Film)lista.érték(ah)).cím, ((Film)lista.érték(j)).cím) <= 0))
				j = j - 1;
			if (i < j) {
				try { lista.helyCsere(i, j); } catch (ArrayIndexOutOfBoundsException ae) {}
				i = i + 1;
				j = j-1;
			}
		}
		try { lista.helyCsere(ah, i-1); } catch (ArrayIndexOutOfBoundsException ae) {}
		return (i - 1);
	}
	
	/**
	 * Azonosítók szerint rendez.
	 *
	 * @param ah Az alsó határ.
	 * @param fh A felső határ.
	 * @param elsőHívás True a legkülső hívásnál; ekkor az azonos azonosítójúakat cím szerint is rendezi.
	 */
	public void quickSortAzonSzerint(int ah, int fh, boolean elsőHívás) {
		if (ah < fh) {
			int k = helyreviszAzonSzerint(ah, fh);
			quickSortAzonSzerint(ah, k - 1, false);
			quickSortAzonSzerint(k+1, fh, false);
		}
		// This mirrors the pass in quickSortCímSzerint: each run of equal azonosító is then sorted
		// by title.
		if (elsőHívás) {
			/* Meg kell keresni az azonos azonosítókat. */
			int alshat = 0, felshat = 0;
			Film f = null;
			if (lista.elemszam() != 0)
				f = (Film)lista.érték(0);
			for (int i = 1; i < lista.elemszam(); i++) {
				if (((Film)lista.érték(i)).azonosító.equals(f.azonosító)) {
					/* Ahány egyforma azonosítójú van, addig ugrik. */
					felshat++;
				}
				else {
					f = (Film)lista.érték(i);
					// Ha más azonosítót találunk, az eddigi szakaszt rendezi.
					quickSortCímSzerint(alshat, felshat, false);
					alshat = i;
					felshat = i;
				}
			}
			// Bennmaradt valami?
			if (alshat < felshat) {
				quickSortCímSzerint(alshat, felshat, false);
			}
		}
	}
	
	/**
	 * Azonosítók szerint rendez.
	 *
	 * @param ah Az alsó intervallum.
	 * @param fh A felső intervallum.
	 * @return A pozíció, ahol felbontotta az intervallumot.
	 */
	public int helyreviszAzonSzerint(int ah, int fh) {
		// This is the same partition as helyreviszCímSzerint, comparing azonosító instead of
		// title.
		int i, j;
		Collator collator = Collator.getInstance();
		i = ah + 1;
		j = fh;
		while (i <= j) {
			while ((i <= fh) && (collator.compare(((Film)lista.érték(i)).azonosító, ((Film)lista.érték(ah)).azonosító) < 0))
				i = i + 1;
			while ((ah + 1 <= j) && (collator.compare(((Film)lista.érték(ah)).azonosító, ((Film)lista.érték(j)).azonosító) <= 0))
				j = j - 1;
			if (i < j) {
				try { lista.helyCsere(i, j); } catch (ArrayIndexOutOfBoundsException ae) {}
				i = i + 1;
				j = j-1;
			}
		}
		try { lista.helyCsere(ah, i-1); } catch (ArrayIndexOutOfBoundsException ae) {}
		return (i - 1);
	}
  
  /**
   * Visszadja a filmadatokat, ha a keresett azonosítóval szerepel a listában a film.
   *
   * @param azon A keresett azonosító.
   * @return Ha nem szerepel a lista ilyennel, akkor null, ha szerepel, akkor az azonosítóhoz tartozó film.
   */
  public Film keresAzon(String azon) {
		// This returns the first match, since azonosító alone need not be unique.
		Iterator it = lista.felsorol();
    Film f;
		while (it.hasNext()) {
			f = (Film)it.next();
      if (f.azonosító.equals(azon))
        return f;
		}
    return null;
  }
  
  /**
   * Visszadja a filmadatokat, ha a keresett cím-id párossal szerepel a listában a film.
   *
   * @param cím A keresett cím.
   * @param id A keresett id.
   * @return Ha nem szerepel a lista ilyennel, akkor null, ha szerepel, akkor a cím-id párhoz tartozó film.
   */
  public Film keresCímID(String cím, Integer id) {
		Iterator it = lista.felsorol();
    Film f;
		while (it.hasNext()) {
			f = (Film)it.next();
      // id must not be null. Ids are compared by value, not by reference.
      if (f.id.intValue() == id.intValue() && f.cím.equals(cím))
        return f;
		}
    return null;
  }
  
  /**
   * Törli a filmet a listából.
   *
   * @param f A törlendő film.
   */
  public void törölFilm(Film f) {
    lista.torolAdat(f);
  }
  
  /**
   * Visszadja a legnagyobb numerikus azonosítót. A nem szám azonosítókat
   * átugorja.
   *
   * @return A legnagyobb azonosító.
   */
  public String maxAzon() {
    Iterator it = lista.felsorol();
    Integer max = 0, m = 0;
    Film f;
    while (it.hasNext()) {
			f = (Film)it.next();
      // A non-numeric azonosító leaves m at the previous value, which cannot raise the maximum.
      // Example: 12, x, 7 gives "12"; an empty list, or one with only non-numeric values, gives
      // "0".
      try { m = Integer.parseInt(f.azonosító); }
      catch (Exception e) {}
      if (m.intValue() > max.intValue())
        max = m;
    }
    return max.toString();
  }
  
  /**
   * Visszadja a legnagyobb ID-t.
   *
   * @return A legnagyobb ID, amit valahol talált.
   */
  public Integer maxID() {
    Iterator it = lista.felsorol();
    // An empty list gives 0, so the first appended film gets id 1.
    Integer max = 0, m = 1;
    Film f;
    while (it.hasNext()) {
			f = (Film)it.next();
      try { m = f.id; }
      catch (Exception e) {}
      if (m.intValue() > max.intValue())
        max = m;
    }
    return max;
  }
  
  /**
   * Megkeresi azokat a filmeket, amelyek a megadott mezőkben tartalmazzák a keresett szöveget.
   *
   * @param mit Mit keresünk. Ha regexp, ez egy minta legyen.
   * @param azonosítóban True, ha az azonosítóban is keres.
   * @param cimben True, ha a címben is keres.
   * @param foszereplokben True, ha a főszereplőkben is keres.
   * @param tartalomban True, ha a tartalomban is keres.
   * @param eredeticímben True, ha az eredeti címben is keres.
   * @param készítésévben True, ha a készítés évében is keres.
   * @param filmhosszban True, ha a filmhosszban is keres.
   * @param műfajban True, ha a műfajban is keres.
   * @param rendezőben True, ha a rendezőkben is keres.
   * @param megjegyzésben True, ha a megjegyzésben is keres.
   * @param mindben True, ha minden mezőben keres.
   * @param lemtípusban True, ha a lemeztípusban is keres.
   * @param regexp True, ha a keresett szöveg reguláris kifejezés.
   * @return Felváltva a talált filmek azonosítói és címei, vagy null, ha nincs találat.
   */
  public String[] Kereses(String mit, boolean azonosítóban, boolean cimben, boolean foszereplokben, boolean tartalomban, boolean eredeticímben, boolean készítésévben, boolean filmhosszban, boolean műfajban, boolean rendezőben, boolean megjegyzésben, boolean mindben, boolean lemtípusban, boolean regexp) {
    Lista azonositok = new Lista();
    Lista cimek = new Lista();
    Iterator it = lista.felsorol();
		Film tmp;
    boolean beteve = false;
		while (it.hasNext()) {
			try {
				tmp = ((Film)it.next());
        beteve = false;
        Matcher ma, mc, mt, mec, mkv, mfh, mme, mlsz, mmin, mkiv, md, mfe, mké, mhny, mhf, mlt, mf, mre, mmű;
        // With regexp false the pattern is empty and unused. The plain branches use contains,
        // which is case-sensitive, while the (?i) prefix makes the regex case-insensitive. The
        // pattern is compiled again for each film.
        Pattern p = Pattern.compile((regexp ? "(?i)" + mit : ""));
        
        // The full search also covers lemezSzám, minőség, kinélVan, dátum, hangNyelv,
        // hangformátum, feliratok and készítők. The narrow one covers only the fields whose flags
        // are set.
        if (!mindben) {
          ma = p.matcher(tmp.azonosító);
          mc = p.matcher(tmp.cím);
          mt = p.matcher(tmp.tartalom);
          mec = p.matcher(tmp.eredetiCím);
          mkv = p.matcher(tmp.készítésÉve);
          mme = p.matcher(tmp.megjegyzés);
          mfh = p.matcher(tmp.filmhossz);
          mlt = p.matcher(tmp.lemezTípus);
          
          if (regexp && ((cimben && mc.find()) || (tartalomban && mt.find()) || (azonosítóban && ma.find()) || (eredeticímben && mec.find()) || (készítésévben && mkv.find()) || (megjegyzésben && mme.find()) || (lemtípusban && mlt.find()) || (filmhosszban && mfh.find())) || !regexp && ((cimben && tmp.cím.contains(mit)) || (tartalomban && tmp.tartalom.contains(mit)) || (azonosítóban && tmp.azonosító.contains(mit)) || (eredeticímben && tmp.eredetiCím.contains(mit)) || (készítésévben && tmp.készítésÉve.contains(mit)) || (megjegyzésben && tmp.megjegyzés.contains(mit)) || (lemtípusban && tmp.lemezTípus.contains(mit)) || (filmhosszban && tmp.filmhossz.contains(mit)))) {
            try {
              azonositok.beszurVegere(tmp.azonosító);
              cimek.beszurVegere(tmp.cím);
              // beteve keeps each film from being added more than once.
              beteve = true;
            }
            catch (Exception e) {}
          }
          
          if (foszereplokben && !beteve) {
            for (int i = 0; i < tmp.főszereplők.length; i++) {
              mf = p.matcher(tmp.főszereplők[i]);
              if (regexp && mf.find() || !regexp && tmp.főszereplők[i].contains(mit)) {
                try {
                  azonositok.beszurVegere(tmp.azonosító);
                  cimek.beszurVegere(tmp.cím);
                  beteve = true;
                  break;
                }
                catch (Exception e) {}
              }
            }
          }
          
          if (rendezőben && !beteve) {
            for (int i = 0; i < tmp.rendezők.length; i++) {
              mre = p.matcher(tmp.rendezők[i]);
              if (regexp && mre.find() || !regexp && tmp.rendezők[i].contains(mit)) {
                try {
                  azonositok.beszurVegere(tmp.azonosító);
                  cimek.beszurVegere(tmp.cím);
                  beteve = true;
                  break;
                }
                catch (Exception e) {}
              }
            }
          }
          
          if (műfajban && !beteve) {
            for (int i = 0; i < tmp.műfaj.length; i++) {
              mmű = p.matcher(tmp.műfaj[i]);
              if (regexp && mmű.find() || !regexp && tmp.műfaj[i].contains(mit)) {
                try {
                  azonositok.beszurVegere(tmp.azonosító);
                  cimek.beszurVegere(tmp.cím);
                  beteve = true;
                  break;
                }
                catch (Exception e) {}
              }
            }
          }
        }
        else {
          ma = p.matcher(tmp.azonosító);
          mc = p.matcher(tmp.cím);
          mt = p.matcher(tmp.tartalom);
          mec = p.matcher(tmp.eredetiCím);
          mkv = p.matcher(tmp.készítésÉve);
          mme = p.matcher(tmp.megjegyzés);
          mfh = p.matcher(tmp.filmhossz);
          mlsz = p.matcher(tmp.lemezSzám.toString());
          mmin = p.matcher(tmp.minőség);
          mkiv = p.matcher(tmp.kinélVan);
          md = p.matcher(tmp.dátum);
          mlt = p.matcher(tmp.lemezTípus);
          
          if (regexp && (mc.find() || mt.find() || ma.find() || mec.find() || mkv.find() || mme.find() || mfh.find() || mlsz.find() || mmin.find() || mkiv.find() || md.find() || mlt.find()) || !regexp && (tmp.cím.contains(mit) || tmp.tartalom.contains(mit) || tmp.azonosító.contains(mit) || tmp.eredetiCím.contains(mit) || tmp.készítésÉve.contains(mit) || tmp.megjegyzés.contains(mit) || tmp.filmhossz.contains(mit) || tmp.lemezSzám.toString().contains(mit) || tmp.minőség.contains(mit) || tmp.kinélVan.contains(mit) || tmp.lemezTípus.contains(mit) || tmp.dátum.contains(mit))) {
            try {
              azonositok.beszurVegere(tmp.azonosító);
              cimek.beszurVegere(tmp.cím);
              beteve = true;
            }
            catch (Exception e) {}
          }
          
          if (!beteve) {
            for (int i = 0; i < tmp.főszereplők.length; i++) {
              mf = p.matcher(tmp.főszereplők[i]);
              if (regexp && mf.find() || !regexp && tmp.főszereplők[i].contains(mit)) {
                try {
                  azonositok.beszurVegere(tmp.azonosító);
                  cimek.beszurVegere(tmp.cím);
                  beteve = true;
                  break;
                }
                catch (Exception e) {}
              }
            }
          }
          
          if (!beteve) {
            for (int i = 0; i < tmp.rendezők.length; i++) {
              mre = p.matcher(tmp.rendezők[i]);
              if (regexp && mre.find() || !regexp && tmp.rendezők[i].contains(mit)) {
                try {
                  azonositok.beszurVegere(tmp.azonosító);
                  cimek.beszurVegere(tmp.cím);
                  beteve = true;
                  break;
                }
                catch (Exception e) {}
              }
            }
          }
          
          if (!beteve) {
            for (int i = 0; i < tmp.műfaj.length; i++) {
              mmű = p.matcher(tmp.műfaj[i]);
              if (regexp && mmű.find() || !regexp && tmp.műfaj[i].contains(mit)) {
                try {
                  azonositok.beszurVegere(tmp.azonosító);
                  cimek.beszurVegere(tmp.cím);
                  beteve = true;
                  break;
                }
                catch (Exception e) {}
              }
            }
          }
          
          if (!beteve) {
            for (int i = 0; i < tmp.hangNyelv.length; i++) {
              mhny = p.matcher(tmp.hangNyelv[i]);
              if (regexp && mhny.find() || !regexp && tmp.hangNyelv[i].contains(mit)) {
                try {
                  azonositok.beszurVegere(tmp.azonosító);
                  cimek.beszurVegere(tmp.cím);
                  beteve = true;
                  break;
                }
                catch (Exception e) {}
              }
            }
          }
          
          if (!beteve) {
            for (int i = 0; i < tmp.hangformátum.length; i++) {
              mhf = p.matcher(tmp.hangformátum[i]);
              if (regexp && mhf.find() || !regexp && tmp.hangformátum[i].contains(mit)) {
                try {
                  azonositok.beszurVegere(tmp.azonosító);
                  cimek.beszurVegere(tmp.cím);
                  beteve = true;
                  break;
                }
                catch (Exception e) {}
              }
            }
          }
          
          if (!beteve) {
            for (int i = 0; i < tmp.feliratok.length; i++) {
              mfe = p.matcher(tmp.feliratok[i]);
              if (regexp && mfe.find() || !regexp && tmp.feliratok[i].contains(mit)) {
                try {
                  azonositok.beszurVegere(tmp.azonosító);
                  cimek.beszurVegere(tmp.cím);
                  beteve = true;
                  break;
                }
                catch (Exception e) {}
              }
            }
          }
          
          if (!beteve) {
            for (int i = 0; i < tmp.készítők.length; i++) {
              mké = p.matcher(tmp.készítők[i]);
              if (regexp && mké.find() || !regexp && tmp.készítők[i].contains(mit)) {
                try {
                  azonositok.beszurVegere(tmp.azonosító);
                  cimek.beszurVegere(tmp.cím);
                  beteve = true;
                  break;
                }
                catch (Exception e) {}
              }
            }
          }
        }
			}
      catch (Exception exc) {
        // Any exception, including an invalid pattern, ends the whole search with null, the same
        // result as no match.
        return null;
      }
		}
    if (cimek.elemszam() == 0)
      return null;
    // The result alternates azonosító and title; two hits give {azon1, cím1, azon2, cím2}.
    String[] azonCimek = new String[2 * cimek.elemszam()];
    for (int i = 0; i < 2 * azonositok.elemszam(); i+=2) {
      azonCimek[i] = new String((String)azonositok.érték(i / 2));
      azonCimek[i+1] = new String((String)cimek.érték(i / 2));
    }
    return azonCimek;
  }
  
  /**
   * Visszadja a leghosszabb bejegyzett azonosítót.
   *
   * @return A leghosszabb bejegyzett azonosító.
   */
  public String LeghosszabbAzonosító() {
    String vissza = "";
    Iterator it = lista.felsorol();
		Film fi = new Film();
		while (it.hasNext()) {
			fi.masol(((Film)it.next()));
      // With >=, a later azonosító of equal length wins. An empty list gives "".
      if (fi.azonosító.length() >= vissza.length())
        vissza = fi.azonosító;
		}
    return vissza;
  }
	
	/**
	 * Betölti a fájlból az id-vel és a címmel ellátott filmet, képekkel együtt.
	 *
	 * @param fájlnév A fájl névvel.
	 * @param id Ezzel az ID-vel.
	 * @param cím Ilyen címmel.
	 * @return A keresett film, ha megtalálta. Ha nem, akkor null.
	 */
	public static Film KépesFilmetKeresÉsKépetBetölt(String fájlnév, Integer id, String cím) {
		// Only the .jlel text format is searched; any other name returns null.
		if (fájlnév.endsWith(".jlel")) {
			// A szöveges formátumot olvassuk be.
			BufferedReader in = null;
			try {
				in = new BufferedReader(new InputStreamReader(new FileInputStream(fájlnév), "UTF8"));
				if (!in.readLine().equals("<filmek>")) {
					//Ha nem ez.
					in.close();
					throw new HibasFilmFormatum("Hibás formátum!");
				}
				String olvasottSor = in.readLine();
				// Ha van darabszám, átugorja.
				if (olvasottSor.equals("<darab>")) {
					in.readLine();
					// </darab>
					in.readLine();
					olvasottSor = "";
				}
				Film film;
				// The loop ends at </filmek>. Reaching the end of the file without it throws, and
				// the method returns null.
				do {
					film = new Film();
					if (film.beolvas(in, olvasottSor, id, cím, false)) {
						in.close();
						return film;
					}
					olvasottSor = in.readLine();
				} while(!olvasottSor.equals("</filmek>"));
			}
			catch (HibasFilmFormatum e) {
				try {
					in.close();
				}
				catch(Exception exc) {
				}
			}
			catch (Exception exc) {
			}
			try {
				in.close();
			}
			catch(Exception exc) {
			}
		}
		return null;
	}
	
	/**
	 * Az eredeti fájlból kikeresi a megadott filmeket, és kimenti őket.
	 *
	 * @param fájlnév A fájl névvel.
	 * @param keresndőAzonokÉsCímek A keresendő filmek azonosítói és címei.
	 * @param out Ide menti a rekordokat.
	 * @param képekkel True, ha a filmekhez tartozó képet is el kell menteni.
	 * @param összesfilm Az összes mentendő film száma, a százalék számításához.
	 * @param hánySzázalékKész Ide írja az előrehaladást.
	 * @param megszakítva Ezt folyamatosan vizsgálgatja.
	 */
	public void filmeketKeresÉsMent(String fájlnév, Lista keresndőAzonokÉsCímek, BufferedWriter out, boolean képekkel, int összesfilm, int[] hánySzázalékKész, boolean[] megszakítva) throws Exception {
		// For .jlel the images come from the file, but the other data come from the film in memory
		// with the same title and id. A film missing from memory throws, and the save fails.
		if (fájlnév.endsWith(".jlel")) {
			// A szöveges formátumot olvassuk be.
			BufferedReader in = null;
			try {
				in = new BufferedReader(new InputStreamReader(new FileInputStream(fájlnév), "UTF8"));
				if (!in.readLine().equals("<filmek>")) {
					//Ha nem ez.
					in.close();
				}
				String olvasottSor = in.readLine();
				// Ha van darabszám, átugorja.
				if (olvasottSor.equals("<darab>")) {
					in.readLine();
					// </darab>
					in.readLine();
					olvasottSor = "";
				}
				Film mentettfilm;
				int akt = 0;
				do {
					mentettfilm = new Film();
					if (mentettfilm.keresÉsBeolvas(in, olvasottSor, keresndőAzonokÉsCímek, képekkel)) {
						Film film = this.keresCímID(mentettfilm.cím, mentettfilm.id);
						// A film képei.
						film.képek = mentettfilm.képek;
						film.ment(out, képekkel);
						// Fényképet felszabadítja.
						mentettfilm.képUtatFelszabadít();
						// Progress counts from zero against the shared total.
						// filmeketTmpbőlKeresÉsMent counts from zero again, so the figure restarts
						// for the second batch. Example: with 200 films it shows 25 when the 51st
						// is written.
						hánySzázalékKész[0] = (int)((double)akt / összesfilm * 100);
						akt++;
					}
					// Beolvas egy új sort.
					olvasottSor = in.readLine();
				} while (!olvasottSor.equals("</filmek>") && !megszakítva[0]);
			}
			catch(Exception exc) {
				// Hibás írásnál vagy hiányzó filmnél nem cserélhető le az eredeti fájl.
				try {
					in.close();
				}
				catch(Exception e) {
				}
				throw exc;
			}
			try {
				in.close();
			}
			catch(Exception exc) {
			}
		}
		else if (fájlnév.endsWith(".lel")) {
			// Here each record is written as read from the file, with only its id replaced by the
			// one in the list entry. Reading stops at end of file, which EOFException signals, or
			// on a cancel.
			FileInputStream fin = null;
			DataInputStream fbe = null;
			try {
				fin = new FileInputStream(fájlnév);
				fbe = new DataInputStream(fin);
				String s = new String("");
				Film film;
				int akt = 0;
				do {
					s = fbe.readUTF();
					film = new Film();
					film.filmméAlakít(s);
					Iterator it = keresndőAzonokÉsCímek.felsorol();
					azonéscím azc;
					while (it.hasNext()) {
						azc = (azonéscím)it.next();
						if (film.azonosító.equals(azc.azon) && film.cím.equals(azc.cím)) {
							film.id = azc.id;
							film.ment(out, képekkel);
							hánySzázalékKész[0] = (int)((double)akt / összesfilm * 100);
							akt++;
							break;
						}
					}
				} while(!megszakítva[0]);
			}
			catch (Exception e) {
				try {
					fbe.close();
				}
				catch (Exception ex) {
					
				}
				try {
					fin.close();
				}
				catch (Exception ex) {
					
				}
				// A fájl végét az EOF jelzi, minden más hiba.
				if (!(e instanceof EOFException))
					throw e;
			}
			try {
				fbe.close();
			}
			catch (Exception exc) {
			}
		}
	}
	
	/**
	 * Az ideiglenes tárolóból vagy a listából kikeresi a megadott filmeket, és kimenti őket.
	 *
	 * @param it Ezt olvassa.
	 * @param keresndőAzonokÉsCímek A keresendő filmek azonosítói és címei.
	 * @param out Ide menti a rekordokat.
	 * @param képekkel True, ha a filmekhez tartozó képet is el kell menteni.
	 * @param összesfilm Az összes mentendő film száma, a százalék számításához.
	 * @param hánySzázalékKész Ide írja az előrehaladást.
	 * @param megszakítva Ezt folyamatosan vizsgálgatja.
	 */
	public void filmeketTmpbőlKeresÉsMent(IdeiglenesTároló it, Lista keresndőAzonokÉsCímek, BufferedWriter out, boolean képekkel, int összesfilm, int[] hánySzázalékKész, boolean[] megszakítva) throws Exception {
		Film film;
		FilmképObjektum fko;
		IdeiglenesTároló.Felsorolo iter;
		// Without images the films are written from memory in the order of the request list.
		if (!képekkel) {
			int akt = 0;
			Iterator itt = keresndőAzonokÉsCímek.felsorol();
			azonéscím ac;
			while (itt.hasNext()) {
				ac = (azonéscím)itt.next();
				film = this.keresCímID(ac.cím, ac.id);
				if (film != null) {
					try {
						film.ment(out, képekkel);
					}
					catch(Exception exc) {
						throw exc;
					}
					// Fényképet felszabadítja.
					film.képUtatFelszabadít();
					hánySzázalékKész[0] = (int)((double)akt / összesfilm * 100);
					akt++;
				}
				if (megszakítva[0]) {
					break;
				}
			}
			return;
		}
		// With images the temporary store is walked, and only films found there are written, in
		// the store's order.
		iter = it.felsorol();
		int akt = 0;
		while (iter.hasNext()) {
			fko = (FilmképObjektum)iter.next();
			Iterator itt = keresndőAzonokÉsCímek.felsorol();
			azonéscím ac;
			while (itt.hasNext()) {
				ac = (azonéscím)itt.next();
				if (fko.id.intValue() == ac.id.intValue() && fko.cím.equals(ac.cím)) {
					film = this.keresCímID(ac.cím, ac.id);
					if (film == null)
						continue;
					// A film képei.
					film.képek = fko.képek;
					try {
						film.ment(out, true);
					}
					catch(Exception exc) {
						// The store iterator is finished on the error path as well as at the
						// normal end.
						iter.befejez();
						throw exc;
					}
					// Fényképet felszabadítja.
					film.képUtatFelszabadít();
					film = null;
					hánySzázalékKész[0] = (int)((double)akt / összesfilm * 100);
					akt++;
					break;
				}
			}
			if (megszakítva[0]) {
				break;
			}
		}
		iter.befejez();
	}
	
	/**
	 * Felszabadít bizonyos dolgokat.
	 *
	 * @param aktFilm Ezt kell átvizsgálnia.
	 */
	public void memóriaFelszabadítás(Film aktFilm) {
		if (aktFilm == null)
			return;
		aktFilm.képUtatFelszabadít();
		if (aktFilm.képek != null) {
			// The array keeps its length, but every slot is null.
			aktFilm.képek = new FilmKép[aktFilm.képek.length];
		}
	}
	
	/**
	 * A képek számát nullázza. Ez csak a saját listájára vonatkozik.
	 */
	public void képSzámotNulláz() {
		Iterator it = lista.felsorol();
		Film f;
		while(it.hasNext()) {
			f = (Film)it.next();
			if (f.képek != null) {
				f.képek = new FilmKép[0];
			}
		}
	}
  
  /**
   * Konstruktor.
   */
  public FilmLista() {
    init();
  }
  
	/**
	 * Külön szálon HTML fájlba exportálja a táblában látható filmeket.
	 */
	protected class ExportHTML implements Runnable {
		/**
		 * This class is the base of every worker. The subclasses override only export and share
		 * the start, the cancel and the flag arrays, which the owning FilmLista reads through
		 * element 0.
		 */
		Thread szál;
		volatile boolean futhat;
		volatile boolean[] fut;
		volatile boolean[] voltehiba;
		volatile boolean[] memhiba;
		volatile int[] hanySzazalékKész;
		
		// Referencia a nyilvántartóra.
		LemezNyilvantarto registry;
		// A célfájl neve.
		String fájlnév;
		// Segít bejárni a táblát.
		Vector sorok;
		boolean képekkel;
		int sorokSzáma;
		boolean[] megszakítva;
		boolean készamentés;
		
		private void init() {
			szál = null;
			futhat = false;
			registry = null;
			fájlnév = "";
			megszakítva = new boolean[1];
			készamentés = false;
		}
		
		/**
		 * Paraméteres konstruktor.
		 *
		 * @param fájlnév Ennek a nevére dumpolja ki a fájlt.
		 * @param képekkel True, ha a filmekhez tartozó képet is el kell menteni.
		 * @param lny A nyilvántartás.
		 * @param fut Ez alapján lehet vizsgálgatni, hogy kész van-e. Indításkor true-ra áll.
		 * @param hanySzazalékKész Ezzel meg lehet tudni, hogy hány százaléka készült el az egésznek.
		 * @param memhiba Foglalási probléma.
		 * @param kivétel Ha kivétel közben elcsesszük a lényeget.
		 */
		public ExportHTML(String fájlnév, boolean képekkel, LemezNyilvantarto lny, boolean[] fut, boolean[] kivétel, int[] hanySzazalékKész, boolean[] memhiba) {
			init();
			registry = lny;
			this.fájlnév = fájlnév;
			// The table rows and their count are taken when the worker is built, not when it runs.
			sorok = registry.modell.getDataVector();
			this.képekkel = képekkel;
			sorokSzáma = registry.modell.getRowCount();
			this.fut = fut;
			this.voltehiba = kivétel;
			this.memhiba = memhiba;
			this.hanySzazalékKész = hanySzazalékKész;
			megszakítva[0] = false;
		}
		
		/**
		 * Elindít egy új szálat.
		 */
		public void indít() {
			futhat = true;
			szál = new Thread(this);
			// Priority 4 is one below Thread.NORM_PRIORITY, so the worker ranks below normal
			// threads.
			szál.setPriority(4);
			// The running flag is set before start, so a poll right after indít already sees the
			// job as running.
			fut[0] = true;
			voltehiba[0] = false;
			memhiba[0] = false;
			szál.start();
		}
		
		/**
		 * Getter.
		 *
		 * @return True, ha kész.
		 */
		public synchronized boolean készenVan() {
			return !fut[0];
		}
		
		/**
		 * Hibák vizsgálata.
		 *
		 * @return True, ha valami gond volt.
		 */
		public synchronized boolean voltHiba() {
			return voltehiba[0];
		}
		
		/**
		 * Hibák vizsgálata.
		 *
		 * @return True, ha foglalási gond volt.
		 */
		public synchronized boolean voltMemHiba() {
			return memhiba[0];
		}
		
		/**
		 * A szál futatása.
		 */
		public void run() {
			// The running flag is cleared after export returns, whatever the outcome, so callers
			// must check the error flags once the job reports done.
			this.export();
			// Ez az utolsó.
			fut[0] = false;
			szál.interrupt();
			szál = null;
		}
		
		/**
		 * Ez valójában a futatás.
		 */
		synchronized protected void export() {
			Writer out = null;
			// The templates are read byte by byte from the working directory, and each byte
			// becomes one char, so they are decoded as a single-byte encoding.
			try {
				// Az eleje.
				FileInputStream bfin = new FileInputStream("htmleleje.htf");
				DataInputStream bfbe = new DataInputStream(bfin);
				String htmlEleje = "";
				try {
					for (Integer c = bfbe.read(); c != -1; c = bfbe.read()) {
						htmlEleje += (char)c.intValue();
					}
				}
				catch (Exception e) {
					bfbe.close();
					bfin.close();
				}
				bfbe.close();
				// A helyőrzők cseréje.
				Pattern pattern = Pattern.compile("\\$figyelmeztetes");
				// Matcher.replaceAll treats '$' and '\' in the replacement as group references and
				// escapes, so the language strings must not contain them unescaped.
				Matcher m = pattern.matcher(htmlEleje);
				htmlEleje = m.replaceAll(registry.nyelvTömb[271]);
				pattern = Pattern.compile("\\$azonosito");
				m = pattern.matcher(htmlEleje);
				htmlEleje = m.replaceAll(registry.nyelvTömb[65]);
				pattern = Pattern.compile("\\$lemezcim");
				m = pattern.matcher(htmlEleje);
				htmlEleje = m.replaceAll(registry.nyelvTömb[66]);
				// A vége.
				bfin = new FileInputStream("htmlvege.htf");
				bfbe = new DataInputStream(bfin);
				String htmlVége = "";
				try {
					for (Integer c = bfbe.read(); c != -1; c = bfbe.read()) {
						htmlVége += (char)c.intValue();
					}
				}
				catch (Exception e) {
					bfbe.close();
					bfin.close();
				}
				bfbe.close();
				
				out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fájlnév), "UTF8"));
				out.write(htmlEleje);
				// Leírja a filmeket.
				Iterator it;
				Film o;
				/* A számláló. */
				Integer számláló = 1;
				// Volt memóriahiba?
				boolean[] memErr = new boolean[1];
				memErr[0] = false;
				// Regisztrálatlanul csak az első 5 sort exportálja.
				for (int i = 0; (i < sorokSzáma && (ÁltalánosDolgok.regisztrálva || (!ÁltalánosDolgok.regisztrálva && i < 5))) ; i++) {
					// For every table row the whole list is scanned for the film with the same id
					// (column 7) and title (column 1), so the cost grows with rows times films.
					it = FilmLista.this.lista.felsorol();
					o = new Film();
					while (it.hasNext()) {
						o = (Film)it.next();
						Vector sor = (Vector)sorok.elementAt(i);
						if (o.id.intValue() == ((Integer)registry.modell.getValueAt(i, 7)).intValue() &&
							o.cím.equals((String)sor.elementAt(1))) {
							try {
								out.write(o.exportHTMLFormátum(fájlnév, képekkel, registry, számláló.toString(), registry.nyelvTömb[112], registry.nyelvTömb[239], registry.nyelvTömb[114], registry.nyelvTömb[237], registry.nyelvTömb[116], registry.nyelvTömb[62], registry.nyelvTömb[63], registry.nyelvTömb[261], registry.nyelvTömb[262], registry.nyelvTömb[61], registry.nyelvTömb[260], registry.nyelvTömb[64], registry.nyelvTömb[275], registry.nyelvTömb[331] + ":", memErr));
							}
							catch (OutOfMemoryError oome) {
								// An allocation error on one film is recorded, and the export goes
								// on with the next row.
								memhiba[0] = true;
							}
							if (memErr[0]) {
								memhiba[0] = true;
							}
							// The counter numbers only rows whose film was found, starting at 1.
							számláló++;
							// Progress is taken before the row counts as done, so it never reaches
							// 100. With 4 rows it reads 0, 25, 50 and 75.
							hanySzazalékKész[0] = (int)((double)i / sorokSzáma * 100);
						}
					}
					o = null;
					if (megszakítva[0]) {
						break;
					}
				}
				if (!megszakítva[0]) {
					out.write(htmlVége);
					out.close();
				}
				else {
					// Minden vissza
					out.close();
					// On a cancel the image folder next to the file is removed too. Its name is
					// the file name with the dots dropped; for example, /x/lista.html gives
					// /x/listahtml.
					String mappaNév = fájlnév.substring(fájlnév.lastIndexOf(File.separator)+1, fájlnév.length()).replace(".", "");
					String mappaÚtvonal = (new File(fájlnév)).getParent() + File.separator + mappaNév;
					File képekMappaÚtvonal = new File(mappaÚtvonal);
					if (képekMappaÚtvonal.exists()) {
						ÁltalánosDolgok.deleteDir(képekMappaÚtvonal);
					}
					File f = new File(fájlnév);
					if (f.exists()) {
						f.delete();
					}
					// A cancel is reported through the error flag.
					voltehiba[0] = true;
				}
			}
			catch (IOException e) {
				try {
					out.close();
				}
				catch (Exception exc) {
				}
				voltehiba[0] = true;
			}
			készamentés = true;
			futhat = false;
		}
		
		/**
		 * Mentés megállítás.
		 */
		public void megszakít() {
			megszakítva[0] = true;
		}
	}
	
	protected class ExportXML extends ExportHTML {
		String választóSzöveg;
		
		/**
		 * Paraméteres konstruktor.
		 *
		 * @param fájlnév Ennek a nevére dumpolja ki a fájlt.
		 * @param képekkel True, ha a filmekhez tartozó képet is el kell menteni.
		 * @param lny A nyilvántartás.
		 * @param választóSzöveg Mivel válasszuk el a kódot
		 * @param fut Ez alapján lehet vizsgálgatni, hogy kész van-e. Indításkor true-ra áll.
		 * @param hanySzazalékKész Ezzel meg lehet tudni, hogy hány százaléka készült el az egésznek.
		 * @param memhiba Foglalási probléma.
		 * @param kivétel Ha kivétel közben elcsesszük a lényeget.
		 */
		public ExportXML(String fájlnév, boolean képekkel, LemezNyilvantarto lny, String választóSzöveg, boolean[] fut, boolean[] kivétel, int[] hanySzazalékKész, boolean[] memhiba) {
			super(fájlnév, képekkel, lny, fut, kivétel, hanySzazalékKész, memhiba);
			this.választóSzöveg = választóSzöveg;
		}
		
		/**
		 * Ez valójában a futatás.
		 */
		@Override
		synchronized protected void export() {
			Writer out = null;
			try {
				out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fájlnév), "UTF8"));
				out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + választóSzöveg);
				out.write("<" + registry.nyelvTömb[324] + ">" + választóSzöveg);
				// Leírja a filmeket.
				Iterator it;
				Film o;
				for (int i = 0; (i < sorokSzáma && (ÁltalánosDolgok.regisztrálva || (!ÁltalánosDolgok.regisztrálva && i < 5))) ; i++) {
					it = FilmLista.this.lista.felsorol();
					o = new Film();
					while (it.hasNext()) {
						o = (Film)it.next();
						Vector sor = (Vector)sorok.elementAt(i);
						if (o.id.intValue() == ((Integer)registry.modell.getValueAt(i, 7)).intValue() &&
							o.cím.equals((String)sor.elementAt(1))) {
							out.write(o.exportXML(registry, választóSzöveg, képekkel));
						}
						// Progress is updated for every film scanned, not only for matches.
						hanySzazalékKész[0] = (int)((double)i / sorokSzáma * 100);
					}
					o = null;
					if (megszakítva[0]) {
						break;
					}
				}
				if (!megszakítva[0]) {
					out.write("</" + registry.nyelvTömb[324] + ">");
					out.close();
				}
				else {
					// Minden vissza
					out.close();
					// Unlike the HTML export, only the file is deleted on a cancel.
					File f = new File(fájlnév);
					if (f.exists()) {
						f.delete();
					}
					voltehiba[0] = true;
				}
			}
			catch (IOException e) {
				try {
					out.close();
				}
				catch (Exception exc) {
				}
				voltehiba[0] = true;
			}
			készamentés = true;
			futhat = false;
		}
	}
	
	protected class ExportTXT extends ExportHTML {
		String választóSzöveg;
		String[] tartalomMutatóLemeztípusok;
		
		/**
		 * Paraméteres konstruktor.
		 *
		 * @param fájlnév Ennek a nevére dumpolja ki a fájlt.
		 * @param képekkel True, ha a filmekhez tartozó képet is el kell menteni.
		 * @param lny A nyilvántartás.
		 * @param választóSzöveg Mivel válasszuk el a kódot
		 * @param fut Ez alapján lehet vizsgálgatni, hogy kész van-e. Indításkor true-ra áll.
		 * @param kivétel Ha kivétel közben elcsesszük a lényeget.
		 * @param hanySzazalékKész Ezzel meg lehet tudni, hogy hány százaléka készült el az egésznek.
		 * @param memhiba Foglalási probléma.
		 * @param ptartalomMutatóLemeztípusok Ezekre kéri a tartalmat.
		 */
		public ExportTXT(String fájlnév, boolean képekkel, LemezNyilvantarto lny, String választóSzöveg, boolean[] fut, boolean[] kivétel, int[] hanySzazalékKész, boolean[] memhiba, String[] ptartalomMutatóLemeztípusok) {
			super(fájlnév, képekkel, lny, fut, kivétel, hanySzazalékKész, memhiba);
			this.választóSzöveg = választóSzöveg;
			tartalomMutatóLemeztípusok = ptartalomMutatóLemeztípusok;
		}
		
		/**
		 * Ez valójában a futatás.
		 */
		@Override
		synchronized protected void export() {
			Writer out = null;
			try {
				out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fájlnév), "UTF8"));
				// Leírja a filmeket.
				Iterator it;
				Film o;
				for (int i = 0; (i < sorokSzáma && (ÁltalánosDolgok.regisztrálva || (!ÁltalánosDolgok.regisztrálva && i < 5))) ; i++) {
					it = FilmLista.this.lista.felsorol();
					o = new Film();
					while (it.hasNext()) {
						o = (Film)it.next();
						Vector sor = (Vector)sorok.elementAt(i);
						if (o.id.intValue() == ((Integer)registry.modell.getValueAt(i, 7)).intValue() &&
							o.cím.equals((String)sor.elementAt(1))) {
							// The number passed is the 1-based table row, so the numbers skip a
							// value where a row has no matching film.
							out.write(o.exportTXT(registry, választóSzöveg, képekkel, tartalomMutatóLemeztípusok, i+1));
						}
						hanySzazalékKész[0] = (int)((double)i / sorokSzáma * 100);
					}
					o = null;
					if (megszakítva[0]) {
						break;
					}
				}
				if (!megszakítva[0]) {
					out.close();
				}
				else {
					// Minden vissza
					out.close();
					File f = new File(fájlnév);
					if (f.exists()) {
						f.delete();
					}
					voltehiba[0] = true;
				}
			}
			catch (IOException e) {
				try {
					out.close();
				}
				catch (Exception exc) {
				}
				voltehiba[0] = true;
			}
			készamentés = true;
			futhat = false;
		}
	}
	
	protected class FileSaver extends ExportHTML {
		
		String eredetiFájlnév;
		// Csak a táblában szereplő filmeket menti.
		boolean táblamentés;
		/**
		 * Paraméteres konstruktor.
		 *
		 * @param eredetiFájlnév Az a fájl, amelyből a nem módosult képű filmeket kikeresi.
		 * @param fájlnév Ennek a nevére dumpolja ki a fájlt.
		 * @param lny A nyilvántartás.
		 * @param képekkel True, ha a filmekhez tartozó képet is el kell menteni.
		 * @param fut Ez alapján lehet vizsgálgatni, hogy kész van-e. Indításkor true-ra áll.
		 * @param kivétel Ha kivétel közben elcsesszük a lényeget.
		 * @param hanySzazalékKész Ezzel meg lehet tudni, hogy hány százaléka készült el az egésznek.
		 * @param memhiba Foglalási probléma.
		 * @param ptáblamentés True, hogyha ezt táblamentésre hívták meg.
		 */
		public FileSaver(String eredetiFájlnév, String fájlnév, LemezNyilvantarto lny, boolean képekkel, boolean[] fut, boolean[] kivétel, int[] hanySzazalékKész, boolean[] memhiba, boolean ptáblamentés) {
			super(fájlnév, képekkel, lny, fut, kivétel, hanySzazalékKész, memhiba);
			this.eredetiFájlnév = eredetiFájlnév;
			táblamentés = ptáblamentés;
		}
		
		/**
		 * Ez valójában a futatás.
		 */
		@Override
		synchronized protected void export() {
			// The save first writes a temporary file and replaces the target only after that file
			// is complete, so a failure or a cancel part way leaves the existing file as it was.
			// Example: saving to lista.jlel writes lista.jlel_tmp0, or lista.jlel_tmp1 if that
			// name is already taken.
			BufferedWriter out = null;
			File simaFile = null;
			try {
				// Először egy még nem létező ideiglenes fájlba ír.
				int sz = 0;
				String simafájlnév = fájlnév + "_tmp" + sz;
				simaFile = new File(simafájlnév);
				while (simaFile.exists()) {
					sz++;
					simafájlnév = fájlnév + "_tmp" + sz;
					simaFile = new File(simafájlnév);
				}
				out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(simafájlnév), "UTF8"));
				if (!táblamentés) {
					// A full save counts every film in the list. A table save keeps the row count
					// taken when the worker was built, and that count is what goes into the darab
					// block.
					sorokSzáma = FilmLista.this.hossz();
				}
				out.write("<filmek>\n");
				// Darabszám kiírása.
				out.write("<darab>\n");
				out.write(sorokSzáma + "\n");
				out.write("</darab>\n");
				// Leírja a filmeket.
				Iterator it = FilmLista.this.lista.felsorol();
				Film o = new Film();
				
				// Az eredeti fájlból és az ideiglenes tárolóból mentendő filmek külön halmazban.
				Lista keresendőÉsMentendőFilmek = new Lista();
				Lista tmpbőlKeresendőÉsMentendőFilmek = new Lista();
				
				while (it.hasNext()) {
					o = (Film)it.next();
					
					// In table mode a film is saved only if some table row has the same id (column
					// 7) and title (column 1).
					if (táblamentés) {
						boolean megvolt = false;
						for (int i = 0; i < sorokSzáma; i++) {
							Vector sor = (Vector)sorok.elementAt(i);
							if (o.id.intValue() == ((Integer)registry.modell.getValueAt(i, 7)).intValue() &&
								o.cím.equals((String)sor.elementAt(1))) {
								megvolt = true;
								break;
							}
						}
						
						if (!megvolt)
							continue;
					}
					
					// Without an original file, or when images are not saved, every film takes the
					// temporary-store path, which without images writes straight from memory.
					// Otherwise films whose images changed come from the temporary store, and all
					// others are copied with their images from the original file.
					if (eredetiFájlnév.equals("") || !képekkel) {
						tmpbőlKeresendőÉsMentendőFilmek.beszurVegere(new azonéscím(o.id, o.cím, o.azonosító));
					}
					else {
						// Szerepel-e a módosult képű filmek között?
						Iterator mlit = registry.módosultKépűFilmAzonosítókÉsCímek.felsorol();
						azonéscím azc;
						boolean bennevan = false;
						while (mlit.hasNext()) {
							azc = (azonéscím)mlit.next();
							if (azc.id.intValue() == o.id.intValue() && azc.cím.equals(o.cím)) {
								tmpbőlKeresendőÉsMentendőFilmek.beszurVegere(azc);
								bennevan = true;
								break;
							}
						}
						if (!bennevan) {
							azc = new azonéscím(o.id, o.cím, o.azonosító);
							keresendőÉsMentendőFilmek.beszurVegere(azc);
						}
					}
				}
				// Films go out in two batches, the original-file ones first and then the
				// temporary-store ones, so the order in the file need not follow the list order.
				// Both batches use this total for the progress figure.
				int összes = keresendőÉsMentendőFilmek.elemszam() + tmpbőlKeresendőÉsMentendőFilmek.elemszam();
				try {
					if (keresendőÉsMentendőFilmek.elemszam() != 0) {
						FilmLista.this.filmeketKeresÉsMent(eredetiFájlnév, keresendőÉsMentendőFilmek, out, képekkel, összes, hanySzazalékKész, megszakítva);
					}
					if (tmpbőlKeresendőÉsMentendőFilmek.elemszam() != 0) {
						FilmLista.this.filmeketTmpbőlKeresÉsMent(registry.ideiglenesTároló, tmpbőlKeresendőÉsMentendőFilmek, out, képekkel, összes, hanySzazalékKész, megszakítva);
					}
				}
				catch (OutOfMemoryError oome) {
					memhiba[0] = true;
				}
				out.write("</filmek>\n");
				out.close();
				if (megszakítva[0]) {
					// Minden vissza
					simaFile.delete();
					// Throwing routes the cancel into the catch below, which sets the error flag.
					throw new Exception();
				}
				// After an allocation error the partial temporary file is dropped and the target
				// is left unchanged.
				if (!memhiba[0]) {
					if (!eredetiFájlnév.equals(fájlnév)) {
						// Új néven ment: a régi célfájlt lecseréli.
						File file = new File(fájlnév);
						if (file.exists()) {
							file.delete();
						}
						simaFile.renameTo(file);
					}
					else {
						// Az eredeti fájlt cseréli le.
						File eredeti = new File(eredetiFájlnév);
						// The original is deleted only here, after the temporary file is complete;
						// the rename then puts the new content under the original name.
						eredeti.delete();
						simaFile.renameTo(eredeti);
					}
				}
				else {
					// Minden vissza
					simaFile.delete();
				}
			}
			catch (Exception e) {
				try {
					out.close();
				}
				catch (Exception exc) {
				}
				voltehiba[0] = true;
			}
			készamentés = true;
			futhat = false;
		}
	}
	
	/**
	 * Külön szálon betölti a filmeket és a beállításfájl listáit.
	 */
	protected class Loader extends ExportHTML {
		volatile boolean[] kivételHibásFormátum;
		volatile boolean[] kivételMarVanIlyen;
		
		// A beállításfájl neve.
		String beállításfájl;
		
		FilmLista[] márSzereplőFilmek;
		
		// Hozzáfűzés a meglévő listához.
		volatile boolean hozzáfűzés;
		
		// Igaz lesz, ha új elem került valamelyik listába.
		volatile boolean[] vanújelem;
		
		private void init() {
			kivételHibásFormátum = new boolean[1];
			kivételMarVanIlyen = new boolean[1];
			beállításfájl = "";
			vanújelem = new boolean[1];
		}
		
		/**
		 * Paraméteres konstruktor.
		 *
		 * @param fájlnév Ebből a fájlból tölt be.
		 * @param lny A nyilvántartás.
		 * @param beállításfájl A beállításfájl neve.
		 * @param hozzáfűzés True, ha hozzáfűzné a filmeket.
		 * @param márSzereplőFilmek Ennek első eleme új, üres listát kap.
		 * @param fut Ez alapján lehet vizsgálgatni, hogy kész van-e. Indításkor true-ra áll.
		 * @param kivétel Ha kivétel közben elcsesszük a lényeget.
		 * @param kivételHibásFormátum Ha hibás formátum volt?
		 * @param kivételMarVanIlyen Ha már volt ilyen
		 * @param vanújelem Igaz lesz, ha új elem került valamelyik listába.
		 * @param hanySzazalékKész Ezzel meg lehet tudni, hogy hány százaléka készült el az egésznek.
		 * @param memhiba Foglalási probléma.
		 */
		public Loader(String fájlnév, LemezNyilvantarto lny, String beállításfájl, boolean hozzáfűzés, FilmLista[] márSzereplőFilmek, boolean[] fut, boolean[] kivétel, boolean[] kivételHibásFormátum, boolean[] kivételMarVanIlyen, boolean[] vanújelem, int[] hanySzazalékKész, boolean[] memhiba) {
			super(fájlnév, true, lny, fut, kivétel, hanySzazalékKész, memhiba);
			// Both init methods run. Private methods are not overridden, so the superclass
			// constructor calls its own init first, and then this one creates the loader's arrays,
			// which the assignments below replace with the shared ones.
			init();
			this.beállításfájl = beállításfájl;
			this.hozzáfűzés = hozzáfűzés;
			this.márSzereplőFilmek = márSzereplőFilmek;
			this.kivételHibásFormátum = kivételHibásFormátum;
			this.kivételMarVanIlyen = kivételMarVanIlyen;
			this.vanújelem = vanújelem;
		}
		
		/**
		 * Ez valójában a futatás.
		 */
		@Override
		synchronized protected void export() {
			// Each load starts a fresh list for films rejected as duplicates; the caller reads
			// them from márSzereplőFilmek[0] after the load ends.
			márSzereplőFilmek[0] = new FilmLista();
			
			// A menüpontokban használt listák, a betöltés közben töltődnek fel.
			hangok = new ArrayList();
			formátumok = new ArrayList();
			műfajok = new ArrayList();
			feliratok = new ArrayList();
			lemezszámok = new ArrayList();
			készítők = new ArrayList();
			lemtípusok = new ArrayList();
			
			// The settings file is read before the films. Any failure here, including a missing
			// file, is ignored and leaves the option lists empty or partly filled.
			try {
				FileInputStream bfin = new FileInputStream(beállításfájl);
				DataInputStream bfbe = new DataInputStream(bfin);
				String s = "";
				// The outer loop reads the seven sections in the order hozzávesz writes them and
				// then starts over; the EOFException at the end of the file is what stops it. Each
				// opening tag is skipped without a check, and a section ends only at its exact
				// closing tag, so a missing closing tag pulls the following entries into the
				// current list.
				try {
					// A fájl végén az EOF kivétel állítja le.
					while (true) {
						// A nyitócímke átugrása.
						bfbe.readUTF();
						while (true) {
							s = bfbe.readUTF();
							// Ha vége ennek.
							if (s.equals("</_*#lemezszámok#*_>")) {
								break;
							}
							
							lemezszámok.add(s);
						}
						bfbe.readUTF();
						while (true) {
							s = bfbe.readUTF();
							if (s.equals("</_*#műfajok#*_>")) {
								break;
							}
							
							műfajok.add(s);
						}
						bfbe.readUTF();
						while (true) {
							s = bfbe.readUTF();
							if (s.equals("</_*#hangnyelvek#*_>")) {
								break;
							}
							
							hangok.add(s);
						}
						bfbe.readUTF();
						while (true) {
							s = bfbe.readUTF();
							if (s.equals("</_*#hangformátumok#*_>")) {
								break;
							}
							
							formátumok.add(s);
						}
						bfbe.readUTF();
						while (true) {
							s = bfbe.readUTF();
							if (s.equals("</_*#feliratok#*_>")) {
								break;
							}
							
							feliratok.add(s);
						}
						bfbe.readUTF();
						while (true) {
							s = bfbe.readUTF();
							if (s.equals("</_*#készítők#*_>")) {
								break;
							}
							
							készítők.add(s);
						}
						bfbe.readUTF();
						while (true) {
							s = bfbe.readUTF();
							if (s.equals("</_*#lemeztípusok#*_>")) {
								break;
							}
							
							lemtípusok.add(s);
						}
					}
				}
				catch (Exception exc) {
					bfbe.close();
					bfin.close();
				}
			}
			catch (Exception exc) {
			}
			
			boolean első = true;
			
			try {
				// Új lista!
				if (!hozzáfűzés) {
					// When not appending, the old list is dropped before the file is read, so a
					// file that later turns out bad leaves an empty list. The gc and finalization
					// calls are only requests to the runtime.
					FilmLista.this.lista = null;
					FilmLista.this.lista = new Lista();
					Runtime.getRuntime().gc();
					Runtime.getRuntime().runFinalization();
				}
				
				if (fájlnév.endsWith(".lel")) {
					FileInputStream fin = new FileInputStream(fájlnév);
					DataInputStream fbe = new DataInputStream(fin);
					String s = new String("");
					Film film;
					
					// Appended films get new ids counting up from the largest id already present.
					// Example: with ids up to 41, the next films get 42, 43 and so on.
					Integer aktID = FilmLista.this.maxID();
					while (true) {
						try {
							// Beolvas egy filmet.
							s = fbe.readUTF();
							első = false;
						
							// Unregistered, the size check below runs before the insert and uses
							// <=, so up to maxLemezszám + 1 films are taken from a .lel file.
							// Films past the limit still feed the option lists.
							film = new Film();
							film.filmméAlakít(s);
							
							// Hozzáírja a listához.
							if (ÁltalánosDolgok.regisztrálva || (!ÁltalánosDolgok.regisztrálva && FilmLista.this.lista.elemszam() <= ÁltalánosDolgok.maxLemezszám)) {
								// Records from a .lel file are inserted without the duplicate
								// check that betesz makes.
								if (!hozzáfűzés)
									FilmLista.this.lista.beszurVegere(film);
								else {
									//Új ID-t ad.
									film.id = ++aktID;
									FilmLista.this.lista.beszurVegere(film);
									// Appended films are not in the original file, so they are
									// marked as changed and their images go into the temporary
									// store; the next save then takes them from there.
									registry.módosultKépűFilmAzonosítókÉsCímek.beszurVegere(new azonéscím(film.id, film.cím, film.azonosító));
									registry.ideiglenesTároló.hozzáfűz(new FilmképObjektum(film.id, film.cím, film.azonosító, film.képek));
								}
							}
							
							// Az új elemeket felveszi a listákba.
							if (FilmLista.this.lemezszámok.indexOf((new Integer(film.lemezSzám.intValue())).toString()) == -1) {
								FilmLista.this.lemezszámok.add((new Integer(film.lemezSzám.intValue())).toString());
								vanújelem[0] = true;
							}
							for (int t = 0; t < film.műfaj.length; t++) {
								if (FilmLista.this.műfajok.indexOf(film.műfaj[t]) == -1) {
									FilmLista.this.műfajok.add(film.műfaj[t]);
									vanújelem[0] = true;
								}
							}
							for (int t = 0; t < film.hangNyelv.length; t++) {
								if (FilmLista.this.hangok.indexOf(film.hangNyelv[t]) == -1) {
									FilmLista.this.hangok.add(film.hangNyelv[t]);
									vanújelem[0] = true;
								}
							}
							for (int t = 0; t < film.hangformátum.length; t++) {
								if (FilmLista.this.formátumok.indexOf(film.hangformátum[t]) == -1) {
									FilmLista.this.formátumok.add(film.hangformátum[t]);
									vanújelem[0] = true;
								}
							}
							for (int t = 0; t < film.feliratok.length; t++) {
								if (FilmLista.this.feliratok.indexOf(film.feliratok[t]) == -1) {
									FilmLista.this.feliratok.add(film.feliratok[t]);
									vanújelem[0] = true;
								}
							}
							for (int t = 0; t < film.készítők.length; t++) {
								if (FilmLista.this.készítők.indexOf(film.készítők[t]) == -1) {
									FilmLista.this.készítők.add(film.készítők[t]);
									vanújelem[0] = true;
								}
							}
							if (FilmLista.this.lemtípusok.indexOf(film.lemezTípus) == -1) {
								FilmLista.this.lemtípusok.add(film.lemezTípus);
								vanújelem[0] = true;
							}
						}
						catch (HibasFilmFormatum e) {
							// Bezárok mindent
							fbe.close();
							fin.close();
							// Kiüríti a listát.
							FilmLista.this.lista = new Lista();
							// A bad record discards the whole list, including the films that were
							// there before an append.
							kivételHibásFormátum[0] = true;
							készamentés = true;
							futhat = false;
							return;
						}
						catch (EOFException e) {
							// Bezárok mindent
							fbe.close();
							fin.close();
							// End of file is the normal end, unless records were read and the last
							// one was empty, which counts as a bad format. An empty file ends here
							// with no films.
							if (s.equals("") && !első) {
								kivételHibásFormátum[0] = true;
								készamentés = true;
								futhat = false;
								return;
							}
							break;
						}
						catch (Exception e) {
							// Bezárok mindent
							fbe.close();
							fin.close();
							// Kiüríti a listát.
							FilmLista.this.lista = new Lista();
							kivételHibásFormátum[0] = true;
							készamentés = true;
							futhat = false;
							return;
						}
						
						/*#############HA MEGSZAKÍTJA##############*/
						if (megszakítva[0]) {
							// Bezárok mindent
							fbe.close();
							// Visszavesz.
							if (!hozzáfűzés)
								FilmLista.this.lista = new Lista();
							// A cancel keeps the films read so far when appending and drops them
							// otherwise; the error flag tells the caller the load did not finish.
							voltehiba[0] = true;
							break;
						}
					}
					// Bezárás.
					fin.close();
				}
				else if (fájlnév.endsWith(".jlel")) {
					BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(fájlnév), "UTF8"));
					try {
						if (!in.readLine().equals("<filmek>")) {
							//Ha nem ez.
							in.close();
							kivételHibásFormátum[0] = true;
							készamentés = true;
							futhat = false;
							return;
						}
						String olvasottSor = in.readLine();
						// The count is used only for progress. When it is missing or not a number,
						// the total stays 0 and progress is not updated.
						int összesFilm = 0;
						// Ha van darabszám, beolvassa.
						if (olvasottSor.equals("<darab>")) {
							try {
								összesFilm = Integer.parseInt(in.readLine());
							}
							catch (Exception exce) {
							}
							// </darab>
							in.readLine();
							// Once the count block is consumed there is no pending line to hand
							// on; otherwise the line just read is passed to the first beolvas
							// call.
							olvasottSor = "";
						}
						Film film;
						int akt = 0;
						Integer aktID = FilmLista.this.maxID();
						while (true) {
							// Unregistered, the limit check uses <, so at most maxLemezszám films
							// are kept from a .jlel file.
							film = new Film();
							if (!hozzáfűzés) {
								film.beolvas(in, olvasottSor, -1, "", false);
								// Hozzáírja a listához.
								if (ÁltalánosDolgok.regisztrálva || (!ÁltalánosDolgok.regisztrálva && FilmLista.this.lista.elemszam() < ÁltalánosDolgok.maxLemezszám))
									FilmLista.this.lista.beszurVegere(film);
							}
							else {
								try {
									film.beolvas(in, olvasottSor, -1, "", true);
									//Új ID-t ad.
									film.id = ++aktID;
									// Segít rögzíteni, hogy ezeket ki kell menteni.
									if (ÁltalánosDolgok.regisztrálva || (!ÁltalánosDolgok.regisztrálva && FilmLista.this.lista.elemszam() < ÁltalánosDolgok.maxLemezszám)) {
										// betesz throws MarVanIlyenFilmKivetel for a film with the
										// same title and azonosító as one already in the list.
										// Such a film goes to márSzereplőFilmek[0] with its images
										// instead.
										FilmLista.this.betesz(film);
										registry.módosultKépűFilmAzonosítókÉsCímek.beszurVegere(new azonéscím(film.id, film.cím, film.azonosító));
										registry.ideiglenesTároló.hozzáfűz(new FilmképObjektum(film.id, film.cím, film.azonosító, film.képek));
									}
									film.képUtatFelszabadít();
								}
								catch (MarVanIlyenFilmKivetel e) {
									// A már szereplő film képekkel együtt a márSzereplőFilmek közé kerül.
									márSzereplőFilmek[0].mindenképpBetesz(film);
								}
								catch (OutOfMemoryError oome) {
									// An allocation error stops the reading but keeps the films
									// loaded so far.
									memhiba[0] = true;
									break;
								}
							}
							if (összesFilm != 0) {
								hanySzazalékKész[0] = (int)((double)akt / összesFilm * 100);
								akt++;
							}
							
							// Az új elemeket felveszi a listákba.
							if (FilmLista.this.lemezszámok.indexOf((new Integer(film.lemezSzám.intValue())).toString()) == -1) {
								FilmLista.this.lemezszámok.add((new Integer(film.lemezSzám.intValue())).toString());
								vanújelem[0] = true;
							}
							for (int t = 0; t < film.műfaj.length; t++) {
								if (FilmLista.this.műfajok.indexOf(film.műfaj[t]) == -1) {
									FilmLista.this.műfajok.add(film.műfaj[t]);
									vanújelem[0] = true;
								}
							}
							for (int t = 0; t < film.hangNyelv.length; t++) {
								if (FilmLista.this.hangok.indexOf(film.hangNyelv[t]) == -1) {
									FilmLista.this.hangok.add(film.hangNyelv[t]);
									vanújelem[0] = true;
								}
							}
							for (int t = 0; t < film.hangformátum.length; t++) {
								if (FilmLista.this.formátumok.indexOf(film.hangformátum[t]) == -1) {
									FilmLista.this.formátumok.add(film.hangformátum[t]);
									vanújelem[0] = true;
								}
							}
							for (int t = 0; t < film.feliratok.length; t++) {
								if (FilmLista.this.feliratok.indexOf(film.feliratok[t]) == -1) {
									FilmLista.this.feliratok.add(film.feliratok[t]);
									vanújelem[0] = true;
								}
							}
							for (int t = 0; t < film.készítők.length; t++) {
								if (FilmLista.this.készítők.indexOf(film.készítők[t]) == -1) {
									FilmLista.this.készítők.add(film.készítők[t]);
									vanújelem[0] = true;
								}
							}
							if (FilmLista.this.lemtípusok.indexOf(film.lemezTípus) == -1) {
								FilmLista.this.lemtípusok.add(film.lemezTípus);
								vanújelem[0] = true;
							}
							
							// Beolvas egy új sort.
							olvasottSor = in.readLine();
							// If the closing tag is missing, readLine returns null. The exception
							// this causes is reported as a bad format and empties the list.
							if (olvasottSor.equals("</filmek>")) {
								break;
							}
							
							/*#############HA MEGSZAKÍTJA##############*/
							if (megszakítva[0]) {
								if (!hozzáfűzés)
									FilmLista.this.lista = new Lista();
								vanújelem[0] = false;
								voltehiba[0] = true;
								break;
							}
						}
					}
					catch (Exception e) {
						// Any other error while reading the .jlel file discards the whole list and
						// is reported as a bad format.
						in.close();
						// Kiüríti a listát.
						FilmLista.this.lista = new Lista();
						kivételHibásFormátum[0] = true;
						készamentés = true;
						futhat = false;
						return;
					}
					try {
						in.close();
					}
					catch(Exception exc) {
					}
				}
				else
					kivételHibásFormátum[0] = true;
				
			}
			catch (IOException e) {
				// Only I/O errors that escape the branches above are reported as a general error.
				// An unknown extension sets only the format flag, and when not appending the list
				// has already been cleared.
				voltehiba[0] = true;
			}
			készamentés = true;
			futhat = false;
		}
	}
}
