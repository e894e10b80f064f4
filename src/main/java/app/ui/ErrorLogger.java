package app.ui;

import app.error.ErrorCallback;
import app.error.ErrorInfo;

/**
 * Builds a formatted line from the error's domain, code and message.
 */
public final class ErrorLogger extends ErrorCallback {
    @Override // app.error.ErrorCallback
    public final void onError(ErrorInfo errorInfo) {
        // The formatted result is discarded, so no output is produced.
        String.format("domain: %s, code: %d, message: %s", (String) errorInfo.domain,
                Integer.valueOf(errorInfo.code), (String) errorInfo.message);
    }
}
