// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no reachable registry serves.
// There is no ad network here: initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
