package dialogs;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import lantavan.flowerlanguage.flowerkeyandtheme.R;
import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.MediumTextView;

/**
 * Views of the dialog_wait layout: its root and the message text.
 */
public final class WaitDialogBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MediumTextView messageText;

  public WaitDialogBinding(@NonNull RelativeLayout rootLayout,
      @NonNull MediumTextView messageText) {
    this.rootLayout = rootLayout;
    this.messageText = messageText;
  }

  /**
   * Inflates dialog_wait without a parent. Fails with NullPointerException naming the message view
   * if it is absent.
   */
  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout_ attributes are not applied here.
    View rootView = inflater.inflate(R.layout.dialog_wait, null, false);
    int id = R.id.txtWaitMsg;
    MediumTextView txtWaitMsg = ViewFinder.findChildViewById(rootView, id);
    if (txtWaitMsg != null) {
      // dialog_wait's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WaitDialogBinding((RelativeLayout) rootView, txtWaitMsg);
    }
    // Reached only when the lookup returned null. getResourceName gives the full "package:id/name"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
