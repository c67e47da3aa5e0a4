/*
 * Holds one film record in public fields and converts it between several text forms. ment writes a
 * line-oriented tagged format in a fixed element order. beolvas and keresÉsBeolvas read that
 * format strictly from a BufferedReader, and filmméAlakít parses it more loosely from a single
 * string. Readers and writer must keep the same element order, because each reader consumes
 * exactly the next expected tag. exportHTMLFormátum, exportXML and exportTXT build export text
 * from the same fields. Image data lives in FilmKép objects, and after large image buffers are
 * dropped the code repeatedly requests garbage collection.
 */
import soldezo.adatszerkezet.Lista;
import soldezo.kivetelek.BemenetKimenetHiba;
import soldezo.kivetelek.HibasFilmFormatum;
import soldezo.kivetelek.NemAzonosHossz;

import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.util.Iterator;

/**
 * All fields are public and mutable; initFields gives each one a non-null default so the export
 * and copy methods can read lengths and call equals without null checks.
 */
public class Film
{
	/**
	 * The readers set this to -1 when the stored id is 0 or cannot be parsed, so -1 marks a film
	 * without a usable id.
	 */
	public Integer id; //A film egyedi azonosítója
	public String cím; //A film címe
	public String azonosító; //A film adathordozójának azonosítója
	public Integer lemezSzám; //A filmhez tartozó adathordozók száma
	public String [] műfaj; //A film műfajai
	/**
	 * Parallel to hangformátum: the constructor rejects differing lengths, and the HTML export
	 * pairs hangNyelv[i] with hangformátum[i].
	 */
	public String [] hangNyelv; //A film hangsávjainak nyelvei
	public String [] hangformátum; //A hangformátumok szöveges megjelenítése
	public String [] feliratok; //A film feliratai
	public String tartalom; //Tartalmi összefoglaló ismertető
	public String minőség; //A videó minősége
	public String [] főszereplők; //A film legfőbb szereplői
	public String kinélVan; //Kinél van a film adathordozója
	public String dátum;
	/**
	 * Each FilmKép carries a file name, an extension and its raw data as characters in képAdat.
	 */
	public FilmKép [] képek; //A filmhez tartozó képek
	public String eredetiCím; //A film címének eredeti megnevezése
	public String [] rendezők; //A film rendezői
	public String készítésÉve; //A film készítésének éve
	public String [] készítők; //A film alkotói (szereplők nélkül. Pl. forgatókönyvíró)
	public String megjegyzés; //Egyéb megjegyzés
	public String filmhossz; //A film hossza szöveges formátumban
	public String lemezTípus; //A lemez típusa, vagy üres
	
	/**
	 * Empty strings and zero-length arrays instead of nulls; id starts at 1 and lemezSzám at 0.
	 */
	private void initFields() {
		this.id = Integer.valueOf(1);
		this.cím = "";
		this.azonosító = "";
		this.lemezSzám = Integer.valueOf(0);		
		this.műfaj = new String[0];
		this.hangNyelv = new String[0];
		this.hangformátum = new String[0];
		this.feliratok = new String[0];
		this.tartalom = "";
		this.minőség = "";
		this.főszereplők = new String[0];
		this.kinélVan = "";
		this.dátum = "";
		this.képek = new FilmKép[0];
		this.eredetiCím = "";
		this.rendezők = new String[0];
		this.készítésÉve = "";
		this.készítők = new String[0];
		this.megjegyzés = "";
		this.filmhossz = "";
		this.lemezTípus = "";
	}

	public Film() {
		initFields();
	}
	
	/**
	 * Felszabadítja a film képeinek adatait.
	 */
	public void képUtatFelszabadít() {
		// Drops only the data buffer of each image and keeps its name and extension. Afterwards
		// képAdat is null, so any later code that reads képAdat.length() on these images will
		// throw.
		for(int i = 0; képek != null && i < képek.length; i++) {
			if(képek[i] != null)
			{
				képek[i].képAdat = null;
			}
		}
		// Both calls only request collection and finalization; the JVM decides when either
		// actually runs.
		Runtime.getRuntime().gc();
		Runtime.getRuntime().runFinalization();
	}
	
	public Film(Film másolni)
	{
		// initFields runs first so that any field masol does not reach still has a default value.
		initFields();
		masol(másolni);
	}
	
	public Film(Integer idp, String címp, String azonip, Integer lsz, String [] műf, String [] hangnyelv, String [] hangfor, String [] fel,
			 String tartp, String minp, String [] főszer, FilmKép [] képaz, String kinélvan, String dát, String eredp, String [] rendt, String mikp,
			 String [] alkló, String megjegyzésp, String filmhosszp, String lemeztp) throws NemAzonosHossz
	{
		// Defaults are set first, so if NemAzonosHossz is thrown below, the fields assigned before
		// the check already hold the new values.
		initFields();
		id = idp;
		cím = new String(címp);
		azonosító = new String(azonip);
		lemezSzám = lsz;
		// Only the array is new; the String elements are shared, which is harmless because strings
		// are immutable.
		műfaj = new String[műf.length];
		for(int i = 0; i < műf.length; i++)
			műfaj[i] = műf[i];
		
		// The two audio arrays must have the same length because later code indexes them together.
		if(hangnyelv.length != hangfor.length)
			throw new NemAzonosHossz("Nem azonos a nyelvek és a hangformátumok tömbök hosszai!");
		hangNyelv = new String[hangnyelv.length];
		for(int i = 0; i < hangnyelv.length; i++)
			hangNyelv[i] = hangnyelv[i];
		hangformátum = new String[hangfor.length];
		for(int i = 0; i < hangfor.length; i++)
			hangformátum[i] = hangfor[i];
		feliratok = new String[fel.length];
		for(int i = 0; i < fel.length; i++)
			feliratok[i] = fel[i];
		tartalom = new String(tartp);
		minőség = new String(minp);
		főszereplők = new String[főszer.length];
		for(int i = 0; i < főszer.length; i++)
			főszereplők[i] = főszer[i];
		képek = new FilmKép[képaz.length];
		// Each image gets a new FilmKép, and its data is copied one character at a time. Any
		// exception, for example from a null entry, is swallowed: slots filled so far keep their
		// copies and the rest stay null.
		try
		{
			for(int i = 0; i < képek.length; i++)
			{
				képek[i] = new FilmKép();
				képek[i].fájlnév = képaz[i].fájlnév;
				képek[i].kiterjesztés = képaz[i].kiterjesztés;
				for(int j = 0; j < képaz[i].képAdat.length(); j++)
					képek[i].képAdat.append(képaz[i].képAdat.charAt(j));
			}
		}
		catch(Exception e)
		{
		}
		kinélVan = new String(kinélvan);
		dátum = new String(dát);
		eredetiCím = eredp;
		rendezők = new String[rendt.length];
		for(int i = 0; i < rendt.length; i++)
			rendezők[i] = rendt[i];
		készítésÉve = mikp;
		készítők = new String[alkló.length];
		for(int i = 0; i < alkló.length; i++)
			készítők[i] = alkló[i];
		megjegyzés = megjegyzésp;
		filmhossz = filmhosszp;
		lemezTípus = lemeztp;
	}
	
	/**
	 * Every field of másolni must be non-null: new String(null) and .length on a null array throw,
	 * and only the image copy below catches exceptions.
	 */
	public void masol(Film másolni)
	{
		id = másolni.id;
		cím = new String(másolni.cím);
		azonosító = new String(másolni.azonosító);
		lemezSzám = másolni.lemezSzám;		
		műfaj = new String[másolni.műfaj.length];
		for(int i = 0; i < másolni.műfaj.length; i++)
			műfaj[i] = másolni.műfaj[i];
		hangNyelv = new String[másolni.hangNyelv.length];
		for(int i = 0; i < másolni.hangNyelv.length; i++)
			hangNyelv[i] = másolni.hangNyelv[i];
		hangformátum = new String[másolni.hangformátum.length];
		for(int i = 0; i < másolni.hangformátum.length; i++)
			hangformátum[i] = másolni.hangformátum[i];
		feliratok = new String[másolni.feliratok.length];
		for(int i = 0; i < másolni.feliratok.length; i++)
			feliratok[i] = másolni.feliratok[i];
		tartalom = new String(másolni.tartalom);
		minőség = new String(másolni.minőség);
		főszereplők = new String[másolni.főszereplők.length];
		for(int i = 0; i < másolni.főszereplők.length; i++)
			főszereplők[i] = másolni.főszereplők[i];
		// Deep-copies the image data the same way as the full constructor; a failing image
		// silently ends the copy and leaves the remaining slots null.
		képek = new FilmKép[másolni.képek.length];
		try
		{
			for(int i = 0; i < másolni.képek.length; i++)
			{
				képek[i] = new FilmKép();
				képek[i].fájlnév = másolni.képek[i].fájlnév;
				képek[i].kiterjesztés = másolni.képek[i].kiterjesztés;
				for(int j = 0; j < másolni.képek[i].képAdat.length(); j++)
					képek[i].képAdat.append(másolni.képek[i].képAdat.charAt(j));
			}
		}
		catch(Exception e)
		{
		}
		kinélVan = new String(másolni.kinélVan);
		dátum = new String(másolni.dátum);
		eredetiCím = new String(másolni.eredetiCím);
		rendezők = new String[másolni.rendezők.length];
		for(int i = 0; i < másolni.rendezők.length; i++)
			rendezők[i] = másolni.rendezők[i];
		készítésÉve = new String(másolni.készítésÉve);
		készítők = new String[másolni.készítők.length];
		for(int i = 0; i < másolni.készítők.length; i++)
			készítők[i] = másolni.készítők[i];
		megjegyzés = new String(másolni.megjegyzés);
		filmhossz = new String(másolni.filmhossz);
		lemezTípus = new String(másolni.lemezTípus);
	}
	
	/**
	 * A paraméterként megkapott BufferedWriter segítségével kiírja ebbe az XML formátum szerint az összes filmadatot.
	 * @param out A kiírandó BufferedWriter
	 * @param képekkel a képek adatait is kiírja-e.
	 * @throws BemenetKimenetHiba
	 */
	public void ment(BufferedWriter out, boolean képekkel) throws BemenetKimenetHiba
	{
		// Every exception, including a NullPointerException from a null lemezSzám or id, is
		// rethrown as BemenetKimenetHiba carrying the original message text.
		try
		{ 
			out.write("<film>\n");
			// This order must match the order in which beolvas, keresÉsBeolvas and filmméAlakít
			// expect the elements; the id element comes after főszereplők and before the images.
			szövegetMentFormátumraAlakít(out, azonosító, "azonosító");
			szövegetMentFormátumraAlakít(out, cím, "cím");
			szövegetMentFormátumraAlakít(out, lemezSzám.toString(), "lemezszám");
			szövegTömbötMentFormátumraAlakít(out, műfaj, "műfaj");
			szövegTömbötMentFormátumraAlakít(out, hangNyelv, "hangnyelv");
			szövegTömbötMentFormátumraAlakít(out, hangformátum, "hangformátum");
			szövegTömbötMentFormátumraAlakít(out, feliratok, "feliratok");
			szövegetMentFormátumraAlakít(out, tartalom, "tartalom");
			szövegetMentFormátumraAlakít(out, minőség, "minőség");
			szövegTömbötMentFormátumraAlakít(out, főszereplők, "főszereplők");
			szövegetMentFormátumraAlakít(out, id.toString(), "id");
			// Writes the image container even when képekkel is false; it is then empty.
			bájtTömbötMentFormátumraAlakít(out, képek, "képút", "egykep", "képnév", "képkit", képekkel);
			szövegetMentFormátumraAlakít(out, kinélVan, "kinélvan");
			szövegetMentFormátumraAlakít(out, dátum, "dátum");
			szövegetMentFormátumraAlakít(out, eredetiCím, "eredeticím");
			szövegTömbötMentFormátumraAlakít(out, rendezők, "rendezők");
			szövegetMentFormátumraAlakít(out, készítésÉve, "készítéséve");
			szövegTömbötMentFormátumraAlakít(out, készítők, "készítők");
			szövegetMentFormátumraAlakít(out, megjegyzés, "megjegyzés");
			szövegetMentFormátumraAlakít(out, filmhossz, "filmhossz");
			szövegetMentFormátumraAlakít(out, lemezTípus, "lemeztípus");
			out.write("</film>\n");
		}
		catch(Exception e)
		{
			throw new BemenetKimenetHiba(e.toString());
		}
	}
	
	/**
	 * Writes the opening tag, the value and the closing tag on separate lines. A value with
	 * embedded newlines spans several lines, which the readers join back with "\n"; for example
	 * "a\nb" as cím becomes four lines between "<film>" and the next element.
	 */
	protected void szövegetMentFormátumraAlakít(BufferedWriter out, String szövegTartalom, String xmlElemetAzonosító) throws BemenetKimenetHiba
	{
		try
		{
			out.write("<" + xmlElemetAzonosító + ">\n");
			out.write(szövegTartalom);
			out.write("\n</" + xmlElemetAzonosító + ">\n");
		}
		catch(Exception e)
		{
			throw new BemenetKimenetHiba(e.toString());
		}
	}
	
	/**
	 * One array element per line, so an element that contains a newline is read back as two
	 * separate elements.
	 */
	protected void szövegTömbötMentFormátumraAlakít(BufferedWriter out, String [] szövegTartalom, String xmlElemetAzonosító) throws BemenetKimenetHiba
	{
		try
		{
			out.write("<" + xmlElemetAzonosító + ">\n");
			for(int i = 0; i < szövegTartalom.length; i++)
				out.write(szövegTartalom[i] + "\n");
			out.write("</" + xmlElemetAzonosító + ">\n");
		}
		catch(Exception e)
		{
			throw new BemenetKimenetHiba(e.toString());
		}
	}
	
	/**
	 * Each image is written as a name element, an extension element and a data element, one after
	 * another, inside the container.
	 */
	protected void bájtTömbötMentFormátumraAlakít(BufferedWriter out, FilmKép [] bájtTartalom, String xmlElemetAzonosító, String egyElemAzon, String képnévElemAzon, String képkiterjesztésElemAzon, boolean képekkel) throws BemenetKimenetHiba
	{
		try
		{
			out.write("<" + xmlElemetAzonosító + ">\n");
			// When képekkel is false, only "<képút>" and "</képút>" are written, and readers
			// return an empty image array for that.
			if(képekkel)
			{
				for(int i = 0; bájtTartalom != null && i < bájtTartalom.length; i++)
				{
					out.write("<" + képnévElemAzon + ">\n");
					out.write(bájtTartalom[i].fájlnév + "\n");
					out.write("</" + képnévElemAzon + ">\n");
					out.write("<" + képkiterjesztésElemAzon + ">\n");
					out.write(bájtTartalom[i].kiterjesztés + "\n");
					out.write("</" + képkiterjesztésElemAzon + ">\n");
					out.write("<" + egyElemAzon + ">\n");
					// Each data character is cast to byte and masked with 0xFF, so only its low 8
					// bits survive; for example the character 0x141 is written as 0x41.
					StringBuffer kiír = new StringBuffer();
					for(int j = 0; j < bájtTartalom[i].képAdat.length(); j++)
					{
						Byte b = (byte)(bájtTartalom[i].képAdat.charAt(j));
						int ki = b.intValue() & 0xFF;
						kiír.append((char)ki);
					}
					// The newline after the data and the closing tag on its own line form exactly
					// the "\n</egykep>\n" terminator that the BufferedReader reader scans for.
					out.write(kiír.toString() + "\n");
					out.write("</" + egyElemAzon + ">\n");
					kiír = null;
					// The per-image buffer is released before the next image so that only one
					// converted copy is held at a time.
					Runtime.getRuntime().gc();
					Runtime.getRuntime().runFinalization();
				}
			}
			out.write("</" + xmlElemetAzonosító + ">\n");
		}
		catch(Exception e)
		{
			throw new BemenetKimenetHiba(e.toString());
		}
	}
	
	/**
	 * A konkrét film adatait HTML formátumban adja vissza.
	 * @param fájlnév
	 * @param képekkel
	 * @param lny
	 * @param divID
	 * @param címSz
	 * @param eredcímSz
	 * @param lemszSz
	 * @param készítSz
	 * @param műfajSz
	 * @param feliratSz
	 * @param főszerepSz
	 * @param rendezőSz
	 * @param készítőSz
	 * @param hangsávSz
	 * @param megjSz
	 * @param tartSz
	 * @param lemtípSz
	 * @param képÚtSz
	 * @param memErr
	 * @return
	 */
	public String exportHTMLFormátum(String fájlnév, boolean képekkel, 
									 LemezNyilvantarto lny,
									 String divID,
									 String címSz,
									 String eredcímSz,
									 String lemszSz,
									 String készítSz,
									 String műfajSz,
									 String feliratSz,
									 String főszerepSz,
									 String rendezőSz,
									 String készítőSz,
									 String hangsávSz,
									 String megjSz,
									 String tartSz,
									 String lemtípSz,
									 String képÚtSz,
									 boolean []memErr)
	{
		// üres tracks whether the current list cell has received any item, so an empty list gets
		// &nbsp; instead of an empty cell; it is set back to true after each list.
		boolean üres = true;
		StringBuilder adatok = new StringBuilder();
		// The visible header row shows the identifier and a title link that calls ShowOrHideDiv
		// with divID to toggle the detail block below.
		adatok.append("<tr class=\"cimfejlecsor\"><td align=\"left\" class=\"tdfejlec\">");
		// Data values go through HTMLSpecKarCsere with true, while labels such as címSz and divID
		// are inserted as given.
		adatok.append((azonosító.equals("") ? "&nbsp;" : Szövegmanipuláció. HTMLSpecKarCsere(azonosító, true)) + "</td>" +
					 "<td align=\"left\" class=\"tdfejlec\">" +
					 "<a href=\"javascript:void(0);\" onClick=\"ShowOrHideDiv('" + divID + "');return false;\">" +
					 Szövegmanipuláció.HTMLSpecKarCsere(cím, true) + "</a>" +
					 "</td>" +
					 "</tr>");
		// The detail table sits in a div that starts hidden (display: none), so the caller must
		// give each film a distinct divID for the toggle to target it.
		adatok.append("<tr>" + 
		   		    "<td colspan=\"2\" align=\"center\" class=\"tdfejlec\">" +
		   		    "<div id=\"" + divID + "\" style=\"display: none;\">" + 
		   		    "<table class=\"adattabla\">" +
		   		    "<tr>" +
		   		      "<td class=\"cimtd\">" + címSz + " </td>" + 
		   		      "<td class=\"adattd\">" + Szövegmanipuláció. HTMLSpecKarCsere(cím, true) + "</td>" +
		   		    "</tr>" +
		   		    "<tr>" +
		   		      "<td class=\"cimtd\">" + eredcímSz + " </td>" +
		   		      "<td class=\"adattd\">" + Szövegmanipuláció. HTMLSpecKarCsere(eredetiCím, true) + "</td>" +
		   		    "</tr>" +
		   		    "<tr>" + 
		   		      "<td class=\"cimtd\">" + lemtípSz + " </td>" +
		   		      "<td class=\"adattd\">" + Szövegmanipuláció. HTMLSpecKarCsere(lemezTípus, true) + "</td>" +
		   		    "</tr>" +
		   		    "<tr>" +
		   		      "<td class=\"cimtd\">" + készítSz + " </td>" +
		   		      "<td class=\"adattd\">" + Szövegmanipuláció. HTMLSpecKarCsere(készítésÉve, true) + "</td>" +
		   		    "</tr>" +
		   		    "<tr>" +
		   		      "<td class=\"cimtd\">" + lemszSz + " </td>" +
		   		      "<td class=\"adattd\">" + Szövegmanipuláció. HTMLSpecKarCsere(lemezSzám.toString(), true) + "</td>" +
		   		    "</tr>" +
		   		    "<tr>" +
	   		      		  "<td class=\"cimtd\">" + műfajSz + " </td>" +
	   		      		  "<td class=\"adattd\">");
		
						// Lists are joined with ", " and no separator follows the last item; for
						// example {"dráma","krimi"} gives "dráma, krimi".
						int i;
						for(i = 0; i < műfaj.length; i++)
						{
							adatok.append(Szövegmanipuláció. HTMLSpecKarCsere(műfaj[i], true));
							if(i != műfaj.length -1)
								adatok.append(", ");
							üres = false;
						}
						if(üres) adatok.append("&nbsp;");
						üres = true;
						adatok.append("</td>" +
						"</tr>" +
						"<tr>" + 
	   		      		  "<td class=\"cimtd\">" + hangsávSz + " </td>" +
	   		      		  "<td class=\"adattd\">");
	
						for(i = 0; i < hangNyelv.length; i++)
						{
							// Each item shows a language with its format in parentheses, and items
							// are separated with "; "; this reads hangformátum[i] for every index
							// of hangNyelv.
							adatok.append(Szövegmanipuláció. HTMLSpecKarCsere(hangNyelv[i] + " (" + hangformátum[i] + ")", true));
							if(i != hangNyelv.length -1)
								adatok.append("; ");
							üres = false;
						}
						if(üres) adatok.append("&nbsp;");
						üres = true;
						adatok.append("</td>" +
	   		      "</tr>" +
	   		      "<tr>" + 
	   		      		  "<td class=\"cimtd\">" + feliratSz + " </td>" +
	   		      		  "<td class=\"adattd\">");
	
						for(i = 0; i < feliratok.length; i++)
						{
							adatok.append(Szövegmanipuláció. HTMLSpecKarCsere(feliratok[i], true));
							if(i != feliratok.length -1)
								adatok.append(", ");
							üres = false;
						}
						if(üres) adatok.append("&nbsp;");
						üres = true;
						adatok.append("</td>" +
		   		   "</tr>" +
		   		   "<tr>" + 
		   		    "<td class=\"cimtd\">" + főszerepSz + " </td>" +
		   		    "<td class=\"adattd\">");
	
					    for(i = 0; i < főszereplők.length; i++)
					    {
					    	adatok.append(Szövegmanipuláció. HTMLSpecKarCsere(főszereplők[i], true));
					    	if(i != főszereplők.length -1)
					    		adatok.append(", ");
					    	üres = false;
					    }
					    if(üres) adatok.append("&nbsp;");
					    üres = true;
					    adatok.append("</td>" +
		   		   "</tr>" +
		   		   "<tr>" + 
		   		    "<td class=\"cimtd\">" + rendezőSz + " </td>" +
		   		    "<td class=\"adattd\">");
	
						for(i = 0; i < rendezők.length; i++)
						{
							adatok.append(Szövegmanipuláció. HTMLSpecKarCsere(rendezők[i], true));
							if(i != rendezők.length -1)
								adatok.append(", ");
							üres = false;
						}
						if(üres) adatok.append("&nbsp;");
						üres = true;
						adatok.append("</td>" +
		   		   "</tr>" +
		   		   "<tr>" + 
		   		    "<td class=\"cimtd\">" + készítőSz + " </td>" +
		   		    "<td class=\"adattd\">");
	
						for(i = 0; i < készítők.length; i++)
						{
							adatok.append(Szövegmanipuláció. HTMLSpecKarCsere(készítők[i], true));
							if(i != készítők.length -1)
								adatok.append(", ");
							üres = false;
						}
						if(üres) adatok.append("&nbsp;");
						// The flag is not reset here because the remaining cells are not lists.
						adatok.append("</td>" +
		   		   "</tr>" +
		   		   "<tr>" + 
		   		    "<td class=\"cimtd\" valign=\"top\">" + megjSz + " </td>" +
		   		    "<td class=\"adattd\">");
					// Free text is escaped one character at a time, and each newline is replaced
					// with <br> so paragraphs survive in HTML.
					for(i = 0; i < megjegyzés.length(); i++)
					{
						if(megjegyzés.charAt(i) == '\n')
							adatok.append("<br>");
						else
							adatok.append(Szövegmanipuláció. HTMLSpecKarCsere(megjegyzés.charAt(i), true));
					}
					adatok.append("</td>" +
		   		   "</tr>" +
		   		   "<tr>" + 
		   		    "<td class=\"cimtd\" valign=\"top\">" + tartSz + " </td>" +
		   		    "<td class=\"adattd\">");
		
						for(i = 0; i < tartalom.length(); i++)
						{
							if(tartalom.charAt(i) == '\n')
								adatok.append("<br>");
							else
								adatok.append(Szövegmanipuláció. HTMLSpecKarCsere(tartalom.charAt(i), true));
						}
						// The tartalom cell is left open here: with images it is closed below
						// before the image row opens, and without images the final append closes
						// it.
						if(képekkel && képek != null && képek.length > 0)
						{
							// The image folder sits beside the export file and is named after the
							// file's name with all dots removed; for example an export file named
							// filmek.html gets a sibling folder named filmekhtml.
							String mappaNév = fájlnév.substring(fájlnév.lastIndexOf(File.separator)+1, fájlnév.length());
							mappaNév = mappaNév.replace(".", "");
							String mappaÚtvonal = new File(fájlnév).getParent() + File.separator + mappaNév;
							File képekMappaÚtvonal = new File(mappaÚtvonal);
							// mkdir creates only the last path level, and its result is not
							// checked.
							if(!képekMappaÚtvonal.exists())
								képekMappaÚtvonal.mkdir();
							adatok.append("</td>" +
		   		    		   "</tr>" +
			   		           "<tr>" + 
			   		               "<td class=\"cimtd\" valign=\"top\">" + képÚtSz + " </td>" +
			   		               "<td class=\"adattd\">");
							// Counts images in the current visual row so that a <br> is inserted
							// after every five.
							int egySorban = 0;
	
								int képIdx = 0;				
								//Megnézzük, hogy módosultkép-e a film
								boolean bennevan = false;
								// A film whose images were changed is recognised by a matching id
								// and title in lny.módosultKépűFilmAzonosítókÉsCímek.
								Iterator ite = lny.módosultKépűFilmAzonosítókÉsCímek.felsorol();
								
								while(ite.hasNext())
								{
									azonéscím idTitle = (azonéscím)ite.next();
									if((idTitle.id.intValue() == this.id.intValue()) && (idTitle.cím.equals(this.cím))) 
									{
										bennevan = true;
										break;
									}
								}
								
								//Ha módosultkép-e, az aktuális képeket vesszük elő.
								Film kepesFilm = null;
								// Changed films take their images from lny.ideiglenesTároló. All
								// others get a film object reloaded from lny.fájl by
								// FilmKépesFilmetKeresÉsKépetBetölt's id-and-title lookup. If a
								// changed film has no matching record, its own current images are
								// used.
								if(bennevan)
								{
									kepesFilm = this;
									IdeiglenesTároló.Felsorolo iter = lny.ideiglenesTároló.felsorol();
									while(iter.hasNext())
									{
										FilmképObjektum filmRecord = (FilmképObjektum)iter.next();
										if((filmRecord.id.intValue() == this.id.intValue()) && (filmRecord.cím.equals(this.cím)))
										{
											// The array is assigned, not copied, so the nulling of
											// written entries further down also clears them in the
											// stored record's array.
											kepesFilm.képek = filmRecord.képek;
											break;
										}
									}
									// befejez is reached both when a match breaks the loop and
									// when the enumeration runs out.
									iter.befejez();
								}
								else //Ha nem módosult képű film, akkor a képeket a fájlból töltjük be.
									kepesFilm = FilmLista.KépesFilmetKeresÉsKépetBetölt(lny.fájl, this.id, this.cím);
								
								// A null result from the file lookup means no image row content is
								// added beyond the empty cell.
								if(kepesFilm != null)
								{
									while(kepesFilm.képek != null && képIdx < kepesFilm.képek.length)
									{
										if(kepesFilm.képek [képIdx] != null)
										{
											// After five images a <br> starts a new row; with six
											// images the output is five images, <br>, one image.
											if(egySorban == 5) 
											{
												adatok.append("<br>");
												egySorban = 0;
											}
				
											// Picks the first unused number in the folder; if
											// 1.jpg and 2.jpg already exist, this image is saved
											// as 3.jpg. The HTML path uses "/" and the folder
											// name, so it is relative to the export file.
											int kepSorszam = 1;
											String képútvonal = képekMappaÚtvonal + File.separator + kepSorszam + "." + kepesFilm.képek[képIdx].kiterjesztés;
											String képútvonalHTMLhez = mappaNév + "/" + kepSorszam + "." + kepesFilm.képek[képIdx].kiterjesztés;
											while(new File(képútvonal).exists())
											{
												kepSorszam++;
												képútvonal = képekMappaÚtvonal + File.separator + kepSorszam + "." + kepesFilm.képek[képIdx].kiterjesztés;
												képútvonalHTMLhez = mappaNév + "/" + kepSorszam + "." + kepesFilm.képek[képIdx].kiterjesztés;
											}
											try
											{
												// FájlbaMent writes the image and returns its size.
												// The thumbnail size is fitted into a 100×180 box by
												// MéretAránySzámítás.méretSzámítás, while the click
												// handler receives the full size.
												Dimension képméret = kepesFilm.képek[képIdx].FájlbaMent(képútvonal);
												Dimension méret = MéretAránySzámítás.méretSzámítás(képméret, new Dimension(100, 180));
												adatok.append("<img src=\"" + képútvonalHTMLhez + "\" width='" + méret.width + "' height='" +  méret.height + "'" + 
			        					     		" align='top'" + " onclick=\"ujablak('" + képútvonalHTMLhez + "', " + képméret.width + ", " + képméret.height + ");\">&nbsp;");
												// Each image's slot is cleared as soon as it is
												// written, so the film holds at most one image's
												// data at a time during export.
												kepesFilm.képek[képIdx] = null;
											}
											catch(OutOfMemoryError oome)
											{
												// On OutOfMemoryError the image is dropped, its
												// <img> tag is not emitted, and memErr[0] reports
												// the failure to the caller, who owns the array.
												kepesFilm.képek[képIdx] = null; //Felszabadítjuk a képet.
												Runtime.getRuntime().gc(); //Futtatjuk a garbage collector-t.
												Runtime.getRuntime().runFinalization();
												memErr[0] = true;
											}
											// Once memErr[0] is true, even from an earlier film,
											// the counter stops advancing, so no further row
											// breaks are inserted.
											if(!memErr[0]) 
												egySorban++; //Ha nem szállt el, csak megy a számláló.
											Runtime.getRuntime().gc();
											Runtime.getRuntime().runFinalization();
										}
										képIdx++;
									}
								}
						}
						// Closes the last open cell, which is the image cell or the tartalom cell,
						// and then the inner table, the div and the outer row.
						adatok.append("</td>" +
		   		   "</tr>" +
		   		   "</table></div></td></tr>");
		return adatok.toString();
	}

	
	/**
	 * Parses the format written by ment from one string split on '\n'. Unlike the BufferedReader
	 * readers, a missing optional element leaves its field empty instead of failing.
	 */
	public void filmméAlakít(String s) throws HibasFilmFormatum
	{
		SzövegSoroló szs = new SzövegSoroló(s, '\n');
		// An empty input returns without touching any field.
		if(s.equals(""))
			return;
		if(!szs.következő().equals("<film>"))
			throw new HibasFilmFormatum("Hibás formátum!");
		
		azonosító = new String("");
		String sorr = szs.következő();
		boolean nemcím = true;
		// The identifier element is optional: the element after <film> must be either <azonosító>
		// or <cím>, and <cím> is then required.
		if(!sorr.equals("<azonosító>") && !sorr.equals("<cím>"))
			throw new HibasFilmFormatum("Hibás formátum!");
		if(sorr.equals("<azonosító>"))
		{
			azonosító = new String(szs.következő());
			if(!szs.következő().equals("</azonosító>"))
				throw new HibasFilmFormatum("Hibás formátum!");
			nemcím = false;
		}
			
		if(!nemcím)
			if(!szs.következő().equals("<cím>"))
				throw new HibasFilmFormatum("Hibás formátum!");
			
		cím = new String();
		int j = 0;
		String tmp; 
		// Title lines are joined with "\n", and no newline is added before the first line.
		while(!((tmp = new String(szs.következő())).equals("</cím>")))
		{
			if(j == 0)
				cím += tmp;
			else
				cím += "\n" + tmp;
			j++;
		}
		
		String lsz = stringetKinyer(szs, "lemezszám");
		lemezSzám = 0;
		// Builds the number digit by digit as (char - 48) times a power of ten; for "305" this
		// gives 3·100 + 0·10 + 5 = 305. Characters are not checked to be digits.
		for(int j1 = 0; j1 < lsz.length(); j1++)
			lemezSzám = (int)(lemezSzám.intValue() + Math.pow(10, lsz.length()-j1-1)*(lsz.charAt(j1)-48));
			
		műfaj = stringTömbötKinyer(szs, "műfaj");
		hangNyelv = stringTömbötKinyer(szs, "hangnyelv");
		hangformátum = stringTömbötKinyer(szs, "hangformátum");
		feliratok = stringTömbötKinyer(szs,	"feliratok");
		tartalom = stringetKinyer(szs, "tartalom");
		minőség = stringetKinyer(szs, "minőség");
		főszereplők = stringTömbötKinyer(szs, "főszereplők");
		String ids = stringetKinyer(szs, "id");
		try
		{
			id = Integer.parseInt(ids);
			// An id of 0 or a non-numeric value is stored as -1.
			if(id == 0) //Nem valós ID
				id = -1;
		}
		catch(Exception e)
		{ 
			id = -1; //Nem valós ID
		}
		képek = bájtTömbötKinyer(szs, "képút", "egykep", "képnév", "képkit");
		kinélVan = stringetKinyer(szs, "kinélvan");
		dátum = stringetKinyer(szs, "dátum");
		eredetiCím = stringetKinyer(szs, "eredeticím");
		rendezők = stringTömbötKinyer(szs, "rendezők");
		készítésÉve = stringetKinyer(szs, "készítéséve");
		készítők = stringTömbötKinyer(szs, "készítők");
		megjegyzés = stringetKinyer(szs, "megjegyzés");
		filmhossz = stringetKinyer(szs, "filmhossz");
		lemezTípus = stringetKinyer(szs, "lemeztípus");
		// The record must end with </film>; anything else left after lemeztípus is a format error.
		if(!szs.következő().equals("</film>"))
			throw new HibasFilmFormatum("Hibás formátum!");
	}
	
	/**
	 * Tolerant single-value reader: if the next token is not the expected opening tag, the token
	 * is handed back through visszaållít with its length, so the next extractor starts from that
	 * same token and this one returns "".
	 */
	protected String stringetKinyer(SzövegSoroló szs, String xmlElemetAzonosító)
	{
		String kinyertSzöveg = new String("");
		String következő = szs.következő();
		if(!következő.equals("<" + xmlElemetAzonosító + ">"))
		{
			szs.visszaállít(következő.length());
			return kinyertSzöveg;
		}
		String tmp = "";
		int j = 0;
		while(!(tmp = new String(szs.következő())).equals("</" + xmlElemetAzonosító + ">"))
		{
			if(j == 0)
				kinyertSzöveg += tmp;
			else
				kinyertSzöveg += "\n" + tmp;
			j++;
		}
		return kinyertSzöveg;
	}
	
	/**
	 * Same tolerant matching as stringetKinyer; each line up to the closing tag becomes one
	 * element, collected in a Lista and then copied into an array of exactly that size.
	 */
	protected String [] stringTömbötKinyer(SzövegSoroló szs, String xmlElemetAzonosító)
	{
		String következő = szs.következő();
		if(!következő.equals("<" + xmlElemetAzonosító + ">"))
		{
			szs.visszaállít(következő.length());
			return new String[0];
		}
		
		Lista l = new Lista();
		int száml = 0;
		String tmp = "";
		while(!(tmp = new String(szs.következő())).equals("</" + xmlElemetAzonosító + ">"))
		{
			l.beszurVegere(tmp);
			száml++;
		}
		String [] kinyertTömb = new String[száml]; 
		Iterator it = l.felsorol();
		int j1 = 0;
		while(it.hasNext())
			kinyertTömb[j1++] = new String((String)it.next());
		return kinyertTömb;
	}

	/**
	 * Tolerant image reader for the string format. A missing container gives an empty array, and a
	 * container whose first child is not a name element is skipped to its closing tag.
	 */
	protected FilmKép [] bájtTömbötKinyer(SzövegSoroló szs, String xmlElemetAzonosító, String egyelemAzon, String képnévElemAzon, String képkiterjesztésElemAzon)
	{
		String következő = szs.következő();
		if(!következő.equals("<" + xmlElemetAzonosító + ">"))
		{
			szs.visszaállít(következő.length());
			return new FilmKép[0];
		}
		következő = szs.következő();
		if(!következő.equals("<" + képnévElemAzon + ">"))
		{
			//Átugorja az elem végéig
			while(!következő.equals("</" + xmlElemetAzonosító + ">"))
				következő = szs.következő();
			return new FilmKép[0];
		}
		// The name tag is handed back so that the main loop below processes it as the first token.
		szs.visszaállít(következő.length());
		
		Lista l = new Lista();
		int száml = 0;
		String tmp = "";
		// képnév and képkit are declared outside the loop, so an image without its own name or
		// extension tag keeps the previous image's values.
		String képnév = "";
		String képkit = "";
		StringBuilder egykep = new StringBuilder();
		while(!(tmp = new String(szs.következő())).equals("</" + xmlElemetAzonosító + ">"))
		{
			// Reads one image. The name and extension tags each take the value on the next token
			// and skip the closing tag; the data tag's contents accumulate until its closing tag
			// ends the inner loop.
			while(true)
			{
				if(tmp.equals("<" + képnévElemAzon+ ">"))
				{
					képnév = new String(szs.következő());
					szs.következő();
					tmp = new String(szs.következő());
					continue;
				}
				if(tmp.equals("<" + képkiterjesztésElemAzon + ">"))
				{
					képkit = new String(szs.következő());
					szs.következő();
					tmp = new String(szs.következő());
					continue;
				}
				if(tmp.equals("<" + egyelemAzon + ">"))
				{
					tmp = new String(szs.következő());
					continue;
				}
				if(tmp.equals("</" + egyelemAzon + ">"))
					break;
				// Data lines are joined with "\n", restoring newline characters inside the data;
				// the extra trailing newline is removed before the image is stored.
				egykep.append(tmp + "\n");  
				tmp = new String(szs.következő());
			}
			//Levesszük az utolsó \n karaktert
			if(egykep.charAt(egykep.length()-1) == '\n')
				egykep = new StringBuilder(egykep.substring(0, egykep.length()-1)); 
			l.beszurVegere(new FilmKép(egykep, képnév, képkit));
			egykep = new StringBuilder();
			száml++;
		}
		// The list entries are copied into new FilmKép objects character by character, and the
		// list is then emptied so that the intermediate copies can be collected.
		FilmKép [] kinyertTömb = new FilmKép[száml]; 
		Iterator it = l.felsorol();
		int j1 = 0;
		while(it.hasNext())
		{
			FilmKép köv = (FilmKép)it.next();
			kinyertTömb[j1] = new FilmKép();
			kinyertTömb[j1].fájlnév = köv.fájlnév;
			kinyertTömb[j1].kiterjesztés = köv.kiterjesztés;
			for(int k = 0; k < köv.képAdat.length(); k++)
				kinyertTömb[j1].képAdat.append(köv.képAdat.charAt(k));
			köv = null;
			j1++;
		}
		l.mindetTorol();
		l = null;
		Runtime.getRuntime().gc();
        Runtime.getRuntime().runFinalization();
		return kinyertTömb;
	}
	

	/**
	 * Strict reader for one record from a BufferedReader. It returns true when the record's id and
	 * title equal ID and c, and it loads image data only for that film or when képekkel is set.
	 */
	public boolean beolvas(BufferedReader in, String olvasottSor, Integer ID, String c, boolean képekkel) throws HibasFilmFormatum
	{
		boolean vissza = false;
		try
		{
			String os = "";
			// A non-empty olvasottSor is treated as the "<film>" line already read by the caller;
			// an empty one makes this method read that line itself.
			if(olvasottSor.equals(""))
				os = in.readLine();
			else
				os = olvasottSor;
			if(!os.equals("<film>"))
				throw new HibasFilmFormatum("Hibás formátum!");
	
			azonosító = new String("");
			String sorr = in.readLine();
			boolean nemcím = true;
			if(!sorr.equals("<azonosító>") && !sorr.equals("<cím>"))
				throw new HibasFilmFormatum("Hibás formátum!");
			if(sorr.equals("<azonosító>"))
			{
				azonosító = new String(in.readLine());
				if(!in.readLine().equals("</azonosító>"))
					throw new HibasFilmFormatum("Hibás formátum!");
				nemcím = false;
			}
				
			if(!nemcím)
				if(!in.readLine().equals("<cím>"))
					throw new HibasFilmFormatum("Hibás formátum!");
				
			cím = new String();
			int j = 0;
			String tmp; 
			while(!((tmp = new String(in.readLine())).equals("</cím>")))
			{
				if(j == 0)
					cím += tmp;
				else
					cím += "\n" + tmp;
				j++;
			}
			
			// The BufferedReader extractors throw HibasFilmFormatum when an element is missing, so
			// every element written by ment must be present, in order.
			String lsz = stringetKinyer(in, "lemezszám");
			lemezSzám = 0;
			for(int j1 = 0; j1 < lsz.length(); j1++)
				lemezSzám = (int)(lemezSzám.intValue() + Math.pow(10, lsz.length()-j1-1)*(lsz.charAt(j1)-48));
				
			műfaj = stringTömbötKinyer(in, "műfaj");
			hangNyelv = stringTömbötKinyer(in, "hangnyelv");
			hangformátum = stringTömbötKinyer(in, "hangformátum");
			feliratok = stringTömbötKinyer(in, "feliratok");
			tartalom = stringetKinyer(in, "tartalom");
			minőség = stringetKinyer(in, "minőség");
			főszereplők = stringTömbötKinyer(in, "főszereplők");
			String ids = stringetKinyer(in, "id");
			try
			{
				id = Integer.parseInt(ids);
				if(id.intValue() == 0) //Nem valós ID
					id = -1;
			}
			catch(Exception e)
			{ 
				id = -1; //Nem valós ID
			}
			// Compares after the id normalisation above, so a record stored with id 0 can only
			// match ID -1.
			boolean azonos = ((id.intValue() == ID.intValue()) && cím.equals(c));
			if(azonos)
				vissza = true;
			// With neither a match nor képekkel, image data is skipped line by line, and only
			// names and extensions are kept.
			képek = bájtTömbötKinyer(in, "képút", "egykep", "képnév", "képkit", (azonos || képekkel));
			kinélVan = stringetKinyer(in, "kinélvan");
			dátum = stringetKinyer(in, "dátum");
			eredetiCím = stringetKinyer(in, "eredeticím");
			rendezők = stringTömbötKinyer(in, "rendezők");
			készítésÉve = stringetKinyer(in, "készítéséve");
			készítők = stringTömbötKinyer(in, "készítők");
			megjegyzés = stringetKinyer(in, "megjegyzés");
			filmhossz = stringetKinyer(in, "filmhossz");
			lemezTípus = stringetKinyer(in, "lemeztípus");
			if(!in.readLine().equals("</film>"))
				throw new HibasFilmFormatum("Hibás formátum!");
			return vissza;
		}
		catch(HibasFilmFormatum hff)
		{
			throw new HibasFilmFormatum(hff.getMessage());
		}
		catch(Exception e)
		{
			// Any other failure becomes a format error; this includes reading past the end of the
			// stream, where readLine returns null and the following equals or new String throws
			// NullPointerException.
			throw new HibasFilmFormatum("Hibás formátum!");
		}
	}
	
	/**
	 * Like beolvas, but tests the record against a list of azonéscím entries; it returns true on
	 * the first entry that matches.
	 */
	public boolean keresÉsBeolvas(BufferedReader in, String olvasottSor, Lista keresndőAzonokÉsCímek, boolean képekkel) throws HibasFilmFormatum
	{
		boolean vissza = false;
		try
		{
			String os = "";
			if(olvasottSor.equals(""))
				os = in.readLine();
			else
				os = olvasottSor;
			if(!os.equals("<film>"))
				throw new HibasFilmFormatum("Hibás formátum!");
	
			azonosító = new String("");
			String sorr = in.readLine();
			boolean nemcím = true;
			if(!sorr.equals("<azonosító>") && !sorr.equals("<cím>"))
				throw new HibasFilmFormatum("Hibás formátum!");
			if(sorr.equals("<azonosító>"))
			{
				azonosító = new String(in.readLine());
				if(!in.readLine().equals("</azonosító>"))
					throw new HibasFilmFormatum("Hibás formátum!");
				nemcím = false;
			}
				
			if(!nemcím)
				if(!in.readLine().equals("<cím>"))
					throw new HibasFilmFormatum("Hibás formátum!");
				
			cím = new String();
			int j = 0;
			String tmp; 
			while(!((tmp = new String(in.readLine())).equals("</cím>")))
			{
				if(j == 0)
					cím += tmp;
				else
					cím += "\n" + tmp;
				j++;
			}
			
			String lsz = stringetKinyer(in, "lemezszám");
			lemezSzám = 0;
			for(int j1 = 0; j1 < lsz.length(); j1++)
				lemezSzám = (int)(lemezSzám.intValue() + Math.pow(10, lsz.length()-j1-1)*(lsz.charAt(j1)-48));
				
			műfaj = stringTömbötKinyer(in, "műfaj");
			hangNyelv = stringTömbötKinyer(in, "hangnyelv");
			hangformátum = stringTömbötKinyer(in, "hangformátum");
			feliratok = stringTömbötKinyer(in, "feliratok");
			tartalom = stringetKinyer(in, "tartalom");
			minőség = stringetKinyer(in, "minőség");
			főszereplők = stringTömbötKinyer(in, "főszereplők");
			String ids = stringetKinyer(in, "id");
			try
			{
				id = Integer.parseInt(ids);
				if(id.intValue() == 0) //Nem valós ID
					id = -1;
			}
			catch(Exception e)
			{ 
				id = -1; //Nem valós ID
			}
			
			boolean azonos = false;
			Iterator it = keresndőAzonokÉsCímek.felsorol();
			while(it.hasNext())
			{
				azonéscím azc = (azonéscím)it.next(); 
				// && binds tighter than ||: the titles must be equal, and then either the ids are
				// equal or the record has no valid id (-1) and its azonosító equals the entry's
				// azon.
				if(cím.equals(azc.cím) && (id.intValue() == azc.id.intValue() || id.intValue() == -1 && azonosító.equals(azc.azon)))
				{
					azonos = true; 
					// A record matched through azonosító takes over the list entry's id.
					if(id.intValue() == -1)
						id = azc.id;
					break;
				}
			}
			
			if(azonos)
				vissza = true;
			// Images are loaded only for a matching record and only when képekkel is set;
			// non-matching records always skip their image data.
			képek = bájtTömbötKinyer(in, "képút", "egykep", "képnév", "képkit", (azonos && képekkel));
			kinélVan = stringetKinyer(in, "kinélvan");
			dátum = stringetKinyer(in, "dátum");
			eredetiCím = stringetKinyer(in, "eredeticím");
			rendezők = stringTömbötKinyer(in, "rendezők");
			készítésÉve = stringetKinyer(in, "készítéséve");
			készítők = stringTömbötKinyer(in, "készítők");
			megjegyzés = stringetKinyer(in, "megjegyzés");
			filmhossz = stringetKinyer(in, "filmhossz");
			lemezTípus = stringetKinyer(in, "lemeztípus");
			if(!in.readLine().equals("</film>"))
				throw new HibasFilmFormatum("Hibás formátum!");
			return vissza;
		}
		catch(HibasFilmFormatum hff)
		{
			throw new HibasFilmFormatum(hff.getMessage());
		}
		catch(Exception e)
		{
			throw new HibasFilmFormatum("Hibás formátum!");
		}
	}
	
	/**
	 * Strict counterpart of the string-based reader: a wrong opening tag throws instead of being
	 * handed back, and lines are joined with "\n".
	 */
	protected String stringetKinyer(BufferedReader in, String xmlElemetAzonosító) throws HibasFilmFormatum, Exception
	{
		String kinyertSzöveg = new String("");
		try
		{
			String következő = in.readLine();
			if(!következő.equals("<" + xmlElemetAzonosító + ">"))
	        {
	        	throw new HibasFilmFormatum("Hibás formátum!");
	        }
			String tmp = "";
			int j = 0;
			while(!(tmp = new String(in.readLine())).equals("</" + xmlElemetAzonosító + ">"))
			{
				if(j == 0)
					kinyertSzöveg += tmp;
				else
					kinyertSzöveg += "\n" + tmp;
				j++;
			}
			return kinyertSzöveg;
		}
		catch(HibasFilmFormatum hff)
		{
			throw new HibasFilmFormatum(hff.getMessage());
		}
		catch(Exception e)
		{
			// Other exceptions are rethrown as a plain Exception carrying only the message, which
			// the callers turn into HibasFilmFormatum.
			throw new Exception(e.getMessage());
		}
	}
	
	
	/**
	 * Reads one element per line until the closing tag; a missing opening tag throws
	 * HibasFilmFormatum.
	 */
	protected String [] stringTömbötKinyer(BufferedReader in, String xmlElemetAzonosító) throws HibasFilmFormatum, Exception
	{
		String [] kinyertTömb = new String[0];
		try
		{
			String következő = in.readLine();
			if(!következő.equals("<" + xmlElemetAzonosító + ">"))
	        {
	        		throw new HibasFilmFormatum("Hibás formátum!");
	        }
			
			Lista l = new Lista();
			int száml = 0;
			String tmp = "";
			while(!(tmp = new String(in.readLine())).equals("</" + xmlElemetAzonosító + ">"))
			{
				l.beszurVegere(tmp);
				száml++;
			}
			kinyertTömb = new String[száml]; 
			Iterator it = l.felsorol();
			int j1 = 0;
			while(it.hasNext())
				kinyertTömb[j1++] = new String((String)it.next());
			return kinyertTömb;
		}
		catch(HibasFilmFormatum hff)
		{
			throw new HibasFilmFormatum(hff.getMessage());
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Beolvassa a filmhez tartozó képeket, pontosabban az azok létrehozását biztosító adatokat.
	 * @param in
	 * @param xmlElemetAzonosító
	 * @param egyelemAzon
	 * @param képnévElemAzon
	 * @param képkiterjesztésElemAzon
	 * @param képeketIs azt mondja meg, hogy a fájlban lévő képeket létre is hozzuk-e.
	 * @return
	 * @throws HibasFilmFormatum
	 * @throws Exception
	 */
	protected FilmKép [] bájtTömbötKinyer(BufferedReader in, String xmlElemetAzonosító, String egyelemAzon, String képnévElemAzon, String képkiterjesztésElemAzon, boolean képeketIs) throws HibasFilmFormatum, Exception
	{
		try
		{
			// The container tag is required; its first child decides whether any images follow.
			String következő = in.readLine();
			if(!következő.equals("<" + xmlElemetAzonosító + ">"))
	        {
				throw new HibasFilmFormatum("Hibás formátum!");
	        }
			következő = in.readLine();
			// If the first child is not a name element, lines are skipped up to the container's
			// closing tag and no images are returned.
			if(!következő.equals("<" + képnévElemAzon + ">"))
			{
				//Átugorja az elem végéig
				while(!következő.equals("</" + xmlElemetAzonosító + ">"))
					következő = in.readLine();
				return new FilmKép [0];
			}
			
			Lista l = new Lista();
			// tmp holds the line that introduces each image, which is the name tag for the first
			// image and the line read at the end of each pass afterwards.
			String tmp = következő; 
			while(!tmp.equals("</" + xmlElemetAzonosító + ">"))
			{
				String képnév = "";
				String képkit = "";
				if(tmp.equals("<" + képnévElemAzon + ">"))
				{
					képnév = new String(in.readLine());
					in.readLine();
				}
				// The line after the name block is always consumed; if it is not the extension
				// tag, the extension stays empty and that line is lost, so the next line must be
				// <egykep>.
				if(in.readLine().equals("<" + képkiterjesztésElemAzon + ">"))
				{
					képkit = new String(in.readLine());
					in.readLine();
				}
				StringBuffer sb = new StringBuffer();
				// Each image must contain a data element, otherwise the record is rejected.
				if(!in.readLine().equals("<" + egyelemAzon + ">"))
					throw new HibasFilmFormatum("Hibás formátum!");
				
				// Without képeketIs, the data lines are skipped up to </egykep>, and the image
				// keeps its name and extension with empty data.
				if(képeketIs)
				{
					// The terminator is "\n</egykep>\n", 11 characters, matching what ment writes
					// after the data, so data that itself contains newlines is read intact.
					String vége = "\n" + "</" + egyelemAzon + ">" + "\n";
					
					// Characters are read one by one until the buffer ends with the terminator,
					// and the terminator is then cut off. While the buffer is shorter than 11
					// characters, the substring throws, which is ignored so that reading
					// continues.
					for(;;)
					{
						String sv = "";
						try
						{
							sv = sb.substring(sb.length()-vége.length(), sb.length());
							if(sv.equals(vége))
								break;
						}
						catch(Exception e)
						{	
						}
						// read returns an int, which is cast to char and appended.
						sb.append((char)in.read());
					}
					//A végére hozzáfűzött rész levágása a bájtsorozatból
					sb = sb.delete(sb.length()-

							vége.length(), sb.length());
				}
				else
					while(!in.readLine().equals("</" + egyelemAzon + ">"));
				FilmKép fk = new FilmKép();
				fk.fájlnév = képnév;
				fk.kiterjesztés = képkit;
				fk.képAdat = new StringBuilder();
				for(int i = 0; i < sb.length(); i++)
					fk.képAdat.append(sb.charAt(i));
				l.beszurVegere(fk);
				// Because the terminator already consumed the newline after </egykep>, this reads
				// either the next image's name tag or the container's closing tag.
				tmp = in.readLine();
			}
			// Unlike the string-based reader, the FilmKép objects from the list are placed in the
			// array directly without copying.
			FilmKép [] kinyertTömb = new FilmKép[l.elemszam()]; 
			Iterator it = l.felsorol();
			int j1 = 0;
			while(it.hasNext())
			{
				FilmKép köv = (FilmKép)it.next();
				kinyertTömb[j1] = köv;
				j1++;
			}
			l.mindetTorol();
			l = null;
			Runtime.getRuntime().gc();
	        Runtime.getRuntime().runFinalization();
			return kinyertTömb;
		}
		catch(HibasFilmFormatum hff)
		{
			throw new HibasFilmFormatum(hff.getMessage());
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Element names for the export are read from lny.nyelvTömb at fixed indices, and each value is
	 * escaped with HTMLSpecKarCsere(…, false). No image data is written.
	 */
	public String exportXML(LemezNyilvantarto lny,
							String választóSzöveg,
							boolean képekkel)
	{
		StringBuilder ered = new StringBuilder();
		// The separator text follows every opening and closing tag of the record element and every
		// child element.
		ered.append("<" + lny.nyelvTömb [325] + ">" + választóSzöveg);
		
		ered.append(szövegetXMLre(azonosító, lny.nyelvTömb [323], választóSzöveg));
		ered.append(szövegetXMLre(cím, lny.nyelvTömb [298], választóSzöveg));
		ered.append(szövegetXMLre(eredetiCím, lny.nyelvTömb [299], választóSzöveg));
		ered.append(szövegetXMLre(lemezSzám.toString(), lny.nyelvTömb [300], választóSzöveg));
		ered.append(szövegetXMLre(lemezTípus, lny.nyelvTömb [301], választóSzöveg));
		ered.append(szövegetXMLre(készítésÉve, lny.nyelvTömb [302], választóSzöveg));
		ered.append(szövegetXMLre(filmhossz, lny.nyelvTömb [303], választóSzöveg));
		ered.append(tömbötXMLre(műfaj, lny.nyelvTömb [304], lny.nyelvTömb [305], választóSzöveg));
		ered.append(tömbötXMLre(hangNyelv, lny.nyelvTömb [306], lny.nyelvTömb [307], választóSzöveg));
		ered.append(tömbötXMLre(hangformátum, lny.nyelvTömb [308], lny.nyelvTömb [309], választóSzöveg));
		ered.append(tömbötXMLre(feliratok, lny.nyelvTömb [310], lny.nyelvTömb [311], választóSzöveg));
		ered.append(tömbötXMLre(rendezők, lny.nyelvTömb [312], lny.nyelvTömb [313], választóSzöveg));
		ered.append(tömbötXMLre(főszereplők, lny.nyelvTömb [314], lny.nyelvTömb [315], választóSzöveg));
		ered.append(tömbötXMLre(készítők, lny.nyelvTömb [316], lny.nyelvTömb [317], választóSzöveg));
		ered.append(szövegetXMLre(tartalom, lny.nyelvTömb [318], választóSzöveg));
		ered.append(szövegetXMLre(megjegyzés, lny.nyelvTömb [319], választóSzöveg));
		ered.append(szövegetXMLre(minőség, lny.nyelvTömb [320], választóSzöveg));
		ered.append(szövegetXMLre(kinélVan, lny.nyelvTömb [321], választóSzöveg));
		ered.append(szövegetXMLre(dátum, lny.nyelvTömb [322], választóSzöveg));
		
		ered.append("</" + lny.nyelvTömb [325] + ">" + választóSzöveg);
		return ered.toString();
	}
	
	/**
	 * Returns the opening tag, the escaped value and the closing tag followed by the separator;
	 * with XMLElem "cím" and separator "\n" the result has the form <cím>…</cím> and then a
	 * newline.
	 */
	protected String szövegetXMLre(String mit, String XMLElem, String választóSzöveg)
	{
		String ret = "";
		ret += "<" + XMLElem + ">";
		ret += Szövegmanipuláció.HTMLSpecKarCsere(mit, false);
		ret += "</" + XMLElem + ">" + választóSzöveg;
		return ret;
	}
	
	/**
	 * Wraps each item in an XMLElemAl element inside one XMLElemFő element; an empty array yields
	 * only the outer opening and closing tags, each followed by the separator.
	 */
	protected String tömbötXMLre(String [] mit, String XMLElemFő, String XMLElemAl, String választóSzöveg)
	{
		String ret = "";
		ret += "<" + XMLElemFő + ">" + választóSzöveg;
		for(int i = 0; i < mit.length; i++)
		{
			ret += "<" + XMLElemAl + ">";
			ret += Szövegmanipuláció.HTMLSpecKarCsere(mit [i], false);
			ret += "</" + XMLElemAl + ">" + választóSzöveg;
		}
		ret += "</" + XMLElemFő + ">" + választóSzöveg;
		return ret;
	}

	/**
	 * A megadott bájttömböket XML formátumba alakítja.
	 * @param mit
	 * @param XMLElemFő
	 * @param XMLElemAl
	 * @param választóSzöveg
	 * @return
	 */
	protected String bájttömbötXMLre(StringBuilder [] mit, String XMLElemFő, String XMLElemAl, String választóSzöveg)
	{
		// Like tömbötXMLre, but each builder is escaped character by character and everything is
		// collected in one StringBuilder.
		StringBuilder szöv = new StringBuilder();
		szöv.append("<" + XMLElemFő + ">" + választóSzöveg);
		for(int i = 0; i < mit.length; i++)
		{
			szöv.append("<" + XMLElemAl + ">");
			StringBuilder sb = mit [i];
			for(int j = 0; j < sb.length(); j++)
				szöv.append(Szövegmanipuláció.HTMLSpecKarCsere(sb.charAt(j), false));
			szöv.append("</" + XMLElemAl + ">" + választóSzöveg);
		}
		szöv.append("</" + XMLElemFő + ">" + választóSzöveg);
		return szöv.toString();
	}

	/**
	 * Appends mennyit spaces; zero or a negative count appends nothing.
	 */
	protected void SzóköztHozzáfűz(StringBuilder mihez, int mennyit)
	{
		for(int i = 0; i < mennyit; i++)
			mihez.append(" ");
	}

	/**
	 * Builds a plain-text block for one film: a numbered header line, a line with the disc type
	 * and genres, an optional plot section, then a dashed divider and two separators.
	 */
	public String exportTXT(LemezNyilvantarto lny,
			String választóSzöveg,
			boolean képekkel,
			String [] tartalomMutatóLemeztípusok,
			int számláló)
	{
		StringBuilder ered = new StringBuilder();
		
		String filmválasztó = "-------------------------------------------------";
		String sz = "";
		// The counter is left-padded with zeros to three digits: 7 becomes "007. " and 42 becomes
		// "042. ", while 1234 stays "1234. ".
		if(számláló < 10)
			sz = "00";
		else if(számláló < 100)
			sz = "0";
		ered.append(sz + Integer.toString(számláló) + ". ");
		
		// The identifier occupies a 10-character column: "AB12" is followed by 6 spaces. A longer
		// identifier is cut to 10 characters, and the negative padding count then appends nothing.
		int maxAzonHossz = 10;
		int azonKül = maxAzonHossz - azonosító.length();
		int aktHossz = azonosító.length();
		int subEnd = (aktHossz > maxAzonHossz) ? maxAzonHossz : aktHossz;
		if(subEnd > 0)
			ered.append(azonosító.substring(0, subEnd));
		SzóköztHozzáfűz(ered, azonKül);

		ered.append(" " + cím);
		// The if covers only the original-title append; the separator and everything after it run
		// for every film.
		if(!eredetiCím.equals(""))
			ered.append(" (" + eredetiCím + ")");
			ered.append(választóSzöveg);
			SzóköztHozzáfűz(ered, 5);
			if(!lemezTípus.equals(""))
				ered.append(lemezTípus + "; ");
			for(int i = 0; i < műfaj.length; i++)
			{
				ered.append(műfaj [i]);
				if(i < műfaj.length -1)
					ered.append(", ");
			}
			ered.append(választóSzöveg);
			
			//Ellenőrzés, hogy bennevan-e a tartalom exportba
			boolean bennevan = false;
			// The plot is printed only if the film's lemezTípus equals a non-null entry of
			// tartalomMutatóLemeztípusok.
			for(int i = 0; i < tartalomMutatóLemeztípusok.length; i++)
			{
				if(tartalomMutatóLemeztípusok [i] != null && tartalomMutatóLemeztípusok [i].equals(lemezTípus))
				{
					bennevan = true;
					break;
				}
			}
			if(bennevan && !tartalom.equals(""))
			{
				ered.append(választóSzöveg);
				SzóköztHozzáfűz(ered, 5);
				for(int i = 0; i < tartalom.length(); i++)
				{
					// Each newline in the plot becomes the separator plus a 5-space indent, so
					// every plot line lines up with the second line.
					if(tartalom.charAt(i) == '\n')
					{
						ered.append(választóSzöveg);
						SzóköztHozzáfűz(ered, 5);
					}
					else
						ered.append(tartalom.charAt(i));
				}
			}
			// Closes the block with a separator and the dashed divider, and the two separators
			// that follow leave a blank line before the next film.
			ered.append(választóSzöveg);
			ered.append(filmválasztó);
		ered.append(választóSzöveg);
		ered.append(választóSzöveg);
		
		return ered.toString();
	}
}
