// Stand-in for the ad network's AdListener: the ad service is not rebuilt here. onAdClosed() is
// called when an interstitial has been closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
