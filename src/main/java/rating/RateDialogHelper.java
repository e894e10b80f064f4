package rating;

import android.content.Intent;
import android.net.Uri;

import lantavan.flowerlanguage.flowerkeyandtheme.HomeActivity;

/**
 * Rate us: opens this app's page in the store.
 */
public final class RateDialogHelper {
    /**
     * Built from the running package name, so the page matches whichever application id this build
     * has.
     */
    public static void show(HomeActivity activity) {
        // The web address of the store page opens in the store app when it is installed, else in
        // the browser.
        Uri storePage = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, storePage));
    }
}
