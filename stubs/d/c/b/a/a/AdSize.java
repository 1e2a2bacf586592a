package d.c.b.a.a;

/**
 * Stand-in for AdMob's AdSize; a is the banner size.
 */
public class AdSize {
    public static final AdSize a = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
