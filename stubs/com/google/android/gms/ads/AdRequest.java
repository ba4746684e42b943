// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a request carries nothing, since
// there is no ad network here to send it to.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
