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
import model.BouquetImageView;
import util.BitmapUtils;

import java.util.ArrayList;

// Deferred UI steps of CreateBouquetActivity, chosen by the action number.
public final class BouquetUiRunnable implements Runnable {
    public final int action;
    public final CreateBouquetActivity activity;

    public BouquetUiRunnable(CreateBouquetActivity createBouquetActivity, int i) {
        this.action = i;
        this.activity = createBouquetActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                CreateBouquetActivity activity = this.activity;
                activity.binding.overlayView.setVisibility(8);
                return;
            }
            case 1: {
                CreateBouquetActivity activity = this.activity;
                int width = CreateBouquetActivity.defaultFlowerWidth;
                // Selection is cleared first, both in the activity and in letterAdapter, so
                // selection state is not part of the captured snapshot.
                activity.resetSelection();
                ItemSelector itemSelector = activity.letterAdapter;
                // select(-1) is only called when something is selected, so an already cleared
                // adapter is not touched again.
                if (itemSelector != null && itemSelector.selectedPosition != -1) {
                    itemSelector.select(-1);
                }
                View view = activity.binding.bouquetCanvas;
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
                    activity.binding.flowerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BouquetLayoutListener(activity, bitmap));
                    // Posts action 4 on the current thread's looper 310 ms later; action 4
                    // dismisses waitDialog and chains the intro and empty-state steps, so it is
                    // what ends the loading state on this path.
                    new Handler().postDelayed(new BouquetUiRunnable(activity, 4), 310L);
                    ArrayList items = activity.favoriteItems;
                    // Only emptiness is checked, so a non-empty favoriteItems list must hold at
                    // least 84 entries or the slot fill throws IndexOutOfBoundsException partway,
                    // leaving earlier slots filled.
                    if (items != null && !items.isEmpty()) {
                        activity.binding.flowerSlot0.setItem((String) activity.favoriteItems.get(0));
                        activity.binding.flowerSlot1.setItem((String) activity.favoriteItems.get(1));
                        activity.binding.flowerSlot2.setItem((String) activity.favoriteItems.get(2));
                        activity.binding.flowerSlot3.setItem((String) activity.favoriteItems.get(3));
                        activity.binding.flowerSlot4.setItem((String) activity.favoriteItems.get(4));
                        activity.binding.flowerSlot5.setItem((String) activity.favoriteItems.get(5));
                        activity.binding.flowerSlot6.setItem((String) activity.favoriteItems.get(6));
                        activity.binding.flowerSlot7.setItem((String) activity.favoriteItems.get(7));
                        activity.binding.flowerSlot8.setItem((String) activity.favoriteItems.get(8));
                        activity.binding.flowerSlot9.setItem((String) activity.favoriteItems.get(9));
                        activity.binding.flowerSlot10.setItem((String) activity.favoriteItems.get(10));
                        activity.binding.flowerSlot11.setItem((String) activity.favoriteItems.get(11));
                        activity.binding.flowerSlot12.setItem((String) activity.favoriteItems.get(12));
                        activity.binding.flowerSlot13.setItem((String) activity.favoriteItems.get(13));
                        activity.binding.flowerSlot14.setItem((String) activity.favoriteItems.get(14));
                        activity.binding.flowerSlot15.setItem((String) activity.favoriteItems.get(15));
                        activity.binding.flowerSlot16.setItem((String) activity.favoriteItems.get(16));
                        activity.binding.flowerSlot17.setItem((String) activity.favoriteItems.get(17));
                        activity.binding.flowerSlot18.setItem((String) activity.favoriteItems.get(18));
                        activity.binding.flowerSlot19.setItem((String) activity.favoriteItems.get(19));
                        activity.binding.flowerSlot20.setItem((String) activity.favoriteItems.get(20));
                        activity.binding.flowerSlot21.setItem((String) activity.favoriteItems.get(21));
                        activity.binding.flowerSlot22.setItem((String) activity.favoriteItems.get(22));
                        activity.binding.flowerSlot23.setItem((String) activity.favoriteItems.get(23));
                        activity.binding.flowerSlot24.setItem((String) activity.favoriteItems.get(24));
                        activity.binding.flowerSlot25.setItem((String) activity.favoriteItems.get(25));
                        activity.binding.flowerSlot26.setItem((String) activity.favoriteItems.get(26));
                        activity.binding.flowerSlot27.setItem((String) activity.favoriteItems.get(27));
                        activity.binding.flowerSlot28.setItem((String) activity.favoriteItems.get(28));
                        activity.binding.flowerSlot29.setItem((String) activity.favoriteItems.get(29));
                        activity.binding.flowerSlot30.setItem((String) activity.favoriteItems.get(30));
                        activity.binding.flowerSlot31.setItem((String) activity.favoriteItems.get(31));
                        activity.binding.flowerSlot32.setItem((String) activity.favoriteItems.get(32));
                        activity.binding.flowerSlot33.setItem((String) activity.favoriteItems.get(33));
                        activity.binding.flowerSlot34.setItem((String) activity.favoriteItems.get(34));
                        activity.binding.flowerSlot35.setItem((String) activity.favoriteItems.get(35));
                        activity.binding.flowerSlot36.setItem((String) activity.favoriteItems.get(36));
                        activity.binding.flowerSlot37.setItem((String) activity.favoriteItems.get(37));
                        activity.binding.flowerSlot38.setItem((String) activity.favoriteItems.get(38));
                        activity.binding.flowerSlot39.setItem((String) activity.favoriteItems.get(39));
                        activity.binding.flowerSlot40.setItem((String) activity.favoriteItems.get(40));
                        activity.binding.flowerSlot41.setItem((String) activity.favoriteItems.get(41));
                        activity.binding.flowerSlot42.setItem((String) activity.favoriteItems.get(42));
                        activity.binding.flowerSlot43.setItem((String) activity.favoriteItems.get(43));
                        activity.binding.flowerSlot44.setItem((String) activity.favoriteItems.get(44));
                        activity.binding.flowerSlot45.setItem((String) activity.favoriteItems.get(45));
                        activity.binding.flowerSlot46.setItem((String) activity.favoriteItems.get(46));
                        activity.binding.flowerSlot47.setItem((String) activity.favoriteItems.get(47));
                        activity.binding.flowerSlot48.setItem((String) activity.favoriteItems.get(48));
                        activity.binding.flowerSlot49.setItem((String) activity.favoriteItems.get(49));
                        activity.binding.flowerSlot50.setItem((String) activity.favoriteItems.get(50));
                        activity.binding.flowerSlot51.setItem((String) activity.favoriteItems.get(51));
                        activity.binding.flowerSlot52.setItem((String) activity.favoriteItems.get(52));
                        activity.binding.flowerSlot53.setItem((String) activity.favoriteItems.get(53));
                        activity.binding.flowerSlot54.setItem((String) activity.favoriteItems.get(54));
                        activity.binding.flowerSlot55.setItem((String) activity.favoriteItems.get(55));
                        activity.binding.flowerSlot56.setItem((String) activity.favoriteItems.get(56));
                        activity.binding.flowerSlot57.setItem((String) activity.favoriteItems.get(57));
                        activity.binding.flowerSlot58.setItem((String) activity.favoriteItems.get(58));
                        activity.binding.flowerSlot59.setItem((String) activity.favoriteItems.get(59));
                        activity.binding.flowerSlot60.setItem((String) activity.favoriteItems.get(60));
                        activity.binding.flowerSlot61.setItem((String) activity.favoriteItems.get(61));
                        activity.binding.flowerSlot62.setItem((String) activity.favoriteItems.get(62));
                        activity.binding.flowerSlot63.setItem((String) activity.favoriteItems.get(63));
                        activity.binding.flowerSlot64.setItem((String) activity.favoriteItems.get(64));
                        activity.binding.flowerSlot65.setItem((String) activity.favoriteItems.get(65));
                        activity.binding.flowerSlot66.setItem((String) activity.favoriteItems.get(66));
                        activity.binding.flowerSlot67.setItem((String) activity.favoriteItems.get(67));
                        activity.binding.flowerSlot68.setItem((String) activity.favoriteItems.get(68));
                        activity.binding.flowerSlot69.setItem((String) activity.favoriteItems.get(69));
                        activity.binding.flowerSlot70.setItem((String) activity.favoriteItems.get(70));
                        activity.binding.flowerSlot71.setItem((String) activity.favoriteItems.get(71));
                        activity.binding.flowerSlot72.setItem((String) activity.favoriteItems.get(72));
                        activity.binding.flowerSlot73.setItem((String) activity.favoriteItems.get(73));
                        activity.binding.flowerSlot74.setItem((String) activity.favoriteItems.get(74));
                        activity.binding.flowerSlot75.setItem((String) activity.favoriteItems.get(75));
                        activity.binding.flowerSlot76.setItem((String) activity.favoriteItems.get(76));
                        activity.binding.flowerSlot77.setItem((String) activity.favoriteItems.get(77));
                        activity.binding.flowerSlot78.setItem((String) activity.favoriteItems.get(78));
                        activity.binding.flowerSlot79.setItem((String) activity.favoriteItems.get(79));
                        activity.binding.flowerSlot80.setItem((String) activity.favoriteItems.get(80));
                        activity.binding.flowerSlot81.setItem((String) activity.favoriteItems.get(81));
                        activity.binding.flowerSlot82.setItem((String) activity.favoriteItems.get(82));
                        activity.binding.flowerSlot83.setItem((String) activity.favoriteItems.get(83));
                    }
                    activity.binding.contentLayout.setVisibility(0);
                    activity.letterAdapter = new ItemSelector(activity);
                    activity.binding.letterList.setLayoutManager(new LinearLayoutManager(1));
                    activity.binding.letterList.setNestedScrollingEnabled(false);
                    activity.binding.keyLabelList.setLayoutManager(new LinearLayoutManager(0));
                    ThemeItemAdapter themeItemAdapter = new ThemeItemAdapter(activity, activity.keyLabels, 4);
                    // Initial selections are set before d() and before the adapter is attached:
                    // key labels start at 11, selected keys at 0, undo at 2, redo at 7. Z(11) and
                    // Z(3) on the lists are called after the adapter is attached.
                    themeItemAdapter.selectedPosition = 11;
                    themeItemAdapter.d();
                    activity.binding.keyLabelList.setAdapter(themeItemAdapter);
                    activity.binding.keyLabelList.Z(11);
                    activity.binding.selectedKeyList.setLayoutManager(new LinearLayoutManager(0));
                    ThemeItemAdapter selectedKeyAdapter = new ThemeItemAdapter(activity, activity.selectedKeys, 3);
                    selectedKeyAdapter.selectedPosition = 0;
                    selectedKeyAdapter.d();
                    activity.binding.selectedKeyList.setAdapter(selectedKeyAdapter);
                    // The typeface path comes from the same index 0 that selectedKeyAdapter marks
                    // as selected, so preview text and selection agree at start.
                    activity.binding.previewText.setTypeface(Typeface.createFromFile((String) activity.selectedKeys.get(0)));
                    activity.binding.undoList.setLayoutManager(new LinearLayoutManager(0));
                    ThemeItemAdapter undoAdapter = new ThemeItemAdapter(activity, activity.undoStack, 5);
                    activity.leftSwatch = undoAdapter;
                    undoAdapter.selectedPosition = 2;
                    undoAdapter.d();
                    activity.binding.undoList.setAdapter(activity.leftSwatch);
                    // Only the primary panel starts visible; secondary, pending-key and history
                    // panels start hidden.
                    activity.binding.primaryPanel.setVisibility(0);
                    activity.binding.secondaryPanel.setVisibility(8);
                    activity.binding.redoList.setLayoutManager(new LinearLayoutManager(0));
                    ThemeItemAdapter redoAdapter = new ThemeItemAdapter(activity, activity.redoStack, 0);
                    activity.rightSwatch = redoAdapter;
                    redoAdapter.selectedPosition = 7;
                    redoAdapter.d();
                    activity.binding.redoList.setAdapter(activity.rightSwatch);
                    activity.binding.redoList.Z(3);
                    // The background is decoded from redoStack index 7, matching
                    // redoAdapter.selectedPosition = 7 set above.
                    Bitmap background = BitmapFactory.decodeFile((String) activity.redoStack.get(7));
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), background);
                    activity.binding.bouquetCanvas.setBackground(bitmapDrawable);
                    activity.binding.pendingKeyList.setLayoutManager(new LinearLayoutManager(0));
                    ThemeItemAdapter pendingKeyAdapter = new ThemeItemAdapter(activity, activity.pendingKeys, 1);
                    activity.topSwatch = pendingKeyAdapter;
                    activity.binding.pendingKeyList.setAdapter(pendingKeyAdapter);
                    activity.binding.pendingKeyPanel.setVisibility(8);
                    activity.binding.historyList.setLayoutManager(new LinearLayoutManager(0));
                    ThemeItemAdapter historyAdapter = new ThemeItemAdapter(activity, activity.historyEntries, 2);
                    activity.bottomSwatch = historyAdapter;
                    activity.binding.historyList.setAdapter(historyAdapter);
                    activity.binding.historyPanel.setVisibility(8);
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
                    activity.pickImageLauncher.g(intent);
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
                if (!context.getSharedPreferences(context.getString(R.string.app_name), 0).getBoolean("setHideIntro", false)) {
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
                int width = CreateBouquetActivity.defaultFlowerWidth;
                activity.getClass();
                Context context = BitmapUtils.appContext;
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.app_name), 0).edit();
                // apply() writes asynchronously; the flag is set before any tap target is shown,
                // so a crash in the loop does not re-show the intro.
                editor.putBoolean("setHideIntro", true);
                editor.apply();
                int index = 0;
                while (index < activity.binding.flowerContainer.getChildCount()) {
                    try {
                        // Any child that is not a BouquetImageView throws ClassCastException,
                        // which is caught and logged so the scan continues with the next child.
                        BouquetImageView bouquetImageView = (BouquetImageView) activity.binding.flowerContainer.getChildAt(index);
                        activity.flowerViewCache = bouquetImageView;
                        // A tap target is created for every wrapper child, each replacing
                        // activity.tapTargetView; flowerViewCache ends on the last child checked,
                        // wrapper or not.
                        if (bouquetImageView.isWrapper) {
                            TapTargetCallback tapTargetCallback = new TapTargetCallback(25, activity);
                            TapTargetView tapTargetView = new TapTargetView(activity, bouquetImageView);
                            tapTargetView.gravity = 2;
                            tapTargetView.dismissType = 2;
                            float density = activity.getResources().getDisplayMetrics().density;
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
                int width = CreateBouquetActivity.defaultFlowerWidth;
                activity.updateEmptyState();
                return;
            }
        }
    }
}
