package app.ui;

import android.content.Intent;
import android.os.Handler;

import app.gesture.BouquetImageView;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;

import java.util.ArrayList;

/**
 * The job depends on mode. In mode 0 it removes the last typed letter and the last flower,
 * repeatedly. In mode 1 it starts an activity.
 */
public final class LaunchRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public Object task;

    public LaunchRunnable(Object obj, int i, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.task = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Object owner = this.owner;
        switch (i) {
            case 0: {
                CreateBouquetActivity activity = (CreateBouquetActivity) owner;
                // Each list is trimmed only when it is non-empty, so repeating past empty does
                // nothing.
                if (activity.typedText.length() > 0) {
                    StringBuilder typedText = activity.typedText;
                    typedText.deleteCharAt(typedText.length() - 1);
                    activity.binding.txtTagText.setText(activity.typedText.toString());
                }
                if (!activity.placedFlowers.isEmpty()) {
                    ArrayList flowerViews = activity.placedFlowers;
                    BouquetImageView flowerView = (BouquetImageView) flowerViews.remove(flowerViews.size() - 1);
                    activity.binding.rlBouquet.removeView(flowerView);
                    ArrayList letterItems = activity.letterItems;
                    // letterItems loses its last entry together with the last flower view.
                    letterItems.remove(letterItems.size() - 1);
                }
                // A new adapter is built on every tick over the shortened letterItems.
                SlotSelectionController itemSelector = activity.letterAdapter = new SlotSelectionController(activity, activity.letterItems);
                activity.binding.recySticker.setAdapter(itemSelector);
                activity.updateEmptyState();
                // runs again after 170 ms on the same handler
                ((Handler) task).postDelayed(this, 170L);
                return;
            }
            case 1:
                ((FlowerThemeAdapter) owner).activity.startActivity((Intent) task);
                return;
        }
    }
}
