// Stand-in for the Google Mobile Ads SDK class of this name, which no registry here serves.
// An ad service is not rebuilt: the stand-in loads no ad, so none of these is ever called by it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLeftApplication() {}
    public void onAdOpened() {}
    public void onAdClicked() {}
    public void onAdImpression() {}
}
