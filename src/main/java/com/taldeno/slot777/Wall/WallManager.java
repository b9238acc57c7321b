/*
 * Keeps one Google Mobile Ads interstitial for a given ad unit loading and reports its readiness
 * to a WallListener. The constructor starts the first load. Each listener callback sends true or
 * false as the ad loads, closes, is clicked or fails. A failed load schedules a retry on the
 * shared handler, and destroy cancels that retry.
 */
package com.taldeno.slot777.Wall;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class WallManager {
    Handler handler = new Handler();
    String adind;
    private InterstitialAd interstitial;
    private AdRequest adRequestInter;
    private WallListener listener;


    public WallManager(Activity context, String adind, AdRequest adRequest, final WallListener listener){
        this.adind = adind;
        this.adRequestInter = adRequest;
        this.listener = listener;

        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(adind);
        interstitial.loadAd(adRequestInter);

        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                // Code to be executed when an ad finishes loading.
                Log.e("nse:wall", "[INT] Ucitan "+ adind);


                // This is the only place that reports true; closed, clicked and failed all report
                // false.
                listener.wallAvailabilityChanges(true);
            }

            @Override
            public void onAdClosed() {

                Log.i("nse:wall", "Zatvoren "+ adind);
                // Reloading right after a close prepares the next ad, and availability stays false
                // until onAdLoaded fires again.
                interstitial.loadAd(adRequestInter);
                listener.wallAvailabilityChanges(false);
                super.onAdClosed();
            }

            @Override
            public void onAdClicked() {

                Log.i("nse:wall", "Clicked  "+ adind);
                listener.wallAvailabilityChanges(false);
                super.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("nse:wall", String.valueOf(errorCode));
                listener.wallAvailabilityChanges(false);
                Log.i("nse:wall", "FailedToLoad  "+ adind);

                // 120000 ms is two minutes; runInter is posted on the same handler that destroy
                // clears.
                handler.postDelayed(runInter, 120000);

                super.onAdFailedToLoad(errorCode);
            }


        });


    }


    public void show(){
        interstitial.show();
    }

    /**
     * Drops a pending retry, so it neither reloads nor holds the finished activity.
     */
    public void destroy(){
        handler.removeCallbacks(runInter);
    }


    /**
     * This retry task reuses the stored request and is shared by onAdFailedToLoad and destroy.
     */
    Runnable runInter = new Runnable() {
        public void run() {

            Log.i("nse:wall", "Ponovo ucitavam ad");
            interstitial.loadAd(adRequestInter);

        }
    };
}
