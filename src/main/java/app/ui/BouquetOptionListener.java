/*
 * Dispatches clicks for a third set of CreateBouquetActivity buttons by a fixed per-instance
 * index. It covers the further symbol keys, from btnColan through btnCent with btnCaret as the
 * default, and the tag card toggle at index 9. Symbol cases send the bound button's text and image
 * string to addLetterFlower. Index 9 flips isTagShown, the tag text view's visibility and the
 * toggle icon together, so the flag and the screen stay in step.
 */
package app.ui;

import android.view.View;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

public final class BouquetOptionListener implements View.OnClickListener {
    /**
     * Activity whose binding supplies each key's text and image, and whose isTagShown flag index 9
     * flips.
     */
    public final CreateBouquetActivity activity;
    /**
     * Fixed at construction; picks the key or action onClick performs.
     */
    public final int index;

    public BouquetOptionListener(CreateBouquetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any index not listed here falls to the default branch and types btnCaret.
        switch (index) {
            // btnColan and btnSemiColan take indexes 0 and 1, ahead of the question mark and tilde
            // at 2 and 3.
            case 0:
                activity.addLetterFlower(
                        activity.binding.btnColan.getText(),
                        activity.binding.btnColan.getImageStr());
                return;
            case 1:
                activity.addLetterFlower(
                        activity.binding.btnSemiColan.getText(),
                        activity.binding.btnSemiColan.getImageStr());
                return;
            case 2:
                activity.addLetterFlower(
                        activity.binding.btnQuestion.getText(),
                        activity.binding.btnQuestion.getImageStr());
                return;
            case 3:
                activity.addLetterFlower(
                        activity.binding.btnTilde.getText(),
                        activity.binding.btnTilde.getImageStr());
                return;
            // btnSlashBack is a separate key from btnSlash, which is index 25 in
            // BouquetItemListener.
            case 4:
                activity.addLetterFlower(
                        activity.binding.btnSlashBack.getText(),
                        activity.binding.btnSlashBack.getImageStr());
                return;
            case 5:
                activity.addLetterFlower(
                        activity.binding.btnCopyRight.getText(),
                        activity.binding.btnCopyRight.getImageStr());
                return;
            case 6:
                activity.addLetterFlower(
                        activity.binding.btnOr.getText(),
                        activity.binding.btnOr.getImageStr());
                return;
            case 7:
                activity.addLetterFlower(
                        activity.binding.btnBullet.getText(),
                        activity.binding.btnBullet.getImageStr());
                return;
            // btnSqEnB at 8 is the last key before the toggle at 9; keys resume with btnPi at 10.
            case 8:
                activity.addLetterFlower(
                        activity.binding.btnSqEnB.getText(),
                        activity.binding.btnSqEnB.getImageStr());
                return;
            case 9:
                // Shows or hides the tag card and swaps the button icon to match the new state.
                if (!activity.isTagShown) {
                    activity.isTagShown = true;
                    // GONE rather than INVISIBLE frees the card's space in the layout.
                    activity.binding.txtTagText.setVisibility(View.VISIBLE);
                    // tag_show appears while the card is visible, tag_hide while it is gone.
                    activity.binding.btnTagHideShow
                            .setImageResource(R.drawable.tag_show);
                    return;
                } else {
                    activity.isTagShown = false;
                    activity.binding.txtTagText.setVisibility(View.GONE);
                    activity.binding.btnTagHideShow
                            .setImageResource(R.drawable.tag_hide);
                    return;
                }
            case 10:
                activity.addLetterFlower(
                        activity.binding.btnPi.getText(),
                        activity.binding.btnPi.getImageStr());
                return;
            // The euro, pound and yen keys sit at 11 to 13, with the cent key apart at 18.
            case 11:
                activity.addLetterFlower(
                        activity.binding.btnEuro.getText(),
                        activity.binding.btnEuro.getImageStr());
                return;
            case 12:
                activity.addLetterFlower(
                        activity.binding.btnPound.getText(),
                        activity.binding.btnPound.getImageStr());
                return;
            case 13:
                activity.addLetterFlower(
                        activity.binding.btnYen.getText(),
                        activity.binding.btnYen.getImageStr());
                return;
            // btnDelta, btnDivision and the two comparison keys fill indexes 14 to 17.
            case 14:
                activity.addLetterFlower(
                        activity.binding.btnDelta.getText(),
                        activity.binding.btnDelta.getImageStr());
                return;
            case 15:
                activity.addLetterFlower(
                        activity.binding.btnDivision.getText(),
                        activity.binding.btnDivision.getImageStr());
                return;
            case 16:
                activity.addLetterFlower(
                        activity.binding.btnGreaterThan.getText(),
                        activity.binding.btnGreaterThan.getImageStr());
                return;
            case 17:
                activity.addLetterFlower(
                        activity.binding.btnLessThan.getText(),
                        activity.binding.btnLessThan.getImageStr());
                return;
            case 18:
                // btnCent is index 18, the highest one listed.
                activity.addLetterFlower(
                        activity.binding.btnCent.getText(),
                        activity.binding.btnCent.getImageStr());
                return;
            default:
                activity.addLetterFlower(
                        activity.binding.btnCaret.getText(),
                        activity.binding.btnCaret.getImageStr());
                return;
        }
    }
}
