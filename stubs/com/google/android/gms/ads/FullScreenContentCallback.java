/*
 * Stand-in for the Google Mobile Ads SDK (it contacts no ad service): only the members the app
 * calls. A load answers on the main thread with a blank ad; showing it reports shown, then dismissed.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
