package helper;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ConfirmActionListener;
import app.ui.DismissClickListener;

import lantavan.flowerlanguage.flowerkeyandtheme.R;
import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.MediumTextView;

/**
 * Builds and shows the exit dialog (dialog_exit) over activity. Yes is ConfirmActionListener
 * with this helper, no is DismissClickListener, both in the given mode.
 */
public final class ExitDialogHelper {
    public final AppCompatActivity activity;

    public ExitDialogHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * mode 0: the editor (the layout's message); mode 1: the crop screen.
     */
    public final void show(int mode) {
        Dialog dialog = new Dialog(activity);
        // Must be called before setContentView; the window refuses feature requests once it has
        // content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Drops the default dialog frame, so only the layout's own shape shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
        dialog.setContentView(view);
        if (mode == 1) {
            ((MediumTextView) view.findViewById(R.id.txtExitMsg)).setText("Do you want to go back without this picture?");
        }
        // Yes gets this helper, and through it the activity it acts on.
        view.findViewById(R.id.btnYesExit).setOnClickListener(new ConfirmActionListener(this, dialog, mode));
        view.findViewById(R.id.btnNoExit).setOnClickListener(new DismissClickListener(dialog, mode));
        dialog.show();
    }
}
