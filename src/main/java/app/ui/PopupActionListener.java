/*
 * Performs one popup menu entry chosen by the code given at construction. Code 0 closes the window
 * and shows the rating dialog, code 1 shares a text naming the app and its store page, and any
 * other code closes the window and opens PolicyActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import lantavan.flowerlanguage.flowerkeyandtheme.HomeActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.PolicyActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;
import rating.RateDialogHelper;

public final class PopupActionListener implements View.OnClickListener {
    private final int action;
    private final HomeActivity activity;
    private final PopupWindow window;

    public PopupActionListener(HomeActivity activity, PopupWindow window, int action) {
        this.action = action;
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0: {
          // Dismissed first, so the popup is gone before RateDialogHelper shows anything.
          window.dismiss();
                RateDialogHelper.show(activity);
                break;
            }

            case 1: {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The text joins the app_name string with a store link ending in getPackageName(),
                // so it follows whichever package is installed.
                String shareText = "Make flower bouquets with this " + activity.getResources().getString(R.string.app_name) + " app. Click on the link to download now http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The chooser lets the user pick the sending app; the popup is closed only after
                // the chooser has been started.
                activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
                window.dismiss();
                break;
            }

            default: {
                window.dismiss();
          Intent intent = new Intent(activity, PolicyActivity.class);
                activity.startActivity(intent);

            }
        }
    }
}
