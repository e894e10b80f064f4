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
        // Any index not listed here falls to the default branch and types btnSQuot.
        switch (i) {
            case 0:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnM.getText(),
                        bouquetActivity.binding.btnM.getImageStr());
                return;
            case 1:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnComa.getText(),
                        bouquetActivity.binding.btnComa.getImageStr());
                return;
            case 2:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnSpace.getText(), null);
                return;
            case 3:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnDot.getText(),
                        bouquetActivity.binding.btnDot.getImageStr());
                return;
            case 4:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btn1.getText(),
                        bouquetActivity.binding.btn1.getImageStr());
                return;
            case 5:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btn2.getText(),
                        bouquetActivity.binding.btn2.getImageStr());
                return;
            case 6:
                // Closes the keyboard panel if it is visible; otherwise the tap does nothing.
                if (bouquetActivity.binding.llKeyboard
                        .getVisibility() == 0) {
                    bouquetActivity.binding.llKeyboard.setVisibility(8);
                    bouquetActivity.binding.btnKeyboard
                            .setImageResource(R.drawable.keyboard_unpress);
                    bouquetActivity.binding.imgDivKeyboard.setVisibility(8);
                    return;
                }
                return;
            case 7:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btn3.getText(),
                        bouquetActivity.binding.btn3.getImageStr());
                return;
            case 8:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btn4.getText(),
                        bouquetActivity.binding.btn4.getImageStr());
                return;
            case 9:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btn5.getText(),
                        bouquetActivity.binding.btn5.getImageStr());
                return;
            case 10:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btn6.getText(),
                        bouquetActivity.binding.btn6.getImageStr());
                return;
            case 11:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btn7.getText(),
                        bouquetActivity.binding.btn7.getImageStr());
                return;
            case 12:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btn8.getText(),
                        bouquetActivity.binding.btn8.getImageStr());
                return;
            case 13:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btn9.getText(),
                        bouquetActivity.binding.btn9.getImageStr());
                return;
            case 14:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btn0.getText(),
                        bouquetActivity.binding.btn0.getImageStr());
                return;
            case 15:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnAtTheRate.getText(),
                        bouquetActivity.binding.btnAtTheRate.getImageStr());
                return;
            case 16:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnHash.getText(),
                        bouquetActivity.binding.btnHash.getImageStr());
                return;
            case 17:
                // Closes every other panel before opening the tag panel, so panels never overlap.
                if (bouquetActivity.binding.llKeyboard
                        .getVisibility() == 0) {
                    bouquetActivity.binding.llKeyboard.setVisibility(8);
                    bouquetActivity.binding.btnKeyboard
                            .setImageResource(R.drawable.keyboard_unpress);
                    bouquetActivity.binding.imgDivKeyboard.setVisibility(8);
                }
                if (bouquetActivity.binding.conWrapper
                        .getVisibility() == 0) {
                    bouquetActivity.binding.conWrapper.setVisibility(8);
                    bouquetActivity.binding.btnWrapper
                            .setImageResource(R.drawable.wrapper_unpress);
                    bouquetActivity.binding.imgDivWrap.setVisibility(8);
                }
                if (bouquetActivity.binding.conBow
                        .getVisibility() == 0) {
                    bouquetActivity.binding.conBow.setVisibility(8);
                    bouquetActivity.binding.btnBow
                            .setImageResource(R.drawable.bow_unpress);
                    bouquetActivity.binding.imgDivBow.setVisibility(8);
                }
                if (bouquetActivity.binding.conBgImage
                        .getVisibility() == 0) {
                    bouquetActivity.binding.conBgImage.setVisibility(8);
                    bouquetActivity.binding.btnBgImage
                            .setImageResource(R.drawable.bg_unpress);
                    bouquetActivity.binding.imgDivBg.setVisibility(8);
                }
                if (bouquetActivity.binding.conPot
                        .getVisibility() == 0) {
                    bouquetActivity.binding.conPot.setVisibility(8);
                    bouquetActivity.binding.btnPot
                            .setImageResource(R.drawable.pot_unpress);
                    bouquetActivity.binding.imgDivPot.setVisibility(8);
                }
                // Clears the current selection and any adapter selection (-1 means none) before
                // the tag panel is shown.
                bouquetActivity.resetSelection();
                SlotSelectionController itemSelector = bouquetActivity.letterAdapter;
                if (itemSelector != null && itemSelector.selectedPosition != -1) {
                    itemSelector.setSelectedPosition(-1);
                }
                // Opens the tag panel only when it is GONE; if it is already open the tap leaves
                // it as is.
                if (bouquetActivity.binding.conTag
                        .getVisibility() == 8) {
                    bouquetActivity.binding.conTag.setVisibility(0);
                    bouquetActivity.binding.btnTag
                            .setImageResource(R.drawable.tag_press);
                    bouquetActivity.binding.imgDivTag.setVisibility(0);
                    return;
                }
                return;
            case 18:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnRs.getText(),
                        bouquetActivity.binding.btnRs.getImageStr());
                return;
            case 19:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnUnLine.getText(),
                        bouquetActivity.binding.btnUnLine.getImageStr());
                return;
            case 20:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnAmpersand.getText(),
                        bouquetActivity.binding.btnAmpersand.getImageStr());
                return;
            case 21:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnDash.getText(),
                        bouquetActivity.binding.btnDash.getImageStr());
                return;
            case 22:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnPlus.getText(),
                        bouquetActivity.binding.btnPlus.getImageStr());
                return;
            case 23:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnStRoundB.getText(),
                        bouquetActivity.binding.btnStRoundB.getImageStr());
                return;
            case 24:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnEndRoundB.getText(),
                        bouquetActivity.binding.btnEndRoundB.getImageStr());
                return;
            case 25:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnSlash.getText(),
                        bouquetActivity.binding.btnSlash.getImageStr());
                return;
            case 26:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnStar.getText(),
                        bouquetActivity.binding.btnStar.getImageStr());
                return;
            case 27:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnDQuot.getText(),
                        bouquetActivity.binding.btnDQuot.getImageStr());
                return;
            case 28:
                // This read of defaultFlowerWidth is never used.
                int i2 = CreateBouquetActivity.defaultFlowerWidth;
                bouquetActivity.resetSelection();
                // Closes the tag panel if it is open; otherwise only the selection reset takes
                // effect.
                if (bouquetActivity.binding.conTag
                        .getVisibility() == 0) {
                    bouquetActivity.binding.conTag.setVisibility(8);
                    bouquetActivity.binding.btnTag
                            .setImageResource(R.drawable.tag_unpress);
                    bouquetActivity.binding.imgDivTag.setVisibility(8);
                    return;
                }
                return;
            default:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnSQuot.getText(),
                        bouquetActivity.binding.btnSQuot.getImageStr());
                return;
        }
    }
}
