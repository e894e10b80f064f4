/*
 * Stand-in for the Google Mobile Ads SDK (it contacts no ad service): only the members the app
 * calls. A load answers on the main thread with a blank ad; showing it reports shown, then dismissed.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
