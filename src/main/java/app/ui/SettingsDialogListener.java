package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import lantavan.flowerlanguage.flowerkeyandtheme.HomeActivity;

/**
 * Index 0 only dismisses; any other index opens this app's system details page. Index 2 is the
 * result callback of HomeActivity.activityLauncher, the return from that page.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener, ActivityResultCallback<ActivityResult> {
    public final HomeActivity activity;
    public final int index;

    public SettingsDialogListener(HomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.index) {
            case 0:
                return;
            default:
                // The "package" scheme URI names this app for the APPLICATION_DETAILS_SETTINGS
                // screen.
                Uri packageUri = Uri.fromParts(
                        "package", this.activity.getApplicationContext().getPackageName(),
                        null);
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(packageUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.activityLauncher.launch(intent);
                return;
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Nothing to do on the return from the settings page: the user taps the button again.
    }
}
