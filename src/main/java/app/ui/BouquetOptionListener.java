package app.ui;

import android.view.View;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

/**
 * Routes clicks from the bouquet option keys by fixed index; only index 9 does something other
 * than typing.
 */
public final class BouquetOptionListener implements View.OnClickListener {
    public final CreateBouquetActivity activity;
    public final int index;

    public BouquetOptionListener(CreateBouquetActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        CreateBouquetActivity bouquetActivity = this.activity;
        // Any index not listed here falls to the default branch and types optionKey19.
        switch (i) {
            case 0:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey0.getText(),
                        bouquetActivity.binding.optionKey0.getImageStr());
                return;
            case 1:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey1.getText(),
                        bouquetActivity.binding.optionKey1.getImageStr());
                return;
            case 2:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey2.getText(),
                        bouquetActivity.binding.optionKey2.getImageStr());
                return;
            case 3:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey3.getText(),
                        bouquetActivity.binding.optionKey3.getImageStr());
                return;
            case 4:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey4.getText(),
                        bouquetActivity.binding.optionKey4.getImageStr());
                return;
            case 5:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey5.getText(),
                        bouquetActivity.binding.optionKey5.getImageStr());
                return;
            case 6:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey6.getText(),
                        bouquetActivity.binding.optionKey6.getImageStr());
                return;
            case 7:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey7.getText(),
                        bouquetActivity.binding.optionKey7.getImageStr());
                return;
            case 8:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey8.getText(),
                        bouquetActivity.binding.optionKey8.getImageStr());
                return;
            case 9:
                // Despite the field's name, this toggle only shows or hides the tag card and swaps
                // the button icon to match the new state.
                boolean enabled = bouquetActivity.isHapticEnabled;
                if (!enabled) {
                    bouquetActivity.isHapticEnabled = true;
                    bouquetActivity.binding.tagCard.setVisibility(0);
                    bouquetActivity.binding.tagVisibilityButton
                            .setImageResource(R.drawable.tag_show);
                    return;
                } else {
                    bouquetActivity.isHapticEnabled = false;
                    bouquetActivity.binding.tagCard.setVisibility(8);
                    bouquetActivity.binding.tagVisibilityButton
                            .setImageResource(R.drawable.tag_hide);
                    return;
                }
            case 10:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey10.getText(),
                        bouquetActivity.binding.optionKey10.getImageStr());
                return;
            case 11:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey11.getText(),
                        bouquetActivity.binding.optionKey11.getImageStr());
                return;
            case 12:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey12.getText(),
                        bouquetActivity.binding.optionKey12.getImageStr());
                return;
            case 13:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey13.getText(),
                        bouquetActivity.binding.optionKey13.getImageStr());
                return;
            case 14:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey14.getText(),
                        bouquetActivity.binding.optionKey14.getImageStr());
                return;
            case 15:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey15.getText(),
                        bouquetActivity.binding.optionKey15.getImageStr());
                return;
            case 16:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey16.getText(),
                        bouquetActivity.binding.optionKey16.getImageStr());
                return;
            case 17:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey17.getText(),
                        bouquetActivity.binding.optionKey17.getImageStr());
                return;
            case 18:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey18.getText(),
                        bouquetActivity.binding.optionKey18.getImageStr());
                return;
            default:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.optionKey19.getText(),
                        bouquetActivity.binding.optionKey19.getImageStr());
                return;
        }
    }
}
