/*
 * Handles a tap on one saved bouquet in the list. While the select button is visible, the tap is
 * passed on to that button. Otherwise the bouquet opens in PreviewActivity and this screen
 * finishes.
 */
package app.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.PreviewActivity;

public final class SelectionClickListener implements View.OnClickListener {
    public final BouquetAdapter adapter;
    public final BouquetViewHolder holder;
    public final int position;

    public SelectionClickListener(BouquetAdapter bouquetAdapter, BouquetViewHolder bouquetViewHolder, int position) {
        this.adapter = bouquetAdapter;
        this.holder = bouquetViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (holder.binding.btnSelectMy.getVisibility() == View.VISIBLE) {
            holder.binding.btnSelectMy.callOnClick();
            return;
        }
        // Debounce: a tap within 500 ms of the last opening is ignored while isClicked is set. For
        // example, with taps at 1000 and 1300 ms, the bouquet opens only once.
        if (SystemClock.elapsedRealtime() - adapter.activity.lastClickTime < 500 && adapter.activity.isClicked) {
            return;
        }
        MyFlowerBouquetsActivity activity = adapter.activity;
        activity.lastClickTime = SystemClock.elapsedRealtime();
        activity.isClicked = true;
        Intent intent = new Intent(activity, PreviewActivity.class);
        // The preview receives the file path stored at this item's position.
        intent.putExtra("imagePath", activity.imagePaths.get(position));
        intent.putExtra("isFromEditor", false);
        activity.startActivity(intent);
        // Finishing removes this screen from the back stack.
        activity.finish();
    }
}
