package listener;

/**
 * Told when an app-open ad has been shown and closed, or when none was ready to show.
 */
public interface AdShowListener {
    /**
     * Called the same way whether or not an ad showed, so the caller continues from here.
     */
    void onShowAdComplete();
}
