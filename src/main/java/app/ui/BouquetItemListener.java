/*
 * Dispatches clicks for a second set of CreateBouquetActivity buttons by a fixed per-instance
 * index. It covers letter M, punctuation, the digits and many symbols, plus three panel actions.
 * Key cases pass the bound button's text and image string to addLetterFlower. Index 6 hides the
 * keyboard, 17 closes the keyboard and decoration panels before opening the tag panel, and 28
 * clears selection and closes the tag panel. Every change is made on the activity and its binding.
 */
package app.ui;

import android.view.View;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

public final class BouquetItemListener implements View.OnClickListener {
    /**
     * Supplies the binding whose keys and panels each branch uses, and the selection state that
     * cases 17 and 28 reset.
     */
    public final CreateBouquetActivity activity;
    /**
     * Fixed per button; selects the case onClick runs.
     */
    public final int index;

    public BouquetItemListener(CreateBouquetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any index not listed here falls to the default branch and types btnSQuot.
        switch (index) {
            // Letter M is typed here; the other letters go through BouquetControlListener.
            case 0:
                activity.addLetterFlower(
                        activity.binding.btnM.getText(),
                        activity.binding.btnM.getImageStr());
                return;
            // Punctuation keys at 1 and 3 flank the space key at 2.
            case 1:
                activity.addLetterFlower(
                        activity.binding.btnComa.getText(),
                        activity.binding.btnComa.getImageStr());
                return;
            // Space passes null instead of an image string, the only key in this class that does,
            // so addLetterFlower gets text with no image.
            case 2:
                activity.addLetterFlower(
                        activity.binding.btnSpace.getText(), null);
                return;
            case 3:
                activity.addLetterFlower(
                        activity.binding.btnDot.getText(),
                        activity.binding.btnDot.getImageStr());
                return;
            // Digits: 1 and 2 at indexes 4 and 5, index 6 for the keyboard action, then 3 through
            // 9 at 7 to 13 and 0 at 14.
            case 4:
                activity.addLetterFlower(
                        activity.binding.btn1.getText(),
                        activity.binding.btn1.getImageStr());
                return;
            case 5:
                activity.addLetterFlower(
                        activity.binding.btn2.getText(),
                        activity.binding.btn2.getImageStr());
                return;
            // Hides the keyboard, resets its icon and hides its divider only while it is VISIBLE;
            // in any other state the tap does nothing.
            case 6:
                if (activity.binding.llKeyboard
                        .getVisibility() == View.VISIBLE) {
                    activity.binding.llKeyboard.setVisibility(View.GONE);
                    activity.binding.btnKeyboard
                            .setImageResource(R.drawable.keyboard_unpress);
                    activity.binding.imgDivKeyboard.setVisibility(View.GONE);
                    return;
                }
                return;
            case 7:
                activity.addLetterFlower(
                        activity.binding.btn3.getText(),
                        activity.binding.btn3.getImageStr());
                return;
            case 8:
                activity.addLetterFlower(
                        activity.binding.btn4.getText(),
                        activity.binding.btn4.getImageStr());
                return;
            case 9:
                activity.addLetterFlower(
                        activity.binding.btn5.getText(),
                        activity.binding.btn5.getImageStr());
                return;
            case 10:
                activity.addLetterFlower(
                        activity.binding.btn6.getText(),
                        activity.binding.btn6.getImageStr());
                return;
            case 11:
                activity.addLetterFlower(
                        activity.binding.btn7.getText(),
                        activity.binding.btn7.getImageStr());
                return;
            case 12:
                activity.addLetterFlower(
                        activity.binding.btn8.getText(),
                        activity.binding.btn8.getImageStr());
                return;
            case 13:
                activity.addLetterFlower(
                        activity.binding.btn9.getText(),
                        activity.binding.btn9.getImageStr());
                return;
            case 14:
                activity.addLetterFlower(
                        activity.binding.btn0.getText(),
                        activity.binding.btn0.getImageStr());
                return;
            // At-sign and hash at 15 and 16 sit between the digits and the tag action at 17.
            case 15:
                activity.addLetterFlower(
                        activity.binding.btnAtTheRate.getText(),
                        activity.binding.btnAtTheRate.getImageStr());
                return;
            case 16:
                activity.addLetterFlower(
                        activity.binding.btnHash.getText(),
                        activity.binding.btnHash.getImageStr());
                return;
            // Opens the tag panel. It first closes the keyboard and the wrapper, bow, background
            // and pot panels with their icons and dividers, clears selection, then shows the tag
            // panel, its pressed icon and divider. It mirrors index 25 of BouquetControlListener
            // with the keyboard and tag roles swapped.
            case 17:
                if (activity.binding.llKeyboard
                        .getVisibility() == View.VISIBLE) {
                    activity.binding.llKeyboard.setVisibility(View.GONE);
                    activity.binding.btnKeyboard
                            .setImageResource(R.drawable.keyboard_unpress);
                    activity.binding.imgDivKeyboard.setVisibility(View.GONE);
                }
                // Each panel is checked on its own, so any set of open panels closes in one tap.
                if (activity.binding.conWrapper
                        .getVisibility() == View.VISIBLE) {
                    activity.binding.conWrapper.setVisibility(View.GONE);
                    activity.binding.btnWrapper
                            .setImageResource(R.drawable.wrapper_unpress);
                    activity.binding.imgDivWrap.setVisibility(View.GONE);
                }
                if (activity.binding.conBow
                        .getVisibility() == View.VISIBLE) {
                    activity.binding.conBow.setVisibility(View.GONE);
                    activity.binding.btnBow
                            .setImageResource(R.drawable.bow_unpress);
                    activity.binding.imgDivBow.setVisibility(View.GONE);
                }
                if (activity.binding.conBgImage
                        .getVisibility() == View.VISIBLE) {
                    activity.binding.conBgImage.setVisibility(View.GONE);
                    activity.binding.btnBgImage
                            .setImageResource(R.drawable.bg_unpress);
                    activity.binding.imgDivBg.setVisibility(View.GONE);
                }
                if (activity.binding.conPot
                        .getVisibility() == View.VISIBLE) {
                    activity.binding.conPot.setVisibility(View.GONE);
                    activity.binding.btnPot
                            .setImageResource(R.drawable.pot_unpress);
                    activity.binding.imgDivPot.setVisibility(View.GONE);
                }
                // Selection is cleared after the panels close and before the tag panel opens.
                activity.resetSelection();
                // A local copy means the null check and both uses refer to one adapter object.
                LetterAdapter letterAdapter = activity.letterAdapter;
                if (letterAdapter != null && letterAdapter.selectedPosition != -1) {
                    letterAdapter.setSelectedPosition(-1);
                }
                // Opens only from GONE; an already visible tag panel stays, so the tap then just
                // closes the others.
                if (activity.binding.conTag
                        .getVisibility() == View.GONE) {
                    activity.binding.conTag.setVisibility(View.VISIBLE);
                    activity.binding.btnTag
                            .setImageResource(R.drawable.tag_press);
                    activity.binding.imgDivTag.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            // Keys resume at 18 with btnRs, followed by btnUnLine, btnAmpersand, btnDash and
            // btnPlus up to 22.
            case 18:
                activity.addLetterFlower(
                        activity.binding.btnRs.getText(),
                        activity.binding.btnRs.getImageStr());
                return;
            case 19:
                activity.addLetterFlower(
                        activity.binding.btnUnLine.getText(),
                        activity.binding.btnUnLine.getImageStr());
                return;
            case 20:
                activity.addLetterFlower(
                        activity.binding.btnAmpersand.getText(),
                        activity.binding.btnAmpersand.getImageStr());
                return;
            case 21:
                activity.addLetterFlower(
                        activity.binding.btnDash.getText(),
                        activity.binding.btnDash.getImageStr());
                return;
            case 22:
                activity.addLetterFlower(
                        activity.binding.btnPlus.getText(),
                        activity.binding.btnPlus.getImageStr());
                return;
            // Round brackets open and close at 23 and 24.
            case 23:
                activity.addLetterFlower(
                        activity.binding.btnStRoundB.getText(),
                        activity.binding.btnStRoundB.getImageStr());
                return;
            case 24:
                activity.addLetterFlower(
                        activity.binding.btnEndRoundB.getText(),
                        activity.binding.btnEndRoundB.getImageStr());
                return;
            case 25:
                activity.addLetterFlower(
                        activity.binding.btnSlash.getText(),
                        activity.binding.btnSlash.getImageStr());
                return;
            case 26:
                activity.addLetterFlower(
                        activity.binding.btnStar.getText(),
                        activity.binding.btnStar.getImageStr());
                return;
            // btnDQuot is 27; btnSQuot has no case and is typed through default.
            case 27:
                activity.addLetterFlower(
                        activity.binding.btnDQuot.getText(),
                        activity.binding.btnDQuot.getImageStr());
                return;
            // Clears selection first in every case, then hides the tag panel, its pressed icon and
            // divider if visible. Unlike index 17, it leaves the other panels and the adapter
            // highlight as they are.
            case 28:
                activity.resetSelection();
                if (activity.binding.conTag
                        .getVisibility() == View.VISIBLE) {
                    activity.binding.conTag.setVisibility(View.GONE);
                    activity.binding.btnTag
                            .setImageResource(R.drawable.tag_unpress);
                    activity.binding.imgDivTag.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                activity.addLetterFlower(
                        activity.binding.btnSQuot.getText(),
                        activity.binding.btnSQuot.getImageStr());
                return;
        }
    }
}
