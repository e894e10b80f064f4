package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.DeleteDialogBinding;

import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.MediumTextView;

import util.BitmapUtils;

/**
 * Toolbar clicks on MyFlowerBouquetsActivity. Mode 0 goes back, 1 enters selection mode, 2
 * toggles select-all, 4 leaves selection mode, and any other mode asks before deleting.
 */
public final class SelectionClickListener2 implements View.OnClickListener {
    public final MyFlowerBouquetsActivity activity;
    public final int mode;

    public SelectionClickListener2(MyFlowerBouquetsActivity myFlowerBouquetsActivity, int i) {
        this.mode = i;
        this.activity = myFlowerBouquetsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        final MyFlowerBouquetsActivity myFlowerBouquetsActivity = this.activity;
        switch (i) {
            case 0: {
                // reading the field makes sure the activity class is initialized
                int marker = MyFlowerBouquetsActivity.classInitMarker;
                myFlowerBouquetsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1:
                ((ImageView) myFlowerBouquetsActivity.binding.editImage).setVisibility(8);
                ((LinearLayout) myFlowerBouquetsActivity.binding.selectionLayout).setVisibility(0);
                // The count starts at 0 on entering selection mode, and selectedFlags is left
                // unchanged.
                myFlowerBouquetsActivity.selectedCount = 0;
                myFlowerBouquetsActivity.updateSelectionViews();
                ((RecyclerView) myFlowerBouquetsActivity.binding.recyclerView).getAdapter().notifyDataSetChanged();
                return;
            case 2:
                int index = 0;
                // With tag "0", the click selects everything. Any other tag clears everything. The
                // tag itself is not changed here.
                if (((ImageView) myFlowerBouquetsActivity.binding.selectImage).getTag().toString().equals("0")) {
                    myFlowerBouquetsActivity.selectedCount = myFlowerBouquetsActivity.imagePaths.size();
                } else {
                    myFlowerBouquetsActivity.selectedCount = 0;
                }
                int size = myFlowerBouquetsActivity.selectedFlags.size();
                while (index < size) {
                    myFlowerBouquetsActivity.selectedFlags.set(index, Boolean.valueOf(((ImageView) myFlowerBouquetsActivity.binding.selectImage).getTag().toString().equals("0")));
                    index++;
                }
                myFlowerBouquetsActivity.updateSelectionViews();
                ((RecyclerView) myFlowerBouquetsActivity.binding.recyclerView).getAdapter().notifyDataSetChanged();
                return;
            case 4:
                // Cancel: the selection bar hides, the edit image returns and every mark is cleared.
                ((LinearLayout) myFlowerBouquetsActivity.binding.selectionLayout).setVisibility(8);
                ((ImageView) myFlowerBouquetsActivity.binding.editImage).setVisibility(0);
                for (int j = 0; j < myFlowerBouquetsActivity.selectedFlags.size(); j++) {
                    myFlowerBouquetsActivity.selectedFlags.set(j, Boolean.FALSE);
                }
                myFlowerBouquetsActivity.selectedCount = 0;
                myFlowerBouquetsActivity.updateSelectionViews();
                ((RecyclerView) myFlowerBouquetsActivity.binding.recyclerView).getAdapter().notifyDataSetChanged();
                return;
            default:
                // If nothing is flagged, a hint is shown and no dialog opens.
                if (!myFlowerBouquetsActivity.selectedFlags.contains(Boolean.TRUE)) {
                    BitmapUtils.showToast(myFlowerBouquetsActivity, "Please select a flower bouquet");
                    return;
                }
                final Dialog dialog = new Dialog(myFlowerBouquetsActivity);
                dialog.setCanceledOnTouchOutside(false);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                DeleteDialogBinding deleteDialogBinding = DeleteDialogBinding.inflate(myFlowerBouquetsActivity.getLayoutInflater());
                dialog.setContentView(deleteDialogBinding.getRoot());
                // selectedCount picks the wording, not selectedFlags. Above 1, the plural message
                // is used.
                if (myFlowerBouquetsActivity.selectedCount > 1) {
                    ((MediumTextView) deleteDialogBinding.messageText).setText("Do you want to delete all selected\nflower bouquets?");
                } else {
                    ((MediumTextView) deleteDialogBinding.messageText).setText("Do you want to delete this flower\nbouquet?");
                }
                ((ImageView) deleteDialogBinding.noButton).setOnClickListener(new DismissClickListener(dialog, 2));
                ((ImageView) deleteDialogBinding.yesButton).setOnClickListener(new ConfirmActionListener(myFlowerBouquetsActivity, dialog, 2));
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // This dims the screen behind almost fully. 0 means no dimming and 1 means fully
                // black.
                attributes.dimAmount = 0.98f;
                dialog.getWindow().setAttributes(attributes);
                dialog.show();
                return;
        }
    }
}
