/*
 * Stand-in for the Google Mobile Ads SDK (it contacts no ad service): only the members the app
 * calls. A load answers on the main thread with a blank ad; showing it reports shown, then dismissed.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
