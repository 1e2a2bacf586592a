/*
 * Shows a banner ad and a two-column grid of selectable lock screen themes, and closes through a
 * back button. onCreate does all the work in order: it puts the ad in its container, builds the
 * theme list, and hands that list to a ThemeAdapter on the grid. The themes field and the adapter
 * refer to the same list object. The click handlers come from listener classes that receive this
 * activity.
 */
package code.bae.knocklockscreen.activities;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.lockscreen.ui.AdConfig;
import app.ui.adapter.ThemeAdapter;
import app.ui.listener.ChangeThemeFinishListener;
import app.quad.Quad;

import code.bae.knocklockscreen.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no state outside what onCreate sets up, so each new instance rebuilds its ad, list and grid
 * from scratch.
 */
public class Toolappscolecson_ChangeThemeActivity extends AppCompatActivity {

    public ImageView backButton;
    public ThemeAdapter themeAdapter;
    /**
     * The list shown in the grid, assigned in onCreate before the adapter is made.
     */
    public List<Quad> themes;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolappscolecson_activity_change_theme);

        // Builds a fresh banner for the configured ad unit and starts loading it. The container is
        // then emptied so the new banner is its only child.
        adContainer = (LinearLayout) findViewById(R.id.ll_ad_container);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        adContainer.addView(adView);

        // Each theme is a set of four background drawables.
        ArrayList<Quad> data = new ArrayList<Quad>();
        // List order is grid order, filled row by row. There are 22 entries here, so with two
        // columns the grid has 11 rows.
        data.add(new Quad(R.drawable.bgc11, R.drawable.bgc12, R.drawable.bgc13, R.drawable.bgc14));
        data.add(new Quad(R.drawable.bgc21, R.drawable.bgc22, R.drawable.bgc23, R.drawable.bgc24));
        data.add(new Quad(R.drawable.bgc31, R.drawable.bgc32, R.drawable.bgc33, R.drawable.bgc34));
        data.add(new Quad(R.drawable.bgc41, R.drawable.bgc42, R.drawable.bgc43, R.drawable.bgc44));
        data.add(new Quad(R.drawable.bgc51, R.drawable.bgc52, R.drawable.bgc53, R.drawable.bgc54));
        data.add(new Quad(R.drawable.bgc61, R.drawable.bgc62, R.drawable.bgc63, R.drawable.bgc64));
        data.add(new Quad(R.drawable.bgg11, R.drawable.bgg12, R.drawable.bgg13, R.drawable.bgg14));
        data.add(new Quad(R.drawable.bgg21, R.drawable.bgg22, R.drawable.bgg23, R.drawable.bgg24));
        data.add(new Quad(R.drawable.bgg31, R.drawable.bgg32, R.drawable.bgg33, R.drawable.bgg34));
        data.add(new Quad(R.drawable.bgg41, R.drawable.bgg42, R.drawable.bgg43, R.drawable.bgg44));
        data.add(new Quad(R.drawable.bgg61, R.drawable.bgg62, R.drawable.bgg63, R.drawable.bgg64));
        data.add(new Quad(R.drawable.bg13, R.drawable.bg14, R.drawable.bg15, R.drawable.bg16));
        data.add(new Quad(R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8));
        data.add(new Quad(R.drawable.bg9, R.drawable.bg10, R.drawable.bg11, R.drawable.bg12));
        data.add(new Quad(R.drawable.bg17, R.drawable.bg18, R.drawable.bg19, R.drawable.bg20));
        data.add(new Quad(R.drawable.bg21, R.drawable.bg22, R.drawable.bg23, R.drawable.bg24));
        data.add(new Quad(R.drawable.bg25, R.drawable.bg26, R.drawable.bg27, R.drawable.bg28));
        data.add(new Quad(R.drawable.bg29, R.drawable.bg30, R.drawable.bg31, R.drawable.bg32));
        data.add(new Quad(R.drawable.bg33, R.drawable.bg34, R.drawable.bg35, R.drawable.bg36));
        data.add(new Quad(R.drawable.bg37, R.drawable.bg38, R.drawable.bg39, R.drawable.bg40));
        data.add(new Quad(R.drawable.bg41, R.drawable.bg42, R.drawable.bg43, R.drawable.bg44));
        data.add(new Quad(R.drawable.bg45, R.drawable.bg46, R.drawable.bg47, R.drawable.bg48));
        // The field and the adapter share one list, so changing this list changes what the adapter
        // draws once it is notified.
        themes = data;
        themeAdapter = new ThemeAdapter(themes, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view_theme);
        recyclerView.setAdapter(themeAdapter);
        // The span count of 2 sets two themes per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Tells the RecyclerView that adapter content changes never alter its own size, which lets
        // it skip re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        backButton = (ImageView) findViewById(R.id.btn_back);
        // Back handling is delegated to ChangeThemeFinishListener, which receives this activity.
        backButton.setOnClickListener(new ChangeThemeFinishListener(this));
    }
}
