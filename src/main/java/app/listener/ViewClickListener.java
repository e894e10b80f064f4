package app.listener;

import android.view.View;
import android.view.ViewGroup;

import app.gesture.BouquetImageView;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

/**
 * Index-switch click listener holding one object. Index 6 serves both the close and the flip
 * button of a sticker (owner is the BouquetImageView), told apart by the clicked view's id.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Chooses the action. Only 6 does anything; any other index ignores the click.
     */
    public final int index;
    public final Object owner;

    public ViewClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 6: {
                // For index 6, owner must be a BouquetImageView and its host's editor a
                // CreateBouquetActivity, or these casts throw.
                BouquetImageView sticker = (BouquetImageView) this.owner;
                CreateBouquetActivity activity = (CreateBouquetActivity) sticker.host.editor;
                if (view.getId() == R.id.btnFlip) {
                    // Mirrors the picture; a second flip turns it back.
                    sticker.stickerImage.setScaleX(-sticker.stickerImage.getScaleX());
                    return;
                }
                ((ViewGroup) sticker.getParent()).removeView(sticker);
                // The wrapper, bow and pot lose their layer row and their added flag, so the next
                // pick in their list places a new one; a letter flower loses its row in the letter
                // list.
                if (sticker.isWrapper) {
                    activity.binding.rlWrapper.setVisibility(View.GONE);
                    activity.wrapperAdded = false;
                } else if (sticker.isBow) {
                    activity.binding.rlBow.setVisibility(View.GONE);
                    activity.bowAdded = false;
                } else if (sticker.isPot) {
                    activity.binding.rlPot.setVisibility(View.GONE);
                    activity.potAdded = false;
                } else {
                    // placedFlowers, letterItems and typedText share indexes.
                    int position = activity.placedFlowers.indexOf(sticker);
                    // A sticker not found (-1) leaves the lists and the typed text untouched.
                    if (position != -1) {
                        activity.placedFlowers.remove(position);
                        activity.letterItems.remove(position);
                        // The same index is removed from all three so they stay aligned. The tag
                        // text is then shown again from typedText.
                        activity.typedText.deleteCharAt(position);
                        activity.binding.txtTagText.setText(activity.typedText.toString());
                        // Positions after the removed row have shifted, so no row stays
                        // highlighted.
                        activity.letterAdapter.setSelectedPosition(-1);
                    }
                }
                // The removed sticker can no longer be the selected one.
                activity.selectedSticker = null;
                activity.updateEmptyState();
                activity.updateListHeight();
                return;
            }
            default:
                return;
        }
    }
}
