package d.c.b.a.a;

/**
 * Stand-in for AdMob's AdRequest (the app calls it under this scrambled package). It carries no
 * targeting: the field a is the request in the form that the interstitial's loader takes.
 */
public class AdRequest {
    public final AdRequest a = this;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
