package app.ui;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import dialogs.WaitDialogBinding;

import holder.ItemStyleBinding;

import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;

/**
 * The My bouquets screen's load step, run when the screen opens and again after a delete: load()
 * shows the wait dialog and lists the saved bouquets off the main thread (LoadBouquetsTask 0, which
 * then fills the grid on the main thread and closes the dialog).
 */
public final class BouquetListLoader {
    public final MyFlowerBouquetsActivity activity;

    public BouquetListLoader(MyFlowerBouquetsActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds and shows a dialog, so it must be called on the main thread.
     */
    public final void load() {
        Dialog dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes it; only the task does.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WaitDialogBinding waitDialogBinding = WaitDialogBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(waitDialogBinding.rootLayout);
        waitDialogBinding.messageText.setText("Please wait...");
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A near-opaque dim hides the screen while the grid is refilled.
        lp.dimAmount = 0.98f;
        dialog.getWindow().setAttributes(lp);
        // The dialog is showing before the thread starts, so the task always has an open dialog to
        // close.
        dialog.show();
        // The holder carries the dialog (first) and the activity (third) to both steps of the task.
        new Thread(new LoadBouquetsTask(new ItemStyleBinding(dialog, null, activity, 0, 0), 0)).start();
    }
}
