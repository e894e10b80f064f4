package callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import helper.ExitDialogHelper;

/**
 * Back handling that asks in the exit dialog before leaving. Index 1 is CreateBouquetActivity
 * (yes shows the interstitial and finishes), index 0 is CropBgActivity (yes returns
 * RESULT_CANCELED).
 */
public final class BackCallback extends OnBackPressedCallback {
    public final AppCompatActivity activity;
    /**
     * Any index other than 1 takes the crop screen's mode, like 0.
     */
    public final int index;

    public BackCallback(AppCompatActivity activity, boolean enabled, int index) {
        // Only an enabled callback receives back presses from the dispatcher.
        super(enabled);
        this.activity = activity;
        this.index = index;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        // The dialog's mode is ConfirmActionListener's: 0 leaves the editor, 1 leaves the crop.
        new ExitDialogHelper(this.activity).show(this.index == 1 ? 0 : 1);
    }
}
