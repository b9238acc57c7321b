package com.taldeno.slot777;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.taldeno.slot777.Wall.WallListener;
import com.taldeno.slot777.Wall.WallManager;

/**
 * The launcher screen: loads the game state once, shows the GamePanel with the banner over it
 * and keeps the interstitial that a losing spin may show.
 */
public class SlotActivity extends Activity implements WallListener {

    Singleton state = Singleton.getInstance();

    public AdView mv;

    WallManager wall;

    boolean pokaziwall = false; // interstitial armed at spin start, shown after a losing spin

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state.act = this;
        if (state.firstload) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            state.sirina = dm.widthPixels;
            state.visinaekrana = dm.heightPixels;
            state.tf = Typeface.DEFAULT_BOLD;
            state.loadimages(getResources());
            state.loadZvuk(this);
            state.initSprites();
            state.firstload = false;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        FrameLayout frame = new FrameLayout(this);
        frame.addView(new GamePanel(this, this));
        mv = new AdView(this);
        mv.setAdUnitId(getString(R.string.banner_ad_unit_id));
        frame.addView(mv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mv.loadAd(adRequest);
        setContentView(frame);

        wall = new WallManager(this, getString(R.string.interstitial_ad_unit_id), adRequest, this);
    }

    @Override
    protected void onDestroy() {
        wall.destroy();
        super.onDestroy();
    }

    @Override
    public void wallAvailabilityChanges(boolean avaiwall) {
        state.wallloaded = avaiwall;
    }

    public void testShouldShowInterstital() {
        pokaziwall = state.wallloaded;
    }

    /** Called from the render thread; the interstitial is shown on the UI thread. */
    public void showInterstital() {
        if (pokaziwall) {
            pokaziwall = false;
            runOnUiThread(wall::show);
        }
    }

    public void showMoreGames() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:TaldeNo")));
    }
}
