/*
 * Closes the dialog it was built with when clicked. The mode lets callers tag which dialog the
 * listener serves, as with mode 2 for the bouquet delete dialog, but it never changes the outcome.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Close handler for a dialog's no button. Every mode ends in dismiss.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    /**
     * The dialog is held by reference, so the click closes that exact instance.
     */
    public DismissClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The local copy is shared by all branches, and each of them dismisses it.
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2: {
                dialog.dismiss();
                return;
            }
            case 3: {
                dialog.dismiss();
                return;
            }
            case 4: {
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
