/**
 * Builds the Hungarian text table for the program's interface: one static 375-slot String array
 * where the index is the only key to each text. állítsdElőANyelvTömböt writes every slot from 0 to
 * 374 and returns that same array, so it has to run before any slot is read; until it does, every
 * slot is null. nyelvTömbHossza reports the fixed capacity and nyelvTömbNyelve the language name,
 * and neither depends on whether the fill has run. Calling the fill again writes the same
 * literals, which puts back any slot a caller changed through the returned reference.
 */
public class NyelvTömbElőállító
{
	/**
	 * Shared, package-visible state sized to exactly 375 so the highest index written below, 374,
	 * fits; adding a text means growing this size, and inserting one mid-table would shift every
	 * later index and change which text each existing index yields.
	 */
	static String[] nyelvTömb = new String[375];

	/**
	 * Returns the allocated capacity, 375, not a count of filled slots, so it gives the same
	 * answer before and after the fill.
	 */
	public static int nyelvTömbHossza() { return nyelvTömb.length; }

	/**
	 * A constant that matches the text stored in slot 297, but it is returned directly, so it is
	 * available even before the table is filled.
	 */
	public static String nyelvTömbNyelve() { return "Magyar"; }

	/**
	 * Assigns each slot once with a literal and returns the static array itself rather than a
	 * copy, so a caller writing into the result changes the table every other holder of the
	 * reference sees.
	 */
	public static String[] állítsdElőANyelvTömböt()
	{

		// Many texts recur at separate indices (for example "Mégse" at 18, 19, 49 and 106), so
		// each use has its own slot and editing one leaves the others unchanged.
		nyelvTömb[0] = "Hely:";
		// Slots 1, 3, 5, 7 and 20 hold single characters rather than words, each placed after the
		// label or button text it sits beside in this table.
		nyelvTömb[1] = "H";
		nyelvTömb[2] = "Hely:";
		nyelvTömb[3] = "H";
		nyelvTömb[4] = "Fájl neve:";
		nyelvTömb[5] = "N";
		nyelvTömb[6] = "Fájltípus:";
		nyelvTömb[7] = "t";
		nyelvTömb[8] = "Egy szinttel feljebb";
		nyelvTömb[9] = "Fel";
		nyelvTömb[10] = "Saját könyvtár";
		nyelvTömb[11] = "Saját könyvtár";
		nyelvTömb[12] = "Új mappa";
		nyelvTömb[13] = "Új mappa";
		nyelvTömb[14] = "Lista";
		nyelvTömb[15] = "Lista";
		nyelvTömb[16] = "Részletes";
		nyelvTömb[17] = "Részletes";
		nyelvTömb[18] = "Mégse";
		nyelvTömb[19] = "Mégse";
		nyelvTömb[20] = "C";
		nyelvTömb[21] = "Megnyitás";
		nyelvTömb[22] = "Kiválasztott fájl megnyitása";
		nyelvTömb[23] = "e";
		nyelvTömb[24] = "Mentés";
		nyelvTömb[25] = "Mentés";
		nyelvTömb[26] = "M";
		// Ends with a space, so anything concatenated after it, such as the text in slot 28, stays
		// separated from the last word.
		nyelvTömb[27] = "Jázmin Lemeznyilvántartó ";
		nyelvTömb[28] = "(Névtelen)";
		nyelvTömb[29] = "Nem létezik a fájl:";
		nyelvTömb[30] = "Hiba";
		nyelvTömb[31] = "Igen";
		nyelvTömb[32] = "Nem";
		// The message is split into a statement here and a question in slot 34; they are separate
		// entries, so joining them is left to the code that reads them.
		nyelvTömb[33] = "A fájl új elemeket (műfaj, feliratok, stb.) tartalmaz!";
		nyelvTömb[34] = "Hozzávegyük a saját elemeinkhez?";
		nyelvTömb[35] = "Új elemek";
		// Slots 36 and 37 are the two halves around a file name: 36 ends with an opening
		// parenthesis and 37 begins with the closing one, so a name placed between them reads as a
		// complete sentence.
		nyelvTömb[36] = "Írási hiba a beállításfájl(";
		nyelvTömb[37] = ") mentésekor!";
		nyelvTömb[38] = "Írási hiba";
		nyelvTömb[39] = "Hibás a fájl formátuma:";
		nyelvTömb[40] = "Hibás fájlformátum";

		nyelvTömb[41] = "Hozzáférés megtagadva!";
		nyelvTömb[42] = "A beolvasás sikertelen!";
		nyelvTömb[43] = "Olvasási hiba";
		nyelvTömb[44] = "Lemeznyilvántartó lista fájl (*.lel)";
		nyelvTömb[45] = "Jó, akkor menjünk vissza!";
		nyelvTömb[46] = "Nem érdekel!";
		nyelvTömb[47] = "A kiválasztott lemez adataiban módosítás történt!";
		nyelvTömb[48] = "Módosított lemezadatok";
		nyelvTömb[49] = "Mégse";
		nyelvTömb[50] = "A listában módosítás történt!";
		nyelvTömb[51] = "Módosított lista";

		nyelvTömb[52] = "Igen";
		nyelvTömb[53] = "Nem";
		// Slots 54 and 55 wrap a file name in HTML: 54 opens the html tag and an escaped quote,
		// and 55 closes the quote and the tag, so they only form valid markup when the name is
		// inserted between them in that order.
		nyelvTömb[54] = "<html>A kiválasztott fájl már létezik:<br>\"";
		nyelvTömb[55] = "\"<br>Felülírja?</html>";
		nyelvTömb[56] = "Létező fájl";
		nyelvTömb[57] = "Hozzáférés megtagadva!";
		nyelvTömb[58] = "A mentés sikertelen!";
		nyelvTömb[59] = "Lehet, hogy a fájl írásvédett.";

		nyelvTömb[60] = "HTML fájlok (*.html, *.htm)";
		nyelvTömb[61] = "Hangsáv(ok):";
		nyelvTömb[62] = "Felirat(ok):";
		nyelvTömb[63] = "Főszereplő(k):";
		nyelvTömb[64] = "Tartalom:";
		nyelvTömb[65] = "Címke";
		nyelvTömb[66] = "Lemez címe";
		nyelvTömb[67] = "Lemez";
		nyelvTömb[68] = "Műfaj";
		nyelvTömb[69] = "Minőség";
		nyelvTömb[70] = "Dátum";
		nyelvTömb[71] = "Nála van";
		nyelvTömb[72] = "Fájl";


		// From here to slot 97 texts mostly come in pairs: a short menu label followed by its
		// longer explanatory text, with the menu title Megjelenítés, Súgó and their entries
		// interleaved.
		nyelvTömb[73] = "Új lista";
		nyelvTömb[74] = "Új lista létrehozása";
		nyelvTömb[75] = "Betöltés";
		nyelvTömb[76] = "Létező lista betöltése";
		nyelvTömb[77] = "Mentés";
		nyelvTömb[78] = "Jelenlegi lista mentése";
		nyelvTömb[79] = "Mentés másként";
		nyelvTömb[80] = "Jelenlegi lista mentése más néven";
		nyelvTömb[81] = "Exportálás";
		nyelvTömb[82] = "HTML formátumra";
		nyelvTömb[83] = "HTML formátumú fájl létrehozása a lemezlistából";
		nyelvTömb[84] = "Nyomtatás";
		nyelvTömb[85] = "Lista nyomtatása";
		nyelvTömb[86] = "Nyomtatási kép";
		nyelvTömb[87] = "Lista nyomtatási képe";
		nyelvTömb[88] = "Kilépés";
		nyelvTömb[89] = "Kilépés a programból";
		nyelvTömb[90] = "Megjelenítés";
		nyelvTömb[91] = "Szerkesztés panel";
		nyelvTömb[92] = "Szerkesztés panel megjelenítése/elrejtése";
		nyelvTömb[93] = "Lemez súgó";
		nyelvTömb[94] = "Lemez súgó bekapcsolása/kikapcsolása";
		nyelvTömb[95] = "Súgó";
		nyelvTömb[96] = "Névjegy";
		nyelvTömb[97] = "Névjegy megtekintése";

		// Buttons for the disc editor follow the same label-then-explanation pairing, from slot 98
		// to 107.
		nyelvTömb[98] = "Új lemez";
		nyelvTömb[99] = "Új lemezadatok felvitelének megkezdése";
		nyelvTömb[100] = "Hozzáadás a listához";
		nyelvTömb[101] = "Az alul szereplő adatok hozzávétele a listához új lemezként";
		nyelvTömb[102] = "Módosítások elfogadása";
		nyelvTömb[103] = "Módosítások érvényesítése";
		nyelvTömb[104] = "Törlés a listából";
		nyelvTömb[105] = "Kijelölt lemez törlése a listából";
		nyelvTömb[106] = "Mégse";
		nyelvTömb[107] = "Módosítások figyelmen kívül hagyása";

		// Ends with two spaces, which keep a number appended to it apart from the colon.
		nyelvTömb[108] = "Listahossz:  ";
		nyelvTömb[109] = "A listában lévő elemek száma";
		nyelvTömb[110] = "Címke:";
		nyelvTömb[111] = "<html>Lemez címkéjének megadása</html>";
		nyelvTömb[112] = "Lemezcím:";
		nyelvTömb[113] = "<html>Lemez címének megadása</html>";
		nyelvTömb[114] = "Lemezek száma:";
		nyelvTömb[115] = "Lemez lemezszámának kiválasztása";
		nyelvTömb[116] = "Műfaj:";
		nyelvTömb[117] = "A lemez műfajának megadása";
		nyelvTömb[118] = "Hangnyelv:";
		nyelvTömb[119] = "A lemezen szereplő hang nyelvének kiválasztása";
		nyelvTömb[120] = "Hangformátum:";
		nyelvTömb[121] = "A lemezen szereplő hang formátumának kiválasztása";
		nyelvTömb[122] = "Betesz";
		// The <br> tag breaks this long explanation onto two lines, since a single String has no
		// other way to carry a line break into HTML-rendered text.
		nyelvTömb[123] = "<html>Az előbb kiválasztott hang nyelvének és <br>formátumának hozzáadása a jelenlegi lemezhez</html>";
		nyelvTömb[124] = "Betéve:";
		nyelvTömb[125] = "A lemezhez tartozó hang nyelve(i) és formátuma(i)";
		nyelvTömb[126] = "Töröl";
		nyelvTömb[127] = "<html>A lemezhez tartozó és kijelölt hang <br>nyelvének és formátumának eltávolítása</html>";
		nyelvTömb[128] = "Felirat:";
		nyelvTömb[129] = "A lemezhez kiválasztható feliratok";
		nyelvTömb[130] = "Kiválasztott felirat lemezhez adása";
		nyelvTömb[131] = "A lemezhez tartozó feliratok";
		nyelvTömb[132] = "A lemezhez tartozó és kijelölt felirat törlése";
		nyelvTömb[133] = "Főszereplő:";
		nyelvTömb[134] = "<html>Főszereplő megadása,<br> utána Betesz gomb, vagy ENTER, hogy hozzáadja a lemezhez</html>";
		nyelvTömb[135] = "Beírt főszereplő hozzávétele a lemezhez";
		nyelvTömb[136] = "A lemezhez tartozó főszereplők listája";
		nyelvTömb[137] = "A lemezhez tartozó és kijelölt főszereplő törlése";
		nyelvTömb[138] = "Tartalom:";
		nyelvTömb[139] = "A lemez tartalmának megadása";
		nyelvTömb[140] = "Minőség:";
		nyelvTömb[141] = "A lemez minőségének megadása";
		nyelvTömb[142] = "Nála van:";
		nyelvTömb[143] = "Akinél jelenleg a lemez van";
		nyelvTömb[144] = "Dátum:";
		nyelvTömb[145] = "Például a lemez listához történő hozzávételének dátuma";

		nyelvTömb[146] = "Lemez";
		nyelvTömb[147] = "Lemez adatai";
		nyelvTömb[148] = "Elemek";
		nyelvTömb[149] = "Elemek felvétele/törlése";
		nyelvTömb[150] = "Szűrés";
		nyelvTömb[151] = "Lista szűrése";
		nyelvTömb[152] = "Címke";
		nyelvTömb[153] = "Lemez címe";
		// The column header is split into two entries, "Lem." here and "szám" in slot 155, so it
		// can be shown as two short parts instead of one wide one.
		nyelvTömb[154] = "Lem.";
		nyelvTömb[155] = "szám";
		nyelvTömb[156] = "Műfaj";
		nyelvTömb[157] = "Hangnyelv (formátum)";

		nyelvTömb[158] = "Felirat";
		nyelvTömb[159] = "Főszereplők";
		nyelvTömb[160] = "Megjeleníteni kívánt oldal száma";
		nyelvTömb[161] = "Megjelenítendő oldal:";

		nyelvTömb[162] = "Már van ilyen című lemez a listában!";
		nyelvTömb[163] = "Már van ilyen címkéjű lemez a listában!";
		nyelvTömb[164] = "Nem lehet a lemez címe üres!";
		nyelvTömb[165] = "Valamelyik mező tiltott szövegrészt tartalmaz!";
		nyelvTömb[166] = "Már van ilyen című, vagy címkéjű lemez a listában!";

		// Slots 167 and 168 are the opening and closing halves of one HTML message; whatever goes
		// between them, such as the values prefixed by slots 169 and 170, ends up inside the same
		// html block.
		nyelvTömb[167] = "<html>Biztosan törli?<br>";
		nyelvTömb[168] = "</html>";
		nyelvTömb[169] = "Hang nyelve: ";
		nyelvTömb[170] = "Hang formátuma: ";


		// Slots 171 to 190 form five parallel groups of five: a prompt for each kind of new item,
		// then its add text, its list description and its remove text, in the same kind order
		// every time.
		nyelvTömb[171] = "<html>Új lemezszám beírása, <br>ami <b>csak számokat</b> tartalmazhat, <br>és <b>legfeljebb 9</b> jegyű</html>";
		nyelvTömb[172] = "Új műfaj megadása";
		nyelvTömb[173] = "Új hangnyelv megadása";
		nyelvTömb[174] = "Új hangformátum megadása";
		nyelvTömb[175] = "Új felirat megadása";
		nyelvTömb[176] = "<html>Beírt lemezszám hozzáadása</html>";
		nyelvTömb[177] = "<html>Beírt műfaj hozzáadása</html>";
		nyelvTömb[178] = "<html>Beírt hangnyelv hozzáadása</html>";
		nyelvTömb[179] = "<html>Beírt hangformátum hozzáadása</html>";
		nyelvTömb[180] = "<html>Beírt felirat hozzáadása</html>";
		nyelvTömb[181] = "Már hozzáadott lemezszámok listája";
		nyelvTömb[182] = "Már hozzáadott műfajok listája";
		nyelvTömb[183] = "Már hozzáadott hangnyelvek listája";
		nyelvTömb[184] = "Már hozzáadott hangformátumok listája";
		nyelvTömb[185] = "Már hozzáadott feliratok listája";
		nyelvTömb[186] = "<html>Kiválasztott lemezszám törlése</html>";
		nyelvTömb[187] = "<html>Kiválasztott műfaj törlése</html>";
		nyelvTömb[188] = "<html>Kiválasztott hangnyelv törlése</html>";
		nyelvTömb[189] = "<html>Kiválasztott hangformátum törlése</html>";
		nyelvTömb[190] = "<html>Kiválasztott felirat törlése</html>";

		nyelvTömb[191] = "Rendben";

		nyelvTömb[192] = "Betételek és törlések véglegesítése";
		nyelvTömb[193] = "Hiba a mentésnél!";
		nyelvTömb[194] = "Jó, akkor mentsük el!";

		nyelvTömb[195] = "Keresendő szó (kifejezés): ";
		nyelvTömb[196] = "Írja ide a keresendő szót vagy kifejezést";
		nyelvTömb[197] = "Címben";
		nyelvTömb[198] = "Főszereplők között";
		nyelvTömb[199] = "Tartalomban";
		nyelvTömb[200] = "A megjelenített lita szűrése";
		nyelvTömb[201] = "Teljes lista mutatása";
		// The red font markup is part of the stored text, so the warning's colour comes from this
		// string itself.
		nyelvTömb[202] = "<html><font color=red>Figyelem: ha szűrés után töröl a listából, <br>akkor az az eredeti listából is törlődik!</font></html>";
		// Slot 203 is the complete text for zero matches, while slot 204 is the same prefix
		// without a number, meant to have the actual count appended.
		nyelvTömb[203] = "Találatok száma: 0";
		nyelvTömb[204] = "Találatok száma: ";

		nyelvTömb[205] = "Nyelvek";
		nyelvTömb[206] = "Program nyelvének váltása";
		nyelvTömb[207] = "Indítsa újra a programot a változtatás érvényesítéséhez!";
		nyelvTömb[208] = "Újraindítás szükséges";

		nyelvTömb[209] = "Lemez lista";
		nyelvTömb[210] = "Hang nyelve (hang formátuma)";
		nyelvTömb[211] = "Főszereplő";
		nyelvTömb[212] = "Hol keressem?";
		nyelvTömb[213] = "Részletesebb adatokért mozgassa az egeret a lemez címe fölé";

		nyelvTömb[214] = "Másolás";
		nyelvTömb[215] = "Kivágás";
		nyelvTömb[216] = "Beillesztés";
		nyelvTömb[217] = "Hozzáfűzés";
		nyelvTömb[218] = "Másik lemeznyilvántartó lista hozzáfűzése a jelenlegi listához";
		nyelvTömb[219] = "Már létező lemezcímek";
		nyelvTömb[220] = "A következő címkéjű vagy című lemezek már szerepelnek a listában:";
		nyelvTömb[221] = "Kijelölés betételre";
		nyelvTömb[222] = "Tegyük be a kijelölteket";
		nyelvTömb[223] = "Ezek közül egyiket se tegyük be";
		nyelvTömb[224] = "Ha az oszlop fejlécére kattint, akkor mindet kijelöli, ha még egyszer rákattint, akkor egyiket sem jelöli ki.";
		nyelvTömb[225] = "Eszközök";
		nyelvTömb[226] = "Szűrés ablak elrejtése";
		nyelvTömb[227] = "Címkében";
		nyelvTömb[228] = "Reguláris kifejezés";
		nyelvTömb[229] = "Szűrés reguláris kifejezés megadásával";

		// Slots 230 to 234 give the maker item the same five-part shape as the groups at 171 to
		// 190, placed later in the table.
		nyelvTömb[230] = "Készítő:";
		nyelvTömb[231] = "Új készítő megadása";
		nyelvTömb[232] = "<html>Beírt készítő hozzáadása</html>";
		nyelvTömb[233] = "Már hozzáadott készítők listája";
		nyelvTömb[234] = "<html>Kiválasztott készítő törlése</html>";

		nyelvTömb[235] = "Teljes időtartam:";
		nyelvTömb[236] = "Ha műsoros a lemez, akkor a teljes műsoridő";
		nyelvTömb[237] = "Kiadás dátuma:";
		nyelvTömb[238] = "Kiadás dátuma";
		nyelvTömb[239] = "Eredeti cím:";
		nyelvTömb[240] = "Lemez eredeti címe";

		nyelvTömb[241] = "1. oldal";
		nyelvTömb[242] = "Lemez adatainak első oldala";
		nyelvTömb[243] = "A lemezhez tartozó műfajok";
		nyelvTömb[244] = "Kiválasztott műfaj lemezhez adása";
		nyelvTömb[245] = "A lemezhez tartozó és kijelölt műfaj törlése";

		nyelvTömb[246] = "Rendező:";
		nyelvTömb[247] = "<html>Rendező megadása,<br> utána Betesz gomb, vagy ENTER, hogy hozzáadja a lemezhez</html>";
		nyelvTömb[248] = "Beírt rendező hozzávétele a lemezhez";
		nyelvTömb[249] = "A lemezhez tartozó rendezők listája";
		nyelvTömb[250] = "A lemezhez tartozó és kijelölt rendező törlése";

		nyelvTömb[251] = "Készítő:";
		nyelvTömb[252] = "<html>Készítő megadása,<br> utána Betesz gomb, vagy ENTER, hogy hozzáadja a lemezhez</html>";
		nyelvTömb[253] = "Kiválasztott készítő hozzávétele a lemezhez";
		nyelvTömb[254] = "A lemezhez tartozó készítők listája";
		nyelvTömb[255] = "A lemezhez tartozó és kijelölt készítő törlése";

		nyelvTömb[256] = "2. oldal";
		nyelvTömb[257] = "Lemez adatainak második oldala";

		nyelvTömb[258] = "3. oldal";
		nyelvTömb[259] = "Lemez adatainak harmadik oldala";

		nyelvTömb[260] = "Megjegyzés:";

		nyelvTömb[261] = "Rendező(k):";
		nyelvTömb[262] = "Készítő(k):";

		nyelvTömb[263] = "Eredeti címben";
		nyelvTömb[264] = "Rendezők között";
		nyelvTömb[265] = "Készítés dátumában";
		nyelvTömb[266] = "Megjegyzésben";
		nyelvTömb[267] = "Műfajok között";

		nyelvTömb[268] = "Teljes időtartamban";
		nyelvTömb[269] = "Bármely adat között";

		// Uses single quotes for the HTML attribute so no Java escaping is needed inside the
		// literal, unlike the escaped double quotes in slot 54.
		nyelvTömb[270] = "<html><body><font color='red'><b>Az táblázatban megjelenő filmek között keres</b></font></body></html>";
		nyelvTömb[271] = "Ha az oldalon a lemez címére való kattintás után nem jelenik meg a cím alatt a lemezhez tartozó adatokat tartalmazó rész, akkor a böngészőben engedélyezni kell a JavaScript használatát!";

		nyelvTömb[272] = "Táblamentés";
		nyelvTömb[273] = "Csak a táblázatban szereplő filmek mentése más fájlnéven";

		nyelvTömb[274] = "Lemeztípusban";
		nyelvTömb[275] = "Lemeztípus:";
		nyelvTömb[276] = "Lemez típusa";
		nyelvTömb[277] = "<html>Új lemeztípus beírása</html>";
		nyelvTömb[278] = "<html>Beírt lemeztípus hozzáadása</html>";
		nyelvTömb[279] = "Már hozzáadott lemeztípusok listája";
		nyelvTömb[280] = "<html>Kiválasztott lemeztípus törlése</html>";

		nyelvTömb[281] = "<html>Megjegyzés megadása</html>";

		nyelvTömb[282] = "<html>Jázmin Lemeznyilvántartó 1.5.1-es verzió<br><br>Ha bármi okból írnál nekem, ide írd:<br><a href=\"mailto:kapcsolat@lemezlista.example\"><font color=red>kapcsolat@lemezlista.example</font></a>";
		nyelvTömb[283] = "Adomány";
		nyelvTömb[284] = "Adomány információ";
		nyelvTömb[285] = "<html>Ha úgy gondolod, hogy hasznos számodra ez a program, és szeretnél hozzájárulni a fejlesztéséhez bárminemű adománnyal, akkor írj a következő e-mail címre:<br><a href=\"mailto:kapcsolat@lemezlista.example\"><font color=red>kapcsolat@lemezlista.example</font></a></html>";

		nyelvTömb[286] = "Szín beállítás";
		nyelvTömb[287] = "Megjelenési színek módosítása";
		nyelvTömb[288] = "Felugró ablak háttérszíne";
		nyelvTömb[289] = "Táblázatban kijelölt elem háttérszíne";
		nyelvTömb[290] = "Táblázatban kijelölt elem betűszíne";
		nyelvTömb[291] = "Táblázatban egy elem háttérszíne";
		nyelvTömb[292] = "Táblázatban egy elem betűszíne";
		nyelvTömb[293] = "Súgószöveg háttérszíne";
		nyelvTömb[294] = "Módosítások érvényesítése";
		nyelvTömb[295] = "Alapbeállítások";
		nyelvTömb[296] = "Alapbeállítások visszaállítása";

		// The same text that nyelvTömbNyelve returns, stored here so it can also be read from the
		// table by index.
		nyelvTömb[297] = "Magyar";

		// Slots 298 to 325 differ in kind from the display text around them: lowercase,
		// accent-free single words, in singular and plural pairs such as "mufajok" and "mufaj", so
		// editing them means keeping that form rather than translating them as sentences.
		nyelvTömb[298] = "cim";
		nyelvTömb[299] = "eredeticim";
		nyelvTömb[300] = "lemezszam";
		nyelvTömb[301] = "lemeztipus";
		nyelvTömb[302] = "kiadasdatuma";
		nyelvTömb[303] = "idotartam";
		nyelvTömb[304] = "mufajok";
		nyelvTömb[305] = "mufaj";
		nyelvTömb[306] = "hangnyelvek";
		nyelvTömb[307] = "hangnyelv";
		nyelvTömb[308] = "hangfomatumok";
		nyelvTömb[309] = "hangformatum";
		nyelvTömb[310] = "feliratok";
		nyelvTömb[311] = "felirat";
		nyelvTömb[312] = "rendezok";
		nyelvTömb[313] = "rendezo";
		nyelvTömb[314] = "foszereplok";
		nyelvTömb[315] = "foszereplo";
		nyelvTömb[316] = "keszitok";
		nyelvTömb[317] = "keszito";
		nyelvTömb[318] = "tartalom";
		nyelvTömb[319] = "megjegyzes";
		nyelvTömb[320] = "minoseg";
		nyelvTömb[321] = "kinelvan";
		nyelvTömb[322] = "datum";
		nyelvTömb[323] = "azonosito";
		nyelvTömb[324] = "lemezek";
		nyelvTömb[325] = "lemez";

		// The XML export menu entry and its explanation follow the same pairing as the HTML export
		// in slots 82 and 83.
		nyelvTömb[326] = "XML formátumra";
		nyelvTömb[327] = "XML formátumú fájl létrehozása a lemezlistából";

		nyelvTömb[328] = "XML fájlok (*.xml)";

		nyelvTömb[329] = "kapcsolat@lemezlista.example";
		nyelvTömb[330] = "Adomány információ kérés";

		nyelvTömb[331] = "Képek";
		// Slots 332 and 333 are two more accent-free plural and singular identifier words, like
		// those in 298 to 325, placed among the image texts.
		nyelvTömb[332] = "kepekbajtban";
		nyelvTömb[333] = "kepbajtban";
		nyelvTömb[334] = "Kép útvonal";
		nyelvTömb[335] = "<html>Kép útvonal megadása,<br> utána Betesz gomb, vagy ENTER, hogy hozzáadja a lemezhez";
		nyelvTömb[336] = "Kép hozzávétele a lemezhez";
		nyelvTömb[337] = "Hozzáadott képek";
		nyelvTömb[338] = "";
		// Ends with a newline, so a path appended to it starts on its own line.
		nyelvTömb[339] = "A következő útvonal nem létezik, vagy nem fájl:\n";
		nyelvTömb[340] = "Kérem várjon";

		nyelvTömb[341] = "<html><b>Kérem várjon...</b><br><br>A folyamat hossza a képek mennyiségétől<br>és méretétől függ.</html>";
		nyelvTömb[342] = "Kép hozzáadási hiba";

		nyelvTömb[343] = "<html><b>Szeretné a képeket is exportálni?</b><br><br>Ha igen, akkor létrejön majd egy mappa is a képekkel,<br>ezt ne felejtse a html fájllal együtt mozgatni!</html>";
		nyelvTömb[344] = "Figyelmeztetés";
		nyelvTömb[345] = "<html><b>Szeretné a képeket is menteni?</b><br><br>Ha például csak arra a célra kell a mentett lista,<br>hogy valakit tájékoztasson a lemezeiről,<br>akkor képek nélkül csökkentheti a mentett fájl méretét.</html>";

		nyelvTömb[346] = "Fájllista beolvasása";
		nyelvTömb[347] = "Lemezről, például avi kiterjesztésű fájlok neveinek beolvasása.";
		nyelvTömb[348] = "A művelet nem sikerült!";
		nyelvTömb[349] = "A Java virtuális gép által használható<br>memória elfogyott!";
		nyelvTömb[350] = "Nem adhat több képet egy lemezhez!";
		nyelvTömb[351] = "Kép eltávolítása";
		nyelvTömb[352] = "Kép nagyítása";
		nyelvTömb[353] = "Képek";
		nyelvTömb[354] = "A fájl kiterjesztése nem támogatott!";
		// Slots 44, 355 and 356 describe file filters, and the extensions named in the parentheses
		// are part of the visible text only, with no matching logic in this table.
		nyelvTömb[355] = "Lemeznyilvántartó lista fájl (*.jlel)";
		nyelvTömb[356] = "Lemeznyilvántartó lista fájl (*.lel, *.jlel)";
		nyelvTömb[357] = "Kép exportálása";
		nyelvTömb[358] = "Biztosan eltávolítja a képet?";

		nyelvTömb[359] = "Forrásmeghajtó";
		nyelvTömb[360] = "Beolvasás";
		nyelvTömb[361] = "Kiterjesztések";
		// The text tells the user to separate extensions with commas and that * stands for every
		// file; any parsing of that input happens outside this table.
		nyelvTömb[362] = "A kiterjesztéseket vesszővel elválasztva kell felsorolni, a * karakter minen fájlt felsorol.";
		nyelvTömb[363] = "Teljes útvonal megjelenítése";
		nyelvTömb[364] = "Csak fájlnevek megjelenítése";
		nyelvTömb[365] = "Szöveges formátumra";
		nyelvTömb[366] = "Egyszerű szöveges fájl létrehozása a lemezlistából";
		nyelvTömb[367] = "Szöveges fájlok (*.txt)";

		nyelvTömb[368] = "Lemeztípusok kiválasztása";

		nyelvTömb[369] = "<html>Válassza ki azokat a lemeztípusokat,<br>amelyeknél szeretné a lemez tartalmát is kiíratni.<br>Több elem kijelöléséhez használja<br>a CTRL vagy SHIFT billentyűket.</html>";

		// Slots 370 to 372 each hold only a closing html tag, three identical entries kept at
		// separate indices like the other duplicates.
		nyelvTömb[370] = "</html>";
		nyelvTömb[371] = "</html>";
		nyelvTömb[372] = "</html>";

		nyelvTömb[373] = "Regisztrációs kód";
		nyelvTömb[374] = "Regisztráció";

		// The return gives back the same static array the fields above were written into, so its
		// length is 375 and every element is non-null once this line is reached.
		return nyelvTömb;
	}
}
