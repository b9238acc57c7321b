// Stand-in for Google Mobile Ads' AdRequest (the SDK needs Google Play services and Google's ad
// servers): only the members this game calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
