/*
 * Handles the home screen's menu clicks by an integer code. Code 0 opens a drop-down popup with
 * rate, share and privacy entries; code 1 leads toward FlowerThemeActivity and any other code
 * toward MyFlowerBouquetsActivity. On API 33 and above, those two first request the notification
 * permission through PermissionHelper and pass the outcome to a HomeActivityHandler carrying 0 or
 * 1; below that, the screen starts at once. Each popup entry gets a PopupActionListener that
 * shares the same window, so the entry can dismiss it.
 */
package app.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.gesture.PermissionHelper;
import lantavan.flowerlanguage.flowerkeyandtheme.FlowerThemeActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.HomeActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;
import util.ViewFinder;

public final class HomeMenuClickListener implements View.OnClickListener {
    private final int action;
    private final HomeActivity activity;

    public HomeMenuClickListener(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                    // A new popup is built on every click. The background drawable, together with
                    // the focusable and outside-touchable settings, lets a tap outside close it.
                    PopupWindow popupWindow = new PopupWindow(activity);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());

                    View popupView = activity.getLayoutInflater().inflate(R.layout.dialog_option_menu, null, false);
                    // tracks the view being looked up so a missing one can be reported
                    int missingId = R.id.btnPrivacy;
                    LinearLayout btnPrivacy = ViewFinder.findChildViewById(popupView, R.id.btnPrivacy);
                    if (btnPrivacy != null) {
                        missingId = R.id.btnRateUs;
                        LinearLayout btnRateUs = ViewFinder.findChildViewById(popupView, R.id.btnRateUs);
                        if (btnRateUs != null) {
                            missingId = R.id.btnShareApp;
                            LinearLayout btnShareApp = ViewFinder.findChildViewById(popupView, R.id.btnShareApp);
                            if (btnShareApp != null) {
                                popupWindow.setContentView(popupView);
                                // Codes 0, 1 and 2 map to rate, share and privacy in
                                // PopupActionListener; privacy is handled by its default branch.
                                btnRateUs.setOnClickListener(new PopupActionListener(activity, popupWindow, 0));
                                btnShareApp.setOnClickListener(new PopupActionListener(activity, popupWindow, 1));
                                btnPrivacy.setOnClickListener(new PopupActionListener(activity, popupWindow, 2));

                                popupWindow.setFocusable(true);
                                popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                popupWindow.setOutsideTouchable(true);

                                // Shown below the anchor v, shifted 1 pixel down. The break after
                                // it leaves the switch, so the throw below runs only when a lookup
                                // failed.
                                popupWindow.showAsDropDown(v, 0, 1);
                                break;
                            }
                        }
                    }
                    // missingId holds the last id tried, so the message names the first view that
                    // came back null.
                    String resourceName = popupView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            case 1: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    // The plain start below is not made on this path; the handler with code 0
                    // receives the request outcome.
                    PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new HomeActivityHandler(activity, 0));


                } else {
                    Intent intent = new Intent(activity, FlowerThemeActivity.class);
                    activity.startActivity(intent);
                }
                break;
            }

            default: {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The same permission flow as code 1, with the handler given code 1.
                    PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new HomeActivityHandler(activity, 1));

                } else {
                    Intent intent = new Intent(activity, MyFlowerBouquetsActivity.class);
                    activity.startActivity(intent);

                }
            }

        }
    }
}
