/*
 * Scales a size down, keeping its aspect ratio, so that it fits inside a guide size. Sizes that
 * already fit come back unchanged as a new Dimension.
 */
import java.awt.Dimension;

class MéretAránySzámítás {

    //Méretarányosan csökkenti a méretet, hogy beleférjen a megadott legnagyobb méretbe.
    static Dimension méretSzámítás(Dimension originalSize, Dimension guideSize) {
        double wScale = 1;
        double hScale = 1;
        if (originalSize.width > guideSize.width)
            wScale = (double) guideSize.width / (double) originalSize.width;
        if (originalSize.height > guideSize.height)
            hScale = (double) guideSize.height / (double) originalSize.height;

        Dimension újMéret = new Dimension(originalSize.width, originalSize.height);

        if (wScale != 1.0 || hScale != 1.0)
        {
            // The smaller factor is applied to both sides so both fit. For 400x300 into 200x200,
            // wScale is 0.5 and hScale about 0.667, which gives 200x150. The int casts truncate.
            if (wScale <= hScale) {
                újMéret.width = (int) (originalSize.width * wScale);
                újMéret.height = (int) (originalSize.height * wScale);
            } else {
                újMéret.width = (int) (originalSize.width * hScale);
                újMéret.height = (int) (originalSize.height * hScale);
            }
        }
        return újMéret;
    }
}
