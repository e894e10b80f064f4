/*
 * One Runnable serves two callers, with owner and task typed Object and cast per mode. Mode 0
 * treats owner as CreateBouquetActivity and task as the Handler it reposts itself on, so once
 * posted it keeps deleting every 170 ms until it is removed from that handler. Mode 1 treats owner
 * as a FlowerThemeAdapter and task as the Intent to start.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;

import app.gesture.BouquetImageView;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;

import java.util.ArrayList;

import views.BouquetItem;

/**
 * The job depends on mode. In mode 0 it removes the last typed letter and the last flower,
 * repeatedly. In mode 1 it starts an activity.
 */
public final class LaunchRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public Object task;

    public LaunchRunnable(Object owner, int mode, Object task) {
        this.mode = mode;
        this.owner = owner;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0: {
                CreateBouquetActivity activity = (CreateBouquetActivity) owner;
                // The text and the flowers are trimmed independently, and either may already be
                // empty.
                if (activity.typedText.length() > 0) {
                    StringBuilder typedText = activity.typedText;
                    typedText.deleteCharAt(typedText.length() - 1);
                    activity.binding.txtTagText.setText(activity.typedText.toString());
                }
                if (!activity.placedFlowers.isEmpty()) {
                    ArrayList<BouquetImageView> placedFlowers = activity.placedFlowers;
                    // The last placed flower view and the last letter item are removed together,
                    // so the two lists shrink in step.
                    BouquetImageView flowerView = placedFlowers.remove(placedFlowers.size() - 1);
                    activity.binding.rlBouquet.removeView(flowerView);
                    ArrayList<BouquetItem> letterItems = activity.letterItems;
                    letterItems.remove(letterItems.size() - 1);
                }
                // A new adapter replaces the old one, so the sticker list is redrawn from the
                // trimmed letterItems.
                LetterAdapter letterAdapter = activity.letterAdapter = new LetterAdapter(activity, activity.letterItems);
                activity.binding.recySticker.setAdapter(letterAdapter);
                activity.updateEmptyState();
                // runs again after 170 ms on the same handler
                ((Handler) task).postDelayed(this, 170L);
                return;
            }
            // Runs once, with no repost.
            case 1:
                ((FlowerThemeAdapter) owner).activity.startActivity((Intent) task);
                return;
        }
    }
}
