import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// statikus szövegkonverziós segédfüggvényeket tartalmazó osztály
public class Szövegmanipuláció {

	/*
	 * adott String '&', '<' és '>' karaktereit '&amp;', '&lt;' illetve '&gt;'
	 * -re cseréli (a htmlre paramétert nem használja)
	 */
	public static String HTMLSpecKarCsere(String ebben, boolean htmlre) {
		  // Null input throws at ebben.length(). Unlike the char overload, an en dash is copied
		  // unchanged.
		  String ered = "";
		  // karakterenként:
		  for (int i = 0; i < ebben.length(); i++) {
		      switch (ebben.charAt(i)) {
		        case '&' : ered += "&amp;"; break;
		        case '<' : ered += "&lt;"; break;
		        case '>' : ered += "&gt;"; break;
		        default : ered += ebben.charAt(i); break;
		      }
		    }
		  return ered;
		}
	
	// a karaktert HTML entitásra cseréli, ha az HTML specifikus (a htmlre paramétert nem használja)
	public static String HTMLSpecKarCsere(char ebben, boolean htmlre) {
		  String ered = "";
		  switch (ebben) {
		    case '&' : ered += "&amp;"; break;
		    case '<' : ered += "&lt;"; break;
		    case '>' : ered += "&gt;"; break;
		    // Only this overload turns the en dash into a numeric entity.
		    case '–' : ered += "&#8211;"; break;
		    default : ered += ebben; break;
		    }
		  return ered;
		}

	// a karakterenként egy bájtot tartalmazó stringet GZip-pel tömöríti
	public static StringBuilder BájtStringetGZipbeTömörít(StringBuilder sb) {
		StringBuilder vissza = new StringBuilder();
		// memóriakimenetben
		try {
			ByteArrayOutputStream memoryStream = new ByteArrayOutputStream();
			GZIPOutputStream out = new GZIPOutputStream(memoryStream);
			// bájtonként kiírja
			for (int i = 0; i < sb.length(); i++) {
				byte b[] = new byte[1];
				// The byte cast keeps only the low 8 bits, so every char must be 0 to 255 or its
				// high byte is lost.
				b[0] = (byte) sb.charAt(i);
				out.write(b, 0, 1);
			}
			// This completes the GZip trailer; the bytes read below form a whole stream only after
			// it.
			out.finish();
			out.close();
			// tömörített tömbbe olvas
			byte tömörített[] = memoryStream.toByteArray();
			// bájtokat karakterré alakítva
			for (int i = 0; i < tömörített.length; i++)
				vissza.append((char) tömörített[i]);
			tömörített = null;
			memoryStream.close();
			memoryStream = null;
			out = null;
			Runtime.getRuntime().gc();
			Runtime.getRuntime().runFinalization();
		} catch (Exception e) {
			// Any failure yields an empty builder. Even empty input produces a non-empty GZip
			// header, so an empty result means failure.
			vissza = new StringBuilder();
		}
		return vissza;
	}

	// a karakterenként egy bájtot tartalmazó, GZip-pel tömörített stringet kicsomagolja;
	// hibás tömörített adatnál IOException-t dob
	public static StringBuilder BájtStringetGZipbőlCsomagol(StringBuilder sb) throws IOException {
		StringBuilder vissza = new StringBuilder();
		GZIPInputStream in = null;
		// memóriakimenetben
		try {
			ByteArrayOutputStream memoryStream = new ByteArrayOutputStream();
			// bájtonként kiírja
			for (int i = 0; i < sb.length(); i++) {
				byte b[] = new byte[1];
				b[0] = (byte) sb.charAt(i);
				memoryStream.write(b, 0, 1);
			}
			ByteArrayInputStream memoryInStream = new ByteArrayInputStream(memoryStream.toByteArray());
			in = new GZIPInputStream(memoryInStream);

			// bájtonként beolvassa
			byte tömörített[] = new byte[1];
			// read returns -1 at the end. Corrupt data throws ZipException and truncated data
			// EOFException; both are IOExceptions.
			while (in.read(tömörített) > 0)
				vissza.append((char) tömörített[0]);
			in.close();
			in = null;
			memoryStream.close();
			memoryStream = null;
			memoryInStream.close();
			memoryInStream = null;
			Runtime.getRuntime().gc();
			Runtime.getRuntime().runFinalization();
		} catch (Exception e) {
			// The stream is closed first, then the original exception is rethrown unchanged.
			if (in != null)
				in.close();
			throw e;
		}
		return vissza;
	}
}
