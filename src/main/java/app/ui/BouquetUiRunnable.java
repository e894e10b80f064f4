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
    public final int action;
    public final CreateBouquetActivity activity;

    public BouquetUiRunnable(CreateBouquetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                CreateBouquetActivity activity = this.activity;
                activity.binding.llLayer.setVisibility(View.GONE);
                return;
            }
            case 1: {
                CreateBouquetActivity activity = this.activity;
                // Selection is cleared first, both in the activity and in letterAdapter, so
                // selection state is not part of the captured snapshot.
                activity.resetSelection();
                SlotSelectionController letterAdapter = activity.letterAdapter;
                // setSelectedPosition(-1) is only called when something is selected, so an
                // already cleared adapter is not touched again.
                if (letterAdapter != null && letterAdapter.selectedPosition != -1) {
                    letterAdapter.setSelectedPosition(-1);
                }
                View view = activity.binding.rlBouquet2;
                view.postInvalidate();
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                // Copies the drawing cache before destroyDrawingCache() so the stored bitmap
                // outlives the cache it came from. postInvalidate() only schedules a redraw, so
                // the snapshot reflects the canvas as last drawn, not necessarily after the
                // selection reset above.
                Bitmap snapshot = Bitmap.createBitmap(view.getDrawingCache());
                view.destroyDrawingCache();
                activity.backgroundBitmap = snapshot;
                return;
            }
            case 2: {
                CreateBouquetActivity activity = this.activity;
                if (!activity.isLocked) {
                    // The first entry of redoStack is decoded as the canvas bitmap, so redoStack
                    // must hold at least eight file paths here: index 7 is decoded further down as
                    // the canvas background.
                    Bitmap bitmap = BitmapFactory.decodeFile((String) activity.redoStack.get(0));
                    activity.binding.rlBouquet2.getViewTreeObserver().addOnGlobalLayoutListener(new BouquetLayoutListener(activity, bitmap));
                    // Posts action 4 on the current thread's looper 310 ms later; action 4
                    // dismisses waitDialog and chains the intro and empty-state steps, so it is
                    // what ends the loading state on this path.
                    new Handler().postDelayed(new BouquetUiRunnable(activity, 4), 310L);
                    ArrayList keyImages = activity.favoriteItems;
                    // Only emptiness is checked, so a non-empty favoriteItems list must hold at
                    // least 84 entries or the slot fill throws IndexOutOfBoundsException partway,
                    // leaving earlier slots filled.
                    if (keyImages != null && !keyImages.isEmpty()) {
                        activity.binding.btnQ.loadImage((String) activity.favoriteItems.get(0));
                        activity.binding.btnW.loadImage((String) activity.favoriteItems.get(1));
                        activity.binding.btnE.loadImage((String) activity.favoriteItems.get(2));
                        activity.binding.btnR.loadImage((String) activity.favoriteItems.get(3));
                        activity.binding.btnT.loadImage((String) activity.favoriteItems.get(4));
                        activity.binding.btnY.loadImage((String) activity.favoriteItems.get(5));
                        activity.binding.btnU.loadImage((String) activity.favoriteItems.get(6));
                        activity.binding.btnI.loadImage((String) activity.favoriteItems.get(7));
                        activity.binding.btnO.loadImage((String) activity.favoriteItems.get(8));
                        activity.binding.btnP.loadImage((String) activity.favoriteItems.get(9));
                        activity.binding.btnA.loadImage((String) activity.favoriteItems.get(10));
                        activity.binding.btnS.loadImage((String) activity.favoriteItems.get(11));
                        activity.binding.btnD.loadImage((String) activity.favoriteItems.get(12));
                        activity.binding.btnF.loadImage((String) activity.favoriteItems.get(13));
                        activity.binding.btnG.loadImage((String) activity.favoriteItems.get(14));
                        activity.binding.btnH.loadImage((String) activity.favoriteItems.get(15));
                        activity.binding.btnJ.loadImage((String) activity.favoriteItems.get(16));
                        activity.binding.btnK.loadImage((String) activity.favoriteItems.get(17));
                        activity.binding.btnL.loadImage((String) activity.favoriteItems.get(18));
                        activity.binding.btnZ.loadImage((String) activity.favoriteItems.get(19));
                        activity.binding.btnX.loadImage((String) activity.favoriteItems.get(20));
                        activity.binding.btnC.loadImage((String) activity.favoriteItems.get(21));
                        activity.binding.btnV.loadImage((String) activity.favoriteItems.get(22));
                        activity.binding.btnB.loadImage((String) activity.favoriteItems.get(23));
                        activity.binding.btnN.loadImage((String) activity.favoriteItems.get(24));
                        activity.binding.btnM.loadImage((String) activity.favoriteItems.get(25));
                        activity.binding.btnComa.loadImage((String) activity.favoriteItems.get(26));
                        activity.binding.btnDot.loadImage((String) activity.favoriteItems.get(27));
                        activity.binding.btn1.loadImage((String) activity.favoriteItems.get(28));
                        activity.binding.btn2.loadImage((String) activity.favoriteItems.get(29));
                        activity.binding.btn3.loadImage((String) activity.favoriteItems.get(30));
                        activity.binding.btn4.loadImage((String) activity.favoriteItems.get(31));
                        activity.binding.btn5.loadImage((String) activity.favoriteItems.get(32));
                        activity.binding.btn6.loadImage((String) activity.favoriteItems.get(33));
                        activity.binding.btn7.loadImage((String) activity.favoriteItems.get(34));
                        activity.binding.btn8.loadImage((String) activity.favoriteItems.get(35));
                        activity.binding.btn9.loadImage((String) activity.favoriteItems.get(36));
                        activity.binding.btn0.loadImage((String) activity.favoriteItems.get(37));
                        activity.binding.btnAtTheRate.loadImage((String) activity.favoriteItems.get(38));
                        activity.binding.btnHash.loadImage((String) activity.favoriteItems.get(39));
                        activity.binding.btnRs.loadImage((String) activity.favoriteItems.get(40));
                        activity.binding.btnUnLine.loadImage((String) activity.favoriteItems.get(41));
                        activity.binding.btnAmpersand.loadImage((String) activity.favoriteItems.get(42));
                        activity.binding.btnDash.loadImage((String) activity.favoriteItems.get(43));
                        activity.binding.btnPlus.loadImage((String) activity.favoriteItems.get(44));
                        activity.binding.btnStRoundB.loadImage((String) activity.favoriteItems.get(45));
                        activity.binding.btnEndRoundB.loadImage((String) activity.favoriteItems.get(46));
                        activity.binding.btnSlash.loadImage((String) activity.favoriteItems.get(47));
                        activity.binding.btnStar.loadImage((String) activity.favoriteItems.get(48));
                        activity.binding.btnDQuot.loadImage((String) activity.favoriteItems.get(49));
                        activity.binding.btnSQuot.loadImage((String) activity.favoriteItems.get(50));
                        activity.binding.btnColan.loadImage((String) activity.favoriteItems.get(51));
                        activity.binding.btnSemiColan.loadImage((String) activity.favoriteItems.get(52));
                        activity.binding.btnQuestion.loadImage((String) activity.favoriteItems.get(53));
                        activity.binding.btnTilde.loadImage((String) activity.favoriteItems.get(54));
                        activity.binding.btnSlashBack.loadImage((String) activity.favoriteItems.get(55));
                        activity.binding.btnCopyRight.loadImage((String) activity.favoriteItems.get(56));
                        activity.binding.btnOr.loadImage((String) activity.favoriteItems.get(57));
                        activity.binding.btnBullet.loadImage((String) activity.favoriteItems.get(58));
                        activity.binding.btnSqEnB.loadImage((String) activity.favoriteItems.get(59));
                        activity.binding.btnPi.loadImage((String) activity.favoriteItems.get(60));
                        activity.binding.btnEuro.loadImage((String) activity.favoriteItems.get(61));
                        activity.binding.btnPound.loadImage((String) activity.favoriteItems.get(62));
                        activity.binding.btnYen.loadImage((String) activity.favoriteItems.get(63));
                        activity.binding.btnDelta.loadImage((String) activity.favoriteItems.get(64));
                        activity.binding.btnDivision.loadImage((String) activity.favoriteItems.get(65));
                        activity.binding.btnGreaterThan.loadImage((String) activity.favoriteItems.get(66));
                        activity.binding.btnLessThan.loadImage((String) activity.favoriteItems.get(67));
                        activity.binding.btnCent.loadImage((String) activity.favoriteItems.get(68));
                        activity.binding.btnCaret.loadImage((String) activity.favoriteItems.get(69));
                        activity.binding.btnDegree.loadImage((String) activity.favoriteItems.get(70));
                        activity.binding.btnEqual.loadImage((String) activity.favoriteItems.get(71));
                        activity.binding.btnEndCrB.loadImage((String) activity.favoriteItems.get(72));
                        activity.binding.btnMultiply.loadImage((String) activity.favoriteItems.get(73));
                        activity.binding.btnStCrB.loadImage((String) activity.favoriteItems.get(74));
                        activity.binding.btnPersentage.loadImage((String) activity.favoriteItems.get(75));
                        activity.binding.btnSection.loadImage((String) activity.favoriteItems.get(76));
                        activity.binding.btnRegister.loadImage((String) activity.favoriteItems.get(77));
                        activity.binding.btnTM.loadImage((String) activity.favoriteItems.get(78));
                        activity.binding.btnTrueTick.loadImage((String) activity.favoriteItems.get(79));
                        activity.binding.btnExclamation.loadImage((String) activity.favoriteItems.get(80));
                        activity.binding.btnSquareRoot.loadImage((String) activity.favoriteItems.get(81));
                        activity.binding.btnSqStB.loadImage((String) activity.favoriteItems.get(82));
                        activity.binding.btnBacktick.loadImage((String) activity.favoriteItems.get(83));
                    }
                    activity.binding.llKeyboard.setVisibility(View.VISIBLE);
                    activity.letterAdapter = new SlotSelectionController(activity, activity.letterItems);
                    activity.binding.recySticker.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    activity.binding.recySticker.setNestedScrollingEnabled(false);
                    activity.binding.recyTag.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    ThemeItemAdapter tagAdapter = new ThemeItemAdapter(activity, activity.keyLabels, 4);
                    // Initial selections are set before notifyChanged() and before the adapter is
                    // attached: tags start at 11, fonts at 0, wrappers at 2, backgrounds at 7.
                    // The lists are scrolled to 11 and 3 after the adapter is attached.
                    tagAdapter.selectedPosition = 11;
                    tagAdapter.notifyChanged();
                    activity.binding.recyTag.setAdapter(tagAdapter);
                    activity.binding.recyTag.scrollToPosition(11);
                    activity.binding.recyStyle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    ThemeItemAdapter fontAdapter = new ThemeItemAdapter(activity, activity.selectedKeys, 3);
                    fontAdapter.selectedPosition = 0;
                    fontAdapter.notifyChanged();
                    activity.binding.recyStyle.setAdapter(fontAdapter);
                    // The typeface path comes from the same index 0 that fontAdapter marks
                    // as selected, so preview text and selection agree at start.
                    activity.binding.txtTagText.setTypeface(Typeface.createFromFile((String) activity.selectedKeys.get(0)));
                    activity.binding.recyWrapper.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    ThemeItemAdapter wrapperAdapter = new ThemeItemAdapter(activity, activity.undoStack, 5);
                    activity.leftSwatch = wrapperAdapter;
                    wrapperAdapter.selectedPosition = 2;
                    wrapperAdapter.notifyChanged();
                    activity.binding.recyWrapper.setAdapter(activity.leftSwatch);
                    // The layer button starts visible and the layer panel hidden; the bow and pot
                    // rows of that panel stay hidden until one is placed.
                    activity.binding.btnLayer.setVisibility(View.VISIBLE);
                    activity.binding.llLayer.setVisibility(View.GONE);
                    activity.binding.recyBgImage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    ThemeItemAdapter backgroundAdapter = new ThemeItemAdapter(activity, activity.redoStack, 0);
                    activity.rightSwatch = backgroundAdapter;
                    backgroundAdapter.selectedPosition = 7;
                    backgroundAdapter.notifyChanged();
                    activity.binding.recyBgImage.setAdapter(activity.rightSwatch);
                    activity.binding.recyBgImage.scrollToPosition(3);
                    // The background is decoded from redoStack index 7, matching
                    // backgroundAdapter.selectedPosition = 7 set above.
                    Bitmap background = BitmapFactory.decodeFile((String) activity.redoStack.get(7));
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), background);
                    activity.binding.rlBouquet2.setBackground(bitmapDrawable);
                    activity.binding.recyBow.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    ThemeItemAdapter bowAdapter = new ThemeItemAdapter(activity, activity.pendingKeys, 1);
                    activity.topSwatch = bowAdapter;
                    activity.binding.recyBow.setAdapter(bowAdapter);
                    activity.binding.rlBow.setVisibility(View.GONE);
                    activity.binding.recyPot.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    ThemeItemAdapter potAdapter = new ThemeItemAdapter(activity, activity.historyEntries, 2);
                    activity.bottomSwatch = potAdapter;
                    activity.binding.recyPot.setAdapter(potAdapter);
                    activity.binding.rlPot.setVisibility(View.GONE);
                    return;
                }
                // When the activity is locked no views are set up; the dialog is dismissed before
                // finish() and the toast uses the activity as context.
                activity.waitDialog.dismiss();
                activity.finish();
                BitmapUtils.showToast(activity, "Something went wrong, Try again");
                return;
            }
            case 3: {
                CreateBouquetActivity activity = this.activity;
                activity.waitDialog.dismiss();
                Bitmap bitmap = activity.previewBitmap;
                if (bitmap != null) {
                    // The bitmap is passed through a static field rather than the intent; "wd" and
                    // "ht" carry lastPosition and pageOffset.
                    CropBgActivity.bitmapToCrop = bitmap;
                    Intent intent = new Intent(activity, CropBgActivity.class);
                    intent.putExtra("wd", activity.lastPosition);
                    intent.putExtra("ht", activity.pageOffset);
                    activity.pickImageLauncher.launch(intent);
                    return;
                }
                // With no preview bitmap the crop screen is not opened; waitDialog is still
                // dismissed first.
                BitmapUtils.showToast(activity, "Invalid image");
                return;
            }
            case 4: {
                CreateBouquetActivity activity = this.activity;
                activity.waitDialog.dismiss();
                Context context = BitmapUtils.appContext;
                // The intro (action 5) is scheduled only while the "setHideIntro" flag in the
                // preferences file named after app_name is false; action 5 then sets it, so the
                // intro runs at most once per install.
                if (!context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean("setHideIntro", false)) {
                    new Handler().postDelayed(new BouquetUiRunnable(activity, 5), 310L);
                }
                // The default branch runs at 100 ms, before the intro at 310 ms;
                // updateListHeight() runs right away, ahead of both.
                new Handler().postDelayed(new BouquetUiRunnable(activity, 6), 100L);
                activity.updateListHeight();
                return;
            }
            case 5: {
                CreateBouquetActivity activity = this.activity;
                Context context = BitmapUtils.appContext;
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit();
                // apply() writes asynchronously; the flag is set before any tap target is shown,
                // so a crash in the loop does not re-show the intro.
                editor.putBoolean("setHideIntro", true);
                editor.apply();
                int index = 0;
                while (index < activity.binding.rlBouquet2.getChildCount()) {
                    try {
                        // Any child that is not a BouquetImageView throws ClassCastException,
                        // which is caught and logged so the scan continues with the next child.
                        BouquetImageView bouquetImageView = (BouquetImageView) activity.binding.rlBouquet2.getChildAt(index);
                        activity.flowerViewCache = bouquetImageView;
                        // A tap target is created for every wrapper child, each replacing
                        // activity.tapTargetView; flowerViewCache ends on the last child checked,
                        // wrapper or not.
                        if (bouquetImageView.isFrontLayer) {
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
                        e.printStackTrace();
                    }
                    index++;
                }
                return;
            }
            // Covers action 6 and any other unlisted value.
            default: {
                CreateBouquetActivity activity = this.activity;
                activity.updateEmptyState();
                return;
            }
        }
    }
}
