package d.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's InterstitialAd. Nothing reaches the network: a load reports success on the
 * main looper, and show only reports the ad opened.
 */
public class i {
    public final Loader a = new Loader();

    public i(Context context) {
    }

    public void a(String adUnitId) {
        a.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        a.listener = listener;
    }

    public static class Loader {
        public String adUnitId;
        public b_2 listener;
        public boolean loaded;

        public void a(AdRequest request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    listener.d();
                }
            });
        }

        public boolean b() {
            return loaded;
        }

        public void c() {
            listener.c();
        }
    }
}
