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
        // Any index not listed here falls to the default branch and types btnCaret.
        switch (i) {
            case 0:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnColan.getText(),
                        bouquetActivity.binding.btnColan.getImageStr());
                return;
            case 1:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnSemiColan.getText(),
                        bouquetActivity.binding.btnSemiColan.getImageStr());
                return;
            case 2:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnQuestion.getText(),
                        bouquetActivity.binding.btnQuestion.getImageStr());
                return;
            case 3:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnTilde.getText(),
                        bouquetActivity.binding.btnTilde.getImageStr());
                return;
            case 4:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnSlashBack.getText(),
                        bouquetActivity.binding.btnSlashBack.getImageStr());
                return;
            case 5:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnCopyRight.getText(),
                        bouquetActivity.binding.btnCopyRight.getImageStr());
                return;
            case 6:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnOr.getText(),
                        bouquetActivity.binding.btnOr.getImageStr());
                return;
            case 7:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnBullet.getText(),
                        bouquetActivity.binding.btnBullet.getImageStr());
                return;
            case 8:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnSqEnB.getText(),
                        bouquetActivity.binding.btnSqEnB.getImageStr());
                return;
            case 9:
                // Despite the field's name, this toggle only shows or hides the tag card and swaps
                // the button icon to match the new state.
                boolean enabled = bouquetActivity.isHapticEnabled;
                if (!enabled) {
                    bouquetActivity.isHapticEnabled = true;
                    bouquetActivity.binding.txtTagText.setVisibility(0);
                    bouquetActivity.binding.btnTagHideShow
                            .setImageResource(R.drawable.tag_show);
                    return;
                } else {
                    bouquetActivity.isHapticEnabled = false;
                    bouquetActivity.binding.txtTagText.setVisibility(8);
                    bouquetActivity.binding.btnTagHideShow
                            .setImageResource(R.drawable.tag_hide);
                    return;
                }
            case 10:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnPi.getText(),
                        bouquetActivity.binding.btnPi.getImageStr());
                return;
            case 11:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnEuro.getText(),
                        bouquetActivity.binding.btnEuro.getImageStr());
                return;
            case 12:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnPound.getText(),
                        bouquetActivity.binding.btnPound.getImageStr());
                return;
            case 13:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnYen.getText(),
                        bouquetActivity.binding.btnYen.getImageStr());
                return;
            case 14:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnDelta.getText(),
                        bouquetActivity.binding.btnDelta.getImageStr());
                return;
            case 15:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnDivision.getText(),
                        bouquetActivity.binding.btnDivision.getImageStr());
                return;
            case 16:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnGreaterThan.getText(),
                        bouquetActivity.binding.btnGreaterThan.getImageStr());
                return;
            case 17:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnLessThan.getText(),
                        bouquetActivity.binding.btnLessThan.getImageStr());
                return;
            case 18:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnCent.getText(),
                        bouquetActivity.binding.btnCent.getImageStr());
                return;
            default:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnCaret.getText(),
                        bouquetActivity.binding.btnCaret.getImageStr());
                return;
        }
    }
}
