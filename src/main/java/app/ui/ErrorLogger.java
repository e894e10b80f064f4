package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener reacting to failed ad loads by building one string from the error's domain, numeric
 * code and message.
 */
public final class ErrorLogger extends AdListener {
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError errorInfo) {
        String.format("domain: %s, code: %d, message: %s", errorInfo.getDomain(),
                Integer.valueOf(errorInfo.getCode()), errorInfo.getMessage());
    }
}
