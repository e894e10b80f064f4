/*
 * Runs one of several deferred UI steps on a CreateBouquetActivity, chosen by the integer action
 * fixed at construction; every step reads and writes the activity's binding and fields directly.
 * Action 2 builds the editor: it loads the canvas and key images, wires the theme lists and posts
 * action 4 after 310 ms. Action 4 dismisses the wait dialog, posts action 6 after 100 ms, and
 * posts action 5 after 310 ms only while the "setHideIntro" preference is unset. Action 5 sets
 * that preference and points tap targets at wrapper views. Action 6, like any number without its
 * own case, reaches the default branch.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.CropBgActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import callbacks.TapTargetCallback;
import guide.TapTargetView;
import app.gesture.BouquetImageView;
import util.BitmapUtils;

import java.util.ArrayList;

// Deferred UI steps of CreateBouquetActivity, chosen by the action number.
public final class BouquetUiRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 5 each have their own case, and every other value,
     * including the 6 posted by action 4, falls to default.
     */
    public final int action;
    /**
     * Every branch touches views through this activity, so run() must execute on the main thread,
     * as Android requires for view changes.
     */
    public final CreateBouquetActivity activity;

    /**
     * No check is made on action; an unexpected value only shows up as the default branch running
     * updateEmptyState().
     */
    public BouquetUiRunnable(CreateBouquetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                // Only the layer panel is hidden; btnLayer and the bow and pot rows are left as
                // they are.
                activity.binding.llLayer.setVisibility(View.GONE);
                return;
            }
            case 1: {
                // Both selections are cleared before the drawing cache is built below, so the
                // snapshot reflects whatever view state resetSelection() and
                // setSelectedPosition(-1) change.
                activity.resetSelection();
                LetterAdapter letterAdapter = activity.letterAdapter;
                // setSelectedPosition(-1) is only called when something is selected, so an
                // already cleared adapter is not touched again.
                if (letterAdapter != null && letterAdapter.selectedPosition != -1) {
                    letterAdapter.setSelectedPosition(-1);
                }
                View view = activity.binding.rlBouquet2;
                // postInvalidate() only schedules a later redraw; buildDrawingCache() draws the
                // view synchronously and does not wait for that pass.
                view.postInvalidate();
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                // The bitmap is created from the cache before destroyDrawingCache() releases it,
                // so the stored snapshot does not depend on the cache.
                Bitmap snapshot = Bitmap.createBitmap(view.getDrawingCache());
                view.destroyDrawingCache();
                // Overwrites any snapshot left by an earlier run of this action.
                activity.canvasSnapshot = snapshot;
                return;
            }
            case 2: {
                // When loadFailed is set, the whole setup is skipped and the failure path at the
                // end of this case runs instead.
                if (!activity.loadFailed) {
                    // The first entry of backgroundPaths is decoded as the canvas bitmap, so
                    // backgroundPaths must hold at least eight file paths here: index 7 is decoded
                    // further down as the canvas background.
                    Bitmap bitmap = BitmapFactory.decodeFile((String) activity.backgroundPaths.get(0));
                    // BitmapFactory.decodeFile returns null for a path it cannot decode, so the
                    // listener can receive a null bitmap.
                    activity.binding.rlBouquet2.getViewTreeObserver().addOnGlobalLayoutListener(new BouquetLayoutListener(activity, bitmap));
                    // The wait dialog stays up until action 4 runs 310 ms later, while the rest of
                    // this setup proceeds.
                    new Handler().postDelayed(new BouquetUiRunnable(activity, 4), 310L);
                    ArrayList keyImages = activity.keyImagePaths;
                    // Only emptiness is checked, so a non-empty keyImagePaths list must hold at
                    // least 84 entries or the slot fill throws IndexOutOfBoundsException partway,
                    // leaving earlier slots filled.
                    if (keyImages != null && !keyImages.isEmpty()) {
                        // Slot order: indices 0 to 25 fill the letter keys in keyboard rows (Q to
                        // P, A to L, Z to M), 26 and 27 fill comma and dot, 28 to 37 fill digits,
                        // and 38 to 83 fill the symbol keys.
                        activity.binding.btnQ.loadImage((String) activity.keyImagePaths.get(0));
                        activity.binding.btnW.loadImage((String) activity.keyImagePaths.get(1));
                        activity.binding.btnE.loadImage((String) activity.keyImagePaths.get(2));
                        activity.binding.btnR.loadImage((String) activity.keyImagePaths.get(3));
                        activity.binding.btnT.loadImage((String) activity.keyImagePaths.get(4));
                        activity.binding.btnY.loadImage((String) activity.keyImagePaths.get(5));
                        activity.binding.btnU.loadImage((String) activity.keyImagePaths.get(6));
                        activity.binding.btnI.loadImage((String) activity.keyImagePaths.get(7));
                        activity.binding.btnO.loadImage((String) activity.keyImagePaths.get(8));
                        activity.binding.btnP.loadImage((String) activity.keyImagePaths.get(9));
                        activity.binding.btnA.loadImage((String) activity.keyImagePaths.get(10));
                        activity.binding.btnS.loadImage((String) activity.keyImagePaths.get(11));
                        activity.binding.btnD.loadImage((String) activity.keyImagePaths.get(12));
                        activity.binding.btnF.loadImage((String) activity.keyImagePaths.get(13));
                        activity.binding.btnG.loadImage((String) activity.keyImagePaths.get(14));
                        activity.binding.btnH.loadImage((String) activity.keyImagePaths.get(15));
                        activity.binding.btnJ.loadImage((String) activity.keyImagePaths.get(16));
                        activity.binding.btnK.loadImage((String) activity.keyImagePaths.get(17));
                        activity.binding.btnL.loadImage((String) activity.keyImagePaths.get(18));
                        activity.binding.btnZ.loadImage((String) activity.keyImagePaths.get(19));
                        activity.binding.btnX.loadImage((String) activity.keyImagePaths.get(20));
                        activity.binding.btnC.loadImage((String) activity.keyImagePaths.get(21));
                        activity.binding.btnV.loadImage((String) activity.keyImagePaths.get(22));
                        activity.binding.btnB.loadImage((String) activity.keyImagePaths.get(23));
                        activity.binding.btnN.loadImage((String) activity.keyImagePaths.get(24));
                        activity.binding.btnM.loadImage((String) activity.keyImagePaths.get(25));
                        activity.binding.btnComa.loadImage((String) activity.keyImagePaths.get(26));
                        activity.binding.btnDot.loadImage((String) activity.keyImagePaths.get(27));
                        // Digits 1 to 9 sit at index 27 plus the digit, for example 5 at 32, and 0
                        // follows at 37 rather than leading.
                        activity.binding.btn1.loadImage((String) activity.keyImagePaths.get(28));
                        activity.binding.btn2.loadImage((String) activity.keyImagePaths.get(29));
                        activity.binding.btn3.loadImage((String) activity.keyImagePaths.get(30));
                        activity.binding.btn4.loadImage((String) activity.keyImagePaths.get(31));
                        activity.binding.btn5.loadImage((String) activity.keyImagePaths.get(32));
                        activity.binding.btn6.loadImage((String) activity.keyImagePaths.get(33));
                        activity.binding.btn7.loadImage((String) activity.keyImagePaths.get(34));
                        activity.binding.btn8.loadImage((String) activity.keyImagePaths.get(35));
                        activity.binding.btn9.loadImage((String) activity.keyImagePaths.get(36));
                        activity.binding.btn0.loadImage((String) activity.keyImagePaths.get(37));
                        // From index 38 on, every remaining key is a symbol; the last, index 83,
                        // is the backtick key.
                        activity.binding.btnAtTheRate.loadImage((String) activity.keyImagePaths.get(38));
                        activity.binding.btnHash.loadImage((String) activity.keyImagePaths.get(39));
                        activity.binding.btnRs.loadImage((String) activity.keyImagePaths.get(40));
                        activity.binding.btnUnLine.loadImage((String) activity.keyImagePaths.get(41));
                        activity.binding.btnAmpersand.loadImage((String) activity.keyImagePaths.get(42));
                        activity.binding.btnDash.loadImage((String) activity.keyImagePaths.get(43));
                        activity.binding.btnPlus.loadImage((String) activity.keyImagePaths.get(44));
                        activity.binding.btnStRoundB.loadImage((String) activity.keyImagePaths.get(45));
                        activity.binding.btnEndRoundB.loadImage((String) activity.keyImagePaths.get(46));
                        activity.binding.btnSlash.loadImage((String) activity.keyImagePaths.get(47));
                        activity.binding.btnStar.loadImage((String) activity.keyImagePaths.get(48));
                        activity.binding.btnDQuot.loadImage((String) activity.keyImagePaths.get(49));
                        activity.binding.btnSQuot.loadImage((String) activity.keyImagePaths.get(50));
                        activity.binding.btnColan.loadImage((String) activity.keyImagePaths.get(51));
                        activity.binding.btnSemiColan.loadImage((String) activity.keyImagePaths.get(52));
                        activity.binding.btnQuestion.loadImage((String) activity.keyImagePaths.get(53));
                        activity.binding.btnTilde.loadImage((String) activity.keyImagePaths.get(54));
                        activity.binding.btnSlashBack.loadImage((String) activity.keyImagePaths.get(55));
                        activity.binding.btnCopyRight.loadImage((String) activity.keyImagePaths.get(56));
                        activity.binding.btnOr.loadImage((String) activity.keyImagePaths.get(57));
                        activity.binding.btnBullet.loadImage((String) activity.keyImagePaths.get(58));
                        activity.binding.btnSqEnB.loadImage((String) activity.keyImagePaths.get(59));
                        activity.binding.btnPi.loadImage((String) activity.keyImagePaths.get(60));
                        activity.binding.btnEuro.loadImage((String) activity.keyImagePaths.get(61));
                        activity.binding.btnPound.loadImage((String) activity.keyImagePaths.get(62));
                        activity.binding.btnYen.loadImage((String) activity.keyImagePaths.get(63));
                        activity.binding.btnDelta.loadImage((String) activity.keyImagePaths.get(64));
                        activity.binding.btnDivision.loadImage((String) activity.keyImagePaths.get(65));
                        activity.binding.btnGreaterThan.loadImage((String) activity.keyImagePaths.get(66));
                        activity.binding.btnLessThan.loadImage((String) activity.keyImagePaths.get(67));
                        activity.binding.btnCent.loadImage((String) activity.keyImagePaths.get(68));
                        activity.binding.btnCaret.loadImage((String) activity.keyImagePaths.get(69));
                        activity.binding.btnDegree.loadImage((String) activity.keyImagePaths.get(70));
                        activity.binding.btnEqual.loadImage((String) activity.keyImagePaths.get(71));
                        activity.binding.btnEndCrB.loadImage((String) activity.keyImagePaths.get(72));
                        activity.binding.btnMultiply.loadImage((String) activity.keyImagePaths.get(73));
                        activity.binding.btnStCrB.loadImage((String) activity.keyImagePaths.get(74));
                        activity.binding.btnPersentage.loadImage((String) activity.keyImagePaths.get(75));
                        activity.binding.btnSection.loadImage((String) activity.keyImagePaths.get(76));
                        activity.binding.btnRegister.loadImage((String) activity.keyImagePaths.get(77));
                        activity.binding.btnTM.loadImage((String) activity.keyImagePaths.get(78));
                        activity.binding.btnTrueTick.loadImage((String) activity.keyImagePaths.get(79));
                        activity.binding.btnExclamation.loadImage((String) activity.keyImagePaths.get(80));
                        activity.binding.btnSquareRoot.loadImage((String) activity.keyImagePaths.get(81));
                        activity.binding.btnSqStB.loadImage((String) activity.keyImagePaths.get(82));
                        activity.binding.btnBacktick.loadImage((String) activity.keyImagePaths.get(83));
                    }
                    // The keyboard is shown even when keyImagePaths was null or empty, in which
                    // case its buttons get no images from this step.
                    activity.binding.llKeyboard.setVisibility(View.VISIBLE);
                    // The letter adapter is stored on the activity, where action 1 clears its
                    // selection; recySticker gets only a layout manager here, not this adapter.
                    activity.letterAdapter = new LetterAdapter(activity, activity.letterItems);
                    activity.binding.recySticker.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    // With nested scrolling off, recySticker does not pass nested scroll events to
                    // an enclosing scrolling parent.
                    activity.binding.recySticker.setNestedScrollingEnabled(false);
                    activity.binding.recyTag.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    // Each list gets its own type code as the third argument: tags 4, fonts 3,
                    // wrappers 5, backgrounds 0, bows 1, pots 2.
                    ThemeItemAdapter tagAdapter = new ThemeItemAdapter(activity, activity.tagPaths, 4);
                    // Initial selections are set before notifyChanged() and before the adapter is
                    // attached: tags start at 11, fonts at 0, wrappers at 2, backgrounds at 7.
                    // The lists are scrolled to 11 and 3 after the adapter is attached.
                    tagAdapter.selectedPosition = 11;
                    tagAdapter.notifyChanged();
                    activity.binding.recyTag.setAdapter(tagAdapter);
                    activity.binding.recyTag.scrollToPosition(11);
                    activity.binding.recyStyle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    // fontPaths must be non-empty, because index 0 is read for the preview
                    // typeface below.
                    ThemeItemAdapter fontAdapter = new ThemeItemAdapter(activity, activity.fontPaths, 3);
                    fontAdapter.selectedPosition = 0;
                    fontAdapter.notifyChanged();
                    activity.binding.recyStyle.setAdapter(fontAdapter);
                    // The typeface path comes from the same index 0 that fontAdapter marks
                    // as selected, so preview text and selection agree at start.
                    activity.binding.txtTagText.setTypeface(Typeface.createFromFile((String) activity.fontPaths.get(0)));
                    activity.binding.recyWrapper.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    ThemeItemAdapter wrapperAdapter = new ThemeItemAdapter(activity, activity.wrapperPaths, 5);
                    // Wrapper, background, bow and pot adapters are kept on the activity, while
                    // the tag and font adapters stay local and are reachable afterwards only
                    // through their RecyclerViews.
                    activity.wrapperAdapter = wrapperAdapter;
                    wrapperAdapter.selectedPosition = 2;
                    wrapperAdapter.notifyChanged();
                    activity.binding.recyWrapper.setAdapter(activity.wrapperAdapter);
                    // The layer button starts visible and the layer panel hidden; the bow and pot
                    // rows of that panel stay hidden until one is placed.
                    activity.binding.btnLayer.setVisibility(View.VISIBLE);
                    activity.binding.llLayer.setVisibility(View.GONE);
                    activity.binding.recyBgImage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    ThemeItemAdapter backgroundAdapter = new ThemeItemAdapter(activity, activity.backgroundPaths, 0);
                    activity.backgroundAdapter = backgroundAdapter;
                    backgroundAdapter.selectedPosition = 7;
                    backgroundAdapter.notifyChanged();
                    activity.binding.recyBgImage.setAdapter(activity.backgroundAdapter);
                    activity.binding.recyBgImage.scrollToPosition(3);
                    // The background is decoded from backgroundPaths index 7, matching
                    // backgroundAdapter.selectedPosition = 7 set above.
                    Bitmap background = BitmapFactory.decodeFile((String) activity.backgroundPaths.get(7));
                    // Passing the resources lets the drawable scale the bitmap for the screen
                    // density.
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), background);
                    activity.binding.rlBouquet2.setBackground(bitmapDrawable);
                    activity.binding.recyBow.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    // Bows and pots get no initial selection, unlike the four lists above, and
                    // their rows are hidden just after their adapters are attached.
                    ThemeItemAdapter bowAdapter = new ThemeItemAdapter(activity, activity.bowPaths, 1);
                    activity.bowAdapter = bowAdapter;
                    activity.binding.recyBow.setAdapter(bowAdapter);
                    activity.binding.rlBow.setVisibility(View.GONE);
                    activity.binding.recyPot.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    ThemeItemAdapter potAdapter = new ThemeItemAdapter(activity, activity.potPaths, 2);
                    activity.potAdapter = potAdapter;
                    activity.binding.recyPot.setAdapter(potAdapter);
                    activity.binding.rlPot.setVisibility(View.GONE);
                    return;
                }
                // Failure path: the dialog is dismissed before finish(), then a toast reports the
                // error.
                activity.waitDialog.dismiss();
                activity.finish();
                BitmapUtils.showToast(activity, "Something went wrong, Try again");
                return;
            }
            case 3: {
                // The dialog is dismissed first in both outcomes, so a missing preview bitmap does
                // not leave it on screen.
                activity.waitDialog.dismiss();
                Bitmap bitmap = activity.previewBitmap;
                if (bitmap != null) {
                    // The bitmap is passed through a static field rather than the intent; "wd" and
                    // "ht" carry canvasWidth and canvasHeight.
                    CropBgActivity.bitmapToCrop = bitmap;
                    Intent intent = new Intent(activity, CropBgActivity.class);
                    intent.putExtra("wd", activity.canvasWidth);
                    intent.putExtra("ht", activity.canvasHeight);
                    activity.cropLauncher.launch(intent);
                    return;
                }
                // A null previewBitmap shows a toast and launches nothing.
                BitmapUtils.showToast(activity, "Invalid image");
                return;
            }
            case 4: {
                activity.waitDialog.dismiss();
                // BitmapUtils.appContext must already be set when this runs, since it is
                // dereferenced without a check.
                Context context = BitmapUtils.appContext;
                // The preference file is named by the app_name string; the default false means the
                // intro is shown until action 5 has stored true.
                if (!context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean("setHideIntro", false)) {
                    new Handler().postDelayed(new BouquetUiRunnable(activity, 5), 310L);
                }
                // Action 6 reaches the default branch 100 ms later, before the intro at 310 ms.
                new Handler().postDelayed(new BouquetUiRunnable(activity, 6), 100L);
                // Runs synchronously, before either posted step.
                activity.updateListHeight();
                return;
            }
            case 5: {
                Context context = BitmapUtils.appContext;
                // The flag is stored before any tap target is built, so the intro is not offered
                // again even if a step below throws; apply() writes it asynchronously.
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit();
                editor.putBoolean("setHideIntro", true);
                editor.apply();
                int index = 0;
                // Each child of the canvas is visited once; a child that is not a BouquetImageView
                // throws ClassCastException, which the catch below absorbs, and the loop moves on.
                while (index < activity.binding.rlBouquet2.getChildCount()) {
                    try {
                        BouquetImageView bouquetImageView = (BouquetImageView) activity.binding.rlBouquet2.getChildAt(index);
                        // Assigned only after the cast succeeds, so after the loop it holds the
                        // last BouquetImageView child.
                        activity.flowerViewCache = bouquetImageView;
                        // A separate tap target is built and shown for each wrapper child;
                        // activity.tapTargetView keeps only the most recent.
                        if (bouquetImageView.isWrapper) {
                            TapTargetCallback tapTargetCallback = new TapTargetCallback(25, activity);
                            TapTargetView tapTargetView = new TapTargetView(activity, bouquetImageView);
                            tapTargetView.gravity = 2;
                            tapTargetView.dismissType = 2;
                            tapTargetView.setTitle(null);
                            tapTargetView.setContentText("Tap to select\n wrapper.");
                            tapTargetView.setContentTextSize(15);
                            tapTargetView.listener = tapTargetCallback;
                            activity.tapTargetView = tapTargetView;
                            tapTargetView.show();
                        }
                    } catch (Exception e) {
                        // The exception is only printed, so one failing child does not stop the
                        // remaining children from being checked.
                        e.printStackTrace();
                    }
                    index++;
                }
                return;
            }
            default: {
                // Reached by action 6 and by any other number without its own case.
                activity.updateEmptyState();
                return;
            }
        }
    }
}
