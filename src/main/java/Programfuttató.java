import java.awt.Desktop;
import java.net.URI;
import java.net.URLEncoder;

// külső programokat indító segédosztály
public class Programfuttató
{
    // a rendszer levelezőprogramját nyitja meg a megadott címre; ha nincs ilyen, nem tesz semmit
    public static void EMailKliensIndító(String cím, String tárgy)
    {
        // Every failure is swallowed: no mail support, a bad URI, or a null subject, which throws
        // on equals.
        try
        {
            // URLEncoder encodes spaces as "+", which a mailto subject would show literally.
            // Replacing them gives "%20", e.g. "a b" becomes "a%20b". The address is not encoded,
            // and an empty subject adds no query.
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.MAIL))
                Desktop.getDesktop().mail(new URI("mailto:" + cím + (tárgy.equals("") ? "" : "?subject=" + URLEncoder.encode(tárgy, "UTF-8").replace("+", "%20"))));
        }
        catch (Exception e)
        {
        }
    }
}
