/*
 * Serves as the single click listener for the preview screen, with the action code picking the
 * behaviour. Code 0 forwards to the back-press dispatcher, and 1 shares the image at the
 * activity's imagePath through a chooser. Code 2 opens a delete confirmation dialog, and any other
 * code opens a dialog with close, lock, home and both buttons. Both dialogs hand the activity and
 * the dialog to PreviewDialogListener with codes 0 to 3, and their close buttons go to
 * DismissClickListener.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import lantavan.flowerlanguage.flowerkeyandtheme.PreviewActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import java.io.File;

import binding.DeleteDialogBinding;
import util.ViewFinder;

public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewActivity activity;
    /**
     * Chosen at construction; each case of the switch below is one behaviour.
     */
    public final int action;

    public PreviewClickListener(PreviewActivity previewActivity, int action) {
        this.action = action;
        this.activity = previewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PreviewActivity previewActivity = this.activity;
        switch (this.action) {
            case 0:
                // Going through the dispatcher runs any registered back callbacks before the
                // default back handling.
                previewActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1: {
                Context applicationContext = previewActivity.getApplicationContext();
                // The authority must equal the one declared for the provider, e.g. package x.y
                // gives x.y.provider.
                String authority = previewActivity.getPackageName() + ".provider";
                File file = new File(previewActivity.imagePath);
                // The FileProvider declared in the manifest turns the saved file into a content uri
                // that the receiving app may read.
                Uri uri = FileProvider.getUriForFile(applicationContext, authority, file);
                Intent intent = new Intent("android.intent.action.SEND");
                // The text extra travels alongside the image, naming the app and linking its store
                // page built from the package name.
                intent.putExtra("android.intent.extra.TEXT", "I made this flower bouquet image using this amazing app " + previewActivity.getString(R.string.app_name) + ". Click to link download now\nhttp://play.google.com/store/apps/details?id=" + previewActivity.getPackageName());
                intent.setType("image/*");
                // The flag grants read permission on the URI to whichever app receives the share.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
                // Wrapping the intent in a chooser shows the app picker each time instead of using
                // a remembered default.
                previewActivity.startActivity(Intent.createChooser(intent, "Share Image via"));
                return;
            }
            case 2: {
                Dialog dialog = new Dialog(previewActivity);
                // Touching outside the dialog does not cancel it, so it closes through its buttons
                // or the back key.
                dialog.setCanceledOnTouchOutside(false);
                // The title feature must be removed before setContentView, which is why this call
                // comes first.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                DeleteDialogBinding deleteDialogBinding = DeleteDialogBinding.inflate(previewActivity.getLayoutInflater());
                dialog.setContentView(deleteDialogBinding.getRoot());
                deleteDialogBinding.messageText.setText("Do you want to delete this flower\nbouquet?");
                deleteDialogBinding.noButton.setOnClickListener(new DismissClickListener(dialog, 3));
                deleteDialogBinding.yesButton.setOnClickListener(new PreviewDialogListener(previewActivity, dialog, 0));
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // A dim amount of 0.98 darkens the screen behind the dialog almost fully, where
                // 1.0 would be solid black.
                attributes.dimAmount = 0.98f;
                dialog.getWindow().setAttributes(attributes);
                dialog.show();
                return;
            }
            default: {
                Dialog dialog = new Dialog(previewActivity);
                dialog.setCanceledOnTouchOutside(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Inflating with no parent gives the dialog's root view directly, which
                // setContentView then uses.
                View dialogView = previewActivity.getLayoutInflater().inflate(R.layout.dialog_wallpaper, null, false);
                // As in the adapter, id tracks the view being checked so the exception names the
                // missing view.
                int id = R.id.btnCloseDl;
                // Views are looked up in the order close, both, home, lock; a lookup that fails
                // stops the chain and falls through to the exception.
                View closeView = (ImageView) ViewFinder.findChildViewById(dialogView, R.id.btnCloseDl);
                if (closeView != null) {
                    id = R.id.llBoth;
                    View bothView = (ImageView) ViewFinder.findChildViewById(dialogView, R.id.llBoth);
                    if (bothView != null) {
                        id = R.id.llHome;
                        View homeView = (ImageView) ViewFinder.findChildViewById(dialogView, R.id.llHome);
                        if (homeView != null) {
                            id = R.id.llLock;
                            View lockView = (ImageView) ViewFinder.findChildViewById(dialogView, R.id.llLock);
                            if (lockView != null) {
                                // The root is cast to RelativeLayout, so the layout's top element
                                // must be one.
                                dialog.setContentView((RelativeLayout) dialogView);
                                closeView.setOnClickListener(new DismissClickListener(dialog, 4));
                                // Codes 1, 2 and 3 go to the lock, home and both buttons, so
                                // PreviewDialogListener tells the three choices apart by code
                                // alone.
                                lockView.setOnClickListener(new PreviewDialogListener(previewActivity, dialog, 1));
                                homeView.setOnClickListener(new PreviewDialogListener(previewActivity, dialog, 2));
                                bothView.setOnClickListener(new PreviewDialogListener(previewActivity, dialog, 3));
                                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                                attributes.dimAmount = 0.98f;
                                dialog.getWindow().setAttributes(attributes);
                                dialog.show();
                                return;
                            }
                        }
                    }
                }
                // Reached only when a required view is missing; id then holds the first one not
                // found, e.g. llHome when close and both exist.
                String resourceName = dialogView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
