// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the callbacks an ad would report
// through. With no ad network here none of them is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
