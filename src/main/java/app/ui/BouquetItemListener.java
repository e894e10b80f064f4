package app.ui;

import android.view.View;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

/**
 * Routes clicks from the bouquet item keys by fixed index; indices 6, 17 and 28 control panels
 * instead of typing.
 */
public final class BouquetItemListener implements View.OnClickListener {
    public final CreateBouquetActivity activity;
    public final int index;

    public BouquetItemListener(CreateBouquetActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        CreateBouquetActivity bouquetActivity = this.activity;
        // Any index not listed here falls to the default branch and types itemKey29.
        switch (i) {
            case 0:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey0.getText(),
                        bouquetActivity.binding.itemKey0.getImageStr());
                return;
            case 1:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey1.getText(),
                        bouquetActivity.binding.itemKey1.getImageStr());
                return;
            case 2:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey2.getText(), null);
                return;
            case 3:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey3.getText(),
                        bouquetActivity.binding.itemKey3.getImageStr());
                return;
            case 4:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey4.getText(),
                        bouquetActivity.binding.itemKey4.getImageStr());
                return;
            case 5:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey5.getText(),
                        bouquetActivity.binding.itemKey5.getImageStr());
                return;
            case 6:
                // Closes the keyboard panel if it is visible; otherwise the tap does nothing.
                if (bouquetActivity.binding.keyboardPanel
                        .getVisibility() == 0) {
                    bouquetActivity.binding.keyboardPanel.setVisibility(8);
                    bouquetActivity.binding.keyboardButton
                            .setImageResource(R.drawable.keyboard_unpress);
                    bouquetActivity.binding.keyboardIndicator.setVisibility(8);
                    return;
                }
                return;
            case 7:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey7.getText(),
                        bouquetActivity.binding.itemKey7.getImageStr());
                return;
            case 8:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey8.getText(),
                        bouquetActivity.binding.itemKey8.getImageStr());
                return;
            case 9:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey9.getText(),
                        bouquetActivity.binding.itemKey9.getImageStr());
                return;
            case 10:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey10.getText(),
                        bouquetActivity.binding.itemKey10.getImageStr());
                return;
            case 11:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey11.getText(),
                        bouquetActivity.binding.itemKey11.getImageStr());
                return;
            case 12:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey12.getText(),
                        bouquetActivity.binding.itemKey12.getImageStr());
                return;
            case 13:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey13.getText(),
                        bouquetActivity.binding.itemKey13.getImageStr());
                return;
            case 14:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey14.getText(),
                        bouquetActivity.binding.itemKey14.getImageStr());
                return;
            case 15:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey15.getText(),
                        bouquetActivity.binding.itemKey15.getImageStr());
                return;
            case 16:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey16.getText(),
                        bouquetActivity.binding.itemKey16.getImageStr());
                return;
            case 17:
                // Closes every other panel before opening the tag panel, so panels never overlap.
                if (bouquetActivity.binding.keyboardPanel
                        .getVisibility() == 0) {
                    bouquetActivity.binding.keyboardPanel.setVisibility(8);
                    bouquetActivity.binding.keyboardButton
                            .setImageResource(R.drawable.keyboard_unpress);
                    bouquetActivity.binding.keyboardIndicator.setVisibility(8);
                }
                if (bouquetActivity.binding.wrapperPanel
                        .getVisibility() == 0) {
                    bouquetActivity.binding.wrapperPanel.setVisibility(8);
                    bouquetActivity.binding.wrapperButton
                            .setImageResource(R.drawable.wrapper_unpress);
                    bouquetActivity.binding.wrapperIndicator.setVisibility(8);
                }
                if (bouquetActivity.binding.bowPanel
                        .getVisibility() == 0) {
                    bouquetActivity.binding.bowPanel.setVisibility(8);
                    bouquetActivity.binding.bowButton
                            .setImageResource(R.drawable.bow_unpress);
                    bouquetActivity.binding.bowIndicator.setVisibility(8);
                }
                if (bouquetActivity.binding.backgroundPanel
                        .getVisibility() == 0) {
                    bouquetActivity.binding.backgroundPanel.setVisibility(8);
                    bouquetActivity.binding.backgroundButton
                            .setImageResource(R.drawable.bg_unpress);
                    bouquetActivity.binding.backgroundIndicator.setVisibility(8);
                }
                if (bouquetActivity.binding.potPanel
                        .getVisibility() == 0) {
                    bouquetActivity.binding.potPanel.setVisibility(8);
                    bouquetActivity.binding.potButton
                            .setImageResource(R.drawable.pot_unpress);
                    bouquetActivity.binding.potIndicator.setVisibility(8);
                }
                // Clears the current selection and any adapter selection (-1 means none) before
                // the tag panel is shown.
                bouquetActivity.resetSelection();
                ItemSelector itemSelector = bouquetActivity.letterAdapter;
                if (itemSelector != null && itemSelector.selectedIndex != -1) {
                    itemSelector.updateSelection(-1);
                }
                // Opens the tag panel only when it is GONE; if it is already open the tap leaves
                // it as is.
                if (bouquetActivity.binding.tagPanel
                        .getVisibility() == 8) {
                    bouquetActivity.binding.tagPanel.setVisibility(0);
                    bouquetActivity.binding.tagButton
                            .setImageResource(R.drawable.tag_press);
                    bouquetActivity.binding.tagIndicator.setVisibility(0);
                    return;
                }
                return;
            case 18:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey18.getText(),
                        bouquetActivity.binding.itemKey18.getImageStr());
                return;
            case 19:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey19.getText(),
                        bouquetActivity.binding.itemKey19.getImageStr());
                return;
            case 20:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey20.getText(),
                        bouquetActivity.binding.itemKey20.getImageStr());
                return;
            case 21:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey21.getText(),
                        bouquetActivity.binding.itemKey21.getImageStr());
                return;
            case 22:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey22.getText(),
                        bouquetActivity.binding.itemKey22.getImageStr());
                return;
            case 23:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey23.getText(),
                        bouquetActivity.binding.itemKey23.getImageStr());
                return;
            case 24:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey24.getText(),
                        bouquetActivity.binding.itemKey24.getImageStr());
                return;
            case 25:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey25.getText(),
                        bouquetActivity.binding.itemKey25.getImageStr());
                return;
            case 26:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey26.getText(),
                        bouquetActivity.binding.itemKey26.getImageStr());
                return;
            case 27:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey27.getText(),
                        bouquetActivity.binding.itemKey27.getImageStr());
                return;
            case 28:
                // This read of defaultFlowerWidth is never used.
                int i2 = CreateBouquetActivity.defaultFlowerWidth;
                bouquetActivity.resetSelection();
                // Closes the tag panel if it is open; otherwise only the selection reset takes
                // effect.
                if (bouquetActivity.binding.tagPanel
                        .getVisibility() == 0) {
                    bouquetActivity.binding.tagPanel.setVisibility(8);
                    bouquetActivity.binding.tagButton
                            .setImageResource(R.drawable.tag_unpress);
                    bouquetActivity.binding.tagIndicator.setVisibility(8);
                    return;
                }
                return;
            default:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.itemKey29.getText(),
                        bouquetActivity.binding.itemKey29.getImageStr());
                return;
        }
    }
}
