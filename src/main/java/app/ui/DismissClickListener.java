package app.ui;

import android.app.Dialog;
import android.view.View;

import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.PreviewActivity;

/**
 * Close handler for a dialog's no button. Every mode ends in dismiss. Modes 2 to 4 first read an
 * activity's class field.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2: {
                // reading the field makes sure the activity class is initialized
                int marker = MyFlowerBouquetsActivity.classInitMarker;
                dialog.dismiss();
                return;
            }
            case 3: {
                // This is the same class read as in mode 2, done for PreviewActivity. Modes 3 and
                // 4 behave the same.
                int marker = PreviewActivity.classInitMarker;
                dialog.dismiss();
                return;
            }
            case 4: {
                int marker = PreviewActivity.classInitMarker;
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
