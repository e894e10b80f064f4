/*
 * Drives selection mode on the saved-bouquets screen through the activity's shared fields.
 * selectedFlags holds one mark per entry of imagePaths, and selectedCount holds how many are
 * marked. Each branch that changes them calls updateSelectionViews and refreshes the whole
 * recycler list so the marks are redrawn. The delete branch only asks for confirmation. The files
 * are removed by ConfirmActionListener in mode 2, from the dialog's yes button.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import binding.DeleteDialogBinding;

import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;

import util.BitmapUtils;

/**
 * Toolbar clicks on MyFlowerBouquetsActivity. Mode 0 goes back, 1 enters selection mode, 2
 * toggles select-all, 4 leaves selection mode, and any other mode asks before deleting.
 */
public final class BouquetsToolbarListener implements View.OnClickListener {
    public final MyFlowerBouquetsActivity activity;
    /**
     * Fixed at construction. It selects the branch that onClick runs.
     */
    public final int mode;

    public BouquetsToolbarListener(MyFlowerBouquetsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                activity.binding.editImage.setVisibility(View.GONE);
                activity.binding.selectionLayout.setVisibility(View.VISIBLE);
                // The count starts at zero here, but selectedFlags is not touched.
                activity.selectedCount = 0;
                activity.updateSelectionViews();
                activity.binding.recyclerView.getAdapter().notifyDataSetChanged();
                return;
            case 2:
                int index = 0;
                // A tag of "0" on selectImage makes this press select everything: the count
                // becomes imagePaths.size() and every flag becomes true. Any other tag clears them
                // all. For example, with 5 bouquets and the tag "0", selectedCount becomes 5. This
                // branch does not change the tag itself.
                if (activity.binding.selectImage.getTag().toString().equals("0")) {
                    activity.selectedCount = activity.imagePaths.size();
                } else {
                    activity.selectedCount = 0;
                }
                // The count is taken from imagePaths while the loop runs over selectedFlags, so
                // the two lists are expected to be the same length.
                int size = activity.selectedFlags.size();
                while (index < size) {
                    activity.selectedFlags.set(index, Boolean.valueOf(activity.binding.selectImage.getTag().toString().equals("0")));
                    index++;
                }
                activity.updateSelectionViews();
                activity.binding.recyclerView.getAdapter().notifyDataSetChanged();
                return;
            case 4:
                // Cancel: the selection bar hides, the edit image returns and every mark is cleared.
                activity.binding.selectionLayout.setVisibility(View.GONE);
                activity.binding.editImage.setVisibility(View.VISIBLE);
                for (int j = 0; j < activity.selectedFlags.size(); j++) {
                    activity.selectedFlags.set(j, Boolean.FALSE);
                }
                activity.selectedCount = 0;
                activity.updateSelectionViews();
                activity.binding.recyclerView.getAdapter().notifyDataSetChanged();
                return;
            default:
                // When nothing is marked, a toast is shown instead of the dialog.
                if (!activity.selectedFlags.contains(Boolean.TRUE)) {
                    BitmapUtils.showToast(activity, "Please select a flower bouquet");
                    return;
                }
                final Dialog dialog = new Dialog(activity);
                dialog.setCanceledOnTouchOutside(false);
                // FEATURE_NO_TITLE must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                DeleteDialogBinding deleteDialogBinding = DeleteDialogBinding.inflate(activity.getLayoutInflater());
                dialog.setContentView(deleteDialogBinding.getRoot());
                // The plural wording is used only when more than one bouquet is selected.
                if (activity.selectedCount > 1) {
                    deleteDialogBinding.messageText.setText("Do you want to delete all selected\nflower bouquets?");
                } else {
                    deleteDialogBinding.messageText.setText("Do you want to delete this flower\nbouquet?");
                }
                // Both listeners use mode 2. The no button only closes the dialog, and the yes
                // button deletes the marked files and reloads the list.
                deleteDialogBinding.noButton.setOnClickListener(new DismissClickListener(dialog, 2));
                deleteDialogBinding.yesButton.setOnClickListener(new ConfirmActionListener(activity, dialog, 2));
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // dimAmount runs from 0 (no dimming) to 1 (fully black), so 0.98 nearly hides the
                // screen behind the dialog.
                attributes.dimAmount = 0.98f;
                dialog.getWindow().setAttributes(attributes);
                dialog.show();
                return;
        }
    }
}
