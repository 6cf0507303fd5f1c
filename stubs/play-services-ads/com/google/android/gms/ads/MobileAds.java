// Stand-in for the Google Mobile Ads SDK entry point, which no registry here serves.
// An ad service is not rebuilt: initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, String applicationId) {}
}
