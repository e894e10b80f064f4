package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import lantavan.flowerlanguage.flowerkeyandtheme.R;
import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.MediumTextView;

import util.ViewFinder;

/**
 * Views of dialog_delete, the delete confirmation shown by My bouquets and by Preview. The caller
 * sets the message and the listeners of the two buttons.
 */
public final class DeleteDialogBinding {
    /**
     * Root of dialog_delete; the other three views are found inside it.
     */
    public final RelativeLayout root;
    public final MediumTextView messageText;
    public final ImageView noButton;
    public final ImageView yesButton;

    public DeleteDialogBinding(RelativeLayout root, MediumTextView messageText, ImageView noButton, ImageView yesButton) {
        this.root = root;
        this.messageText = messageText;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    public final RelativeLayout getRoot() {
        return root;
    }

    public static DeleteDialogBinding inflate(LayoutInflater inflater) {
        // No parent, so the root's own layout_ attributes are not applied; the dialog sizes the
        // view once it is set as content.
        View rootView = inflater.inflate(R.layout.dialog_delete, null, false);
        // id tracks the view being looked for, so the exception names the first missing one.
        int id = R.id.messageText;
        MediumTextView messageText = ViewFinder.findChildViewById(rootView, id);
        if (messageText != null) {
            id = R.id.noButton;
            ImageView noButton = ViewFinder.findChildViewById(rootView, id);
            if (noButton != null) {
                id = R.id.yesButton;
                ImageView yesButton = ViewFinder.findChildViewById(rootView, id);
                if (yesButton != null) {
                    // dialog_delete's root must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    return new DeleteDialogBinding((RelativeLayout) rootView, messageText, noButton, yesButton);
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
