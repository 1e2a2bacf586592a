package d.c.b.a.a;

/**
 * Stand-in for AdMob's interstitial listener: a() closed, a(int) failed to load, c() opened,
 * d() loaded, e() clicked. Each does nothing unless overridden.
 */
public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
