// Stand-in for Google Mobile Ads' AdListener: the callbacks this game overrides, doing nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdClosed() {}

    public void onAdClicked() {}

    public void onAdFailedToLoad(int errorCode) {}
}
