/*
 * Routes each click on the bouquet-builder screen to one action chosen by the integer code given
 * at construction, and reads and changes views through the activity's binding at click time. Most
 * letter codes pass a key button's text and image string to addLetterFlower. The panel codes keep
 * each bottom panel's container, button icon and divider in step: opening a panel first hides any
 * other open one, then clears the current selection and the letter list's selected position, and
 * then shows its own. Other codes raise matching bouquet layers, open the image picker, go back or
 * toggle letter case.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.gesture.BouquetImageView;
import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.HomeActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

/**
 * One instance is built per view with a fixed code. Codes 0 to 28 have their own branches, and any
 * other value, negative ones included, reaches the shift toggle in default.
 */
public final class CreateBouquetClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch and never changes after construction.
     */
    private final int action;
    /**
     * Read on each click, so the handler sees the binding and flags as they are at that moment,
     * not as they were when the listener was made.
     */
    private final CreateBouquetActivity activity;

    /**
     * The code is not checked here; an unknown value only shows up as a shift toggle when the view
     * is clicked.
     */
    public CreateBouquetClickListener(CreateBouquetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Each letter key passes its own button's current text and image string, so what gets
            // added follows the button's state at click time.
            case 0: {
                activity.addLetterFlower(activity.binding.btnDegree.getText(), activity.binding.btnDegree.getImageStr());
                break;
            }
            case 1: {
                activity.addLetterFlower(activity.binding.btnEqual.getText(), activity.binding.btnEqual.getImageStr());
                break;
            }
            case 2: {
                activity.addLetterFlower(activity.binding.btnEndCrB.getText(), activity.binding.btnEndCrB.getImageStr());
                break;
            }
            case 3: {
                activity.addLetterFlower(activity.binding.btnMultiply.getText(), activity.binding.btnMultiply.getImageStr());
                break;
            }
            case 4: {
                activity.addLetterFlower(activity.binding.btnStCrB.getText(), activity.binding.btnStCrB.getImageStr());
                break;
            }
            case 5: {
                activity.addLetterFlower(activity.binding.btnPersentage.getText(), activity.binding.btnPersentage.getImageStr());
                break;
            }
            case 6: {
                activity.addLetterFlower(activity.binding.btnSection.getText(), activity.binding.btnSection.getImageStr());
                break;
            }
            case 7: {
                activity.addLetterFlower(activity.binding.btnRegister.getText(), activity.binding.btnRegister.getImageStr());
                break;
            }
            case 8: {
                activity.addLetterFlower(activity.binding.btnTM.getText(), activity.binding.btnTM.getImageStr());
                break;
            }
            case 9: {
                activity.addLetterFlower(activity.binding.btnTrueTick.getText(), activity.binding.btnTrueTick.getImageStr());
                break;
            }
            case 10: {
                // The wrapper panel opens. The other four panels are closed first, each only if
                // visible, so their icons switch to the unpressed drawable once and at most one
                // panel stays open.
                if (activity.binding.llKeyboard.getVisibility() == View.VISIBLE) {
                    activity.binding.llKeyboard.setVisibility(View.GONE);
                    // Each panel has a container, a button icon (press or unpress drawable) and a
                    // divider, all switched together so the icon always matches whether its panel
                    // is open.
                    activity.binding.btnKeyboard.setImageResource(R.drawable.keyboard_unpress);
                    activity.binding.imgDivKeyboard.setVisibility(View.GONE);
                }

                if (activity.binding.conTag.getVisibility() == View.VISIBLE) {
                    activity.binding.conTag.setVisibility(View.GONE);
                    activity.binding.btnTag.setImageResource(R.drawable.tag_unpress);
                    activity.binding.imgDivTag.setVisibility(View.GONE);
                }

                if (activity.binding.conBow.getVisibility() == View.VISIBLE) {
                    activity.binding.conBow.setVisibility(View.GONE);
                    activity.binding.btnBow.setImageResource(R.drawable.bow_unpress);
                    activity.binding.imgDivBow.setVisibility(View.GONE);
                }

                if (activity.binding.conBgImage.getVisibility() == View.VISIBLE) {
                    activity.binding.conBgImage.setVisibility(View.GONE);
                    activity.binding.btnBgImage.setImageResource(R.drawable.bg_unpress);
                    activity.binding.imgDivBg.setVisibility(View.GONE);
                }
                if (activity.binding.conPot.getVisibility() == View.VISIBLE) {
                    activity.binding.conPot.setVisibility(View.GONE);
                    activity.binding.btnPot.setImageResource(R.drawable.pot_unpress);
                    activity.binding.imgDivPot.setVisibility(View.GONE);
                }

                // Selection is cleared before the panel shows. The null check lets this branch run
                // before letterAdapter has been set.
                activity.resetSelection();
                if (activity.letterAdapter != null && activity.letterAdapter.selectedPosition != -1) {
                    activity.letterAdapter.setSelectedPosition(-1);
                }

                // Shown only from GONE; if the container is already VISIBLE or INVISIBLE, nothing
                // here changes.
                if (activity.binding.conWrapper.getVisibility() == View.GONE) {
                    activity.binding.conWrapper.setVisibility(View.VISIBLE);
                    activity.binding.btnWrapper.setImageResource(R.drawable.wrapper_press);
                    activity.binding.imgDivWrap.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 11: {
                // Codes 11 to 14 are letter keys in the same form as 0 to 9.
                activity.addLetterFlower(activity.binding.btnExclamation.getText(), activity.binding.btnExclamation.getImageStr());
                break;
            }
            case 12: {
                activity.addLetterFlower(activity.binding.btnSquareRoot.getText(), activity.binding.btnSquareRoot.getImageStr());
                break;
            }
            case 13: {
                activity.addLetterFlower(activity.binding.btnSqStB.getText(), activity.binding.btnSqStB.getImageStr());
                break;
            }
            case 14: {
                activity.addLetterFlower(activity.binding.btnBacktick.getText(), activity.binding.btnBacktick.getImageStr());
                break;
            }
            case 15: {
                // Closes the wrapper panel. The other panels are left as they are, and the letter
                // list's selected position is not touched here.
                activity.resetSelection();

                if (activity.binding.conWrapper.getVisibility() == View.VISIBLE) {
                    activity.binding.conWrapper.setVisibility(View.GONE);
                    activity.binding.btnWrapper.setImageResource(R.drawable.wrapper_unpress);
                    activity.binding.imgDivWrap.setVisibility(View.GONE);
                }
                break;
            }
            // Codes 16 and 17 swap the layer panel and its button, so exactly one of the two is
            // visible after either click.
            case 16: {
                activity.binding.llLayer.setVisibility(View.VISIBLE);
                activity.binding.btnLayer.setVisibility(View.GONE);
                break;
            }
            case 17: {
                activity.binding.btnLayer.setVisibility(View.VISIBLE);
                activity.binding.llLayer.setVisibility(View.GONE);
                break;
            }
            case 18: {
                // Selects the wrapper layer: the wrapper card is tinted stSelect, and every
                // wrapper child of rlBouquet2 is raised and shows its controls.
                activity.resetSelection();
                if (activity.letterAdapter.selectedPosition != -1) {
                    activity.letterAdapter.setSelectedPosition(-1);
                }
                activity.binding.cardWrapper.setCardBackgroundColor(activity.getColor(R.color.stSelect));
                // n is fixed at the start and shrinks with each raised child. With children A
                // (wrapper), B and C: at i=0, A moves to the end, giving B, C, A; i then returns
                // to 0 and n becomes 2, so B and C are checked and A is not met again.
                for (int i = 0, n = activity.binding.rlBouquet2.getChildCount(); i < n; i++) {
                    try {
                        // A child that is not a BouquetImageView throws ClassCastException here.
                        // It is caught below, leaving i and n unchanged, so the loop goes on with
                        // the next index.
                        BouquetImageView target = (BouquetImageView) activity.binding.rlBouquet2.getChildAt(i);

                        if (target.isWrapper) {
                            // bringToFront moves the child to the last index of rlBouquet2, which
                            // draws it above its siblings.
                            target.bringToFront();
                            target.showControls();
                            // The next child now stands at i, and a raised one past n is not
                            // visited again.
                            i--;
                            n--;
                        }

                    } catch (Exception e) {
                        // A failure on one child is logged and skipped, and the rest of the pass
                        // still runs.
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 19: {
                // The background-image panel opens, in the same close-others, clear-selection,
                // show-own order as code 10.
                if (activity.binding.llKeyboard.getVisibility() == View.VISIBLE) {
                    activity.binding.llKeyboard.setVisibility(View.GONE);
                    activity.binding.btnKeyboard.setImageResource(R.drawable.keyboard_unpress);
                    activity.binding.imgDivKeyboard.setVisibility(View.GONE);
                }
                if (activity.binding.conTag.getVisibility() == View.VISIBLE) {
                    activity.binding.conTag.setVisibility(View.GONE);
                    activity.binding.btnTag.setImageResource(R.drawable.tag_unpress);
                    activity.binding.imgDivTag.setVisibility(View.GONE);
                }
                if (activity.binding.conBow.getVisibility() == View.VISIBLE) {
                    activity.binding.conBow.setVisibility(View.GONE);
                    activity.binding.btnBow.setImageResource(R.drawable.bow_unpress);
                    activity.binding.imgDivBow.setVisibility(View.GONE);
                }
                // The wrapper panel is among those closed here. The background container is left
                // for the show step below.
                if (activity.binding.conWrapper.getVisibility() == View.VISIBLE) {
                    activity.binding.conWrapper.setVisibility(View.GONE);
                    activity.binding.btnWrapper.setImageResource(R.drawable.wrapper_unpress);
                    activity.binding.imgDivWrap.setVisibility(View.GONE);
                }
                if (activity.binding.conPot.getVisibility() == View.VISIBLE) {
                    activity.binding.conPot.setVisibility(View.GONE);
                    activity.binding.btnPot.setImageResource(R.drawable.pot_unpress);
                    activity.binding.imgDivPot.setVisibility(View.GONE);
                }

                // Selection is cleared only after every other panel is closed, the same order as
                // code 10.
                activity.resetSelection();
                if (activity.letterAdapter != null && activity.letterAdapter.selectedPosition != -1) {
                    activity.letterAdapter.setSelectedPosition(-1);
                }

                // As in code 10, only a GONE container is shown.
                if (activity.binding.conBgImage.getVisibility() == View.GONE) {
                    activity.binding.conBgImage.setVisibility(View.VISIBLE);
                    activity.binding.btnBgImage.setImageResource(R.drawable.bg_press);
                    activity.binding.imgDivBg.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 20: {
                // Closes only the background panel, after clearing the selection.
                activity.resetSelection();

                if (activity.binding.conBgImage.getVisibility() == View.VISIBLE) {
                    activity.binding.conBgImage.setVisibility(View.GONE);
                    activity.binding.btnBgImage.setImageResource(R.drawable.bg_unpress);
                    activity.binding.imgDivBg.setVisibility(View.GONE);
                }
                break;
            }
            case 21: {
                // The static flag is raised before launch, so it is already set when the picker
                // activity starts.
                HomeActivity.externalPickerOpened = true;
                Intent pickIntent = new Intent(Intent.ACTION_PICK);
                pickIntent.setType("image/*");
                activity.galleryLauncher.launch(pickIntent);
                break;
            }
            case 22: {
                // The bow panel opens in the same sequence as code 10, with the bow container as
                // the one shown.
                if (activity.binding.llKeyboard.getVisibility() == View.VISIBLE) {
                    activity.binding.llKeyboard.setVisibility(View.GONE);
                    activity.binding.btnKeyboard.setImageResource(R.drawable.keyboard_unpress);
                    activity.binding.imgDivKeyboard.setVisibility(View.GONE);
                }
                if (activity.binding.conTag.getVisibility() == View.VISIBLE) {
                    activity.binding.conTag.setVisibility(View.GONE);
                    activity.binding.btnTag.setImageResource(R.drawable.tag_unpress);
                    activity.binding.imgDivTag.setVisibility(View.GONE);
                }
                if (activity.binding.conWrapper.getVisibility() == View.VISIBLE) {
                    activity.binding.conWrapper.setVisibility(View.GONE);
                    activity.binding.btnWrapper.setImageResource(R.drawable.wrapper_unpress);
                    activity.binding.imgDivWrap.setVisibility(View.GONE);
                }
                if (activity.binding.conBgImage.getVisibility() == View.VISIBLE) {
                    activity.binding.conBgImage.setVisibility(View.GONE);
                    activity.binding.btnBgImage.setImageResource(R.drawable.bg_unpress);
                    activity.binding.imgDivBg.setVisibility(View.GONE);
                }
                if (activity.binding.conPot.getVisibility() == View.VISIBLE) {
                    activity.binding.conPot.setVisibility(View.GONE);
                    activity.binding.btnPot.setImageResource(R.drawable.pot_unpress);
                    activity.binding.imgDivPot.setVisibility(View.GONE);
                }

                activity.resetSelection();
                if (activity.letterAdapter != null && activity.letterAdapter.selectedPosition != -1) {
                    activity.letterAdapter.setSelectedPosition(-1);
                }
                // Only a GONE bow container is shown, with its pressed icon and divider.
                if (activity.binding.conBow.getVisibility() == View.GONE) {
                    activity.binding.conBow.setVisibility(View.VISIBLE);
                    activity.binding.btnBow.setImageResource(R.drawable.bow_press);
                    activity.binding.imgDivBow.setVisibility(View.VISIBLE);
                }

                break;
            }
            case 23: {
                // Goes through the dispatcher, so any registered back callbacks run just as for a
                // system back press.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 24: {
                // Closes only the bow panel, after clearing the selection.
                activity.resetSelection();
                if (activity.binding.conBow.getVisibility() == View.VISIBLE) {
                    activity.binding.conBow.setVisibility(View.GONE);
                    activity.binding.btnBow.setImageResource(R.drawable.bow_unpress);
                    activity.binding.imgDivBow.setVisibility(View.GONE);
                }
                break;
            }
            // As in code 18, letterAdapter is read without a null check. The bow layer shows its
            // controls, with no change to stacking order.
            case 25: {
                activity.resetSelection();
                if (activity.letterAdapter.selectedPosition != -1) {
                    activity.letterAdapter.setSelectedPosition(-1);
                }
                activity.binding.cardBow.setCardBackgroundColor(activity.getColor(R.color.stSelect));
                // Here the child count is read on each pass and no child is moved, so each index
                // is visited once.
                for (int i = 0; i < activity.binding.rlBouquet2.getChildCount(); i++) {
                    try {
                        BouquetImageView target = (BouquetImageView) activity.binding.rlBouquet2.getChildAt(i);

                        if (target.isBow) {
                            target.showControls();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 26: {
                // The pot panel opens in the same sequence as code 10, with the pot container as
                // the one shown.
                if (activity.binding.llKeyboard.getVisibility() == View.VISIBLE) {
                    activity.binding.llKeyboard.setVisibility(View.GONE);
                    activity.binding.btnKeyboard.setImageResource(R.drawable.keyboard_unpress);
                    activity.binding.imgDivKeyboard.setVisibility(View.GONE);
                }
                if (activity.binding.conTag.getVisibility() == View.VISIBLE) {
                    activity.binding.conTag.setVisibility(View.GONE);
                    activity.binding.btnTag.setImageResource(R.drawable.tag_unpress);
                    activity.binding.imgDivTag.setVisibility(View.GONE);
                }
                if (activity.binding.conWrapper.getVisibility() == View.VISIBLE) {
                    activity.binding.conWrapper.setVisibility(View.GONE);
                    activity.binding.btnWrapper.setImageResource(R.drawable.wrapper_unpress);
                    activity.binding.imgDivWrap.setVisibility(View.GONE);
                }
                if (activity.binding.conBgImage.getVisibility() == View.VISIBLE) {
                    activity.binding.conBgImage.setVisibility(View.GONE);
                    activity.binding.btnBgImage.setImageResource(R.drawable.bg_unpress);
                    activity.binding.imgDivBg.setVisibility(View.GONE);
                }
                if (activity.binding.conBow.getVisibility() == View.VISIBLE) {
                    activity.binding.conBow.setVisibility(View.GONE);
                    activity.binding.btnBow.setImageResource(R.drawable.bow_unpress);
                    activity.binding.imgDivBow.setVisibility(View.GONE);
                }
                activity.resetSelection();
                if (activity.letterAdapter != null && activity.letterAdapter.selectedPosition != -1) {
                    activity.letterAdapter.setSelectedPosition(-1);
                }

                // Only a GONE pot container is shown, with its pressed icon and divider.
                if (activity.binding.conPot.getVisibility() == View.GONE) {
                    activity.binding.conPot.setVisibility(View.VISIBLE);
                    activity.binding.btnPot.setImageResource(R.drawable.pot_press);
                    activity.binding.imgDivPot.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 27: {
                // Closes only the pot panel, after clearing the selection.
                activity.resetSelection();
                if (activity.binding.conPot.getVisibility() == View.VISIBLE) {
                    activity.binding.conPot.setVisibility(View.GONE);
                    activity.binding.btnPot.setImageResource(R.drawable.pot_unpress);
                    activity.binding.imgDivPot.setVisibility(View.GONE);
                }
                break;
            }
            // Same as code 25, but for the pot layer.
            case 28: {
                activity.resetSelection();
                if (activity.letterAdapter.selectedPosition != -1) {
                    activity.letterAdapter.setSelectedPosition(-1);
                }
                // The pot card gets the stSelect tint, as the wrapper and bow cards do in codes 18
                // and 25.
                activity.binding.cardPot.setCardBackgroundColor(activity.getColor(R.color.stSelect));
                for (int i = 0; i < activity.binding.rlBouquet2.getChildCount(); i++) {
                    try {
                        BouquetImageView target = (BouquetImageView) activity.binding.rlBouquet2.getChildAt(i);

                        if (target.isPot) {
                            target.showControls();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            // isUpperCase is flipped on every click here, and the letter case and icon always
            // follow its new value, so the three never fall out of step.
            default: {
                if (!activity.isUpperCase) {
                    activity.isUpperCase = true;
                    activity.setLetterCase(true);
                    // The icon follows the flag: upper_fill when upper case is on, upper_unfill
                    // when it is off.
                    activity.binding.btnShift.setImageResource(R.drawable.upper_fill);

                } else {
                    activity.isUpperCase = false;
                    activity.setLetterCase(false);
                    activity.binding.btnShift.setImageResource(R.drawable.upper_unfill);
                }
            }

        }
    }
}
