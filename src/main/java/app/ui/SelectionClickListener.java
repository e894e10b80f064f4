package app.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.PreviewActivity;

/**
 * Item tap in the bouquet list. While the select image is visible, the tap goes to that image.
 * Otherwise it opens PreviewActivity for this position's image.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final BouquetAdapter holder;
    public final BouquetViewHolder item;
    public final int position;

    public SelectionClickListener(BouquetAdapter bouquetAdapter, BouquetViewHolder bouquetViewHolder, int i) {
        this.holder = bouquetAdapter;
        this.item = bouquetViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        BouquetAdapter adapter = this.holder;
        adapter.getClass();
        BouquetViewHolder item = this.item;
        if (((ImageView) item.binding.btnSelectMy).getVisibility() == 0) {
            ((ImageView) item.binding.btnSelectMy).callOnClick();
            return;
        }
        // A tap within 500 ms of the last one is ignored while isClicked is set.
        // ConfirmActionListener clears isClicked after deleting.
        if (SystemClock.elapsedRealtime() - adapter.activity.lastClickTime < 500 && adapter.activity.isClicked) {
            return;
        }
        MyFlowerBouquetsActivity myFlowerBouquetsActivity = adapter.activity;
        myFlowerBouquetsActivity.lastClickTime = SystemClock.elapsedRealtime();
        myFlowerBouquetsActivity.isClicked = true;
        int i = this.position;
        MyFlowerBouquetsActivity myFlowerBouquetsActivity2 = adapter.activity;
        Intent intent = new Intent(myFlowerBouquetsActivity2, (Class<?>) PreviewActivity.class);
        intent.putExtra("imagePath", (String) myFlowerBouquetsActivity2.imagePaths.get(i));
        intent.putExtra("isFromEditor", false);
        myFlowerBouquetsActivity2.startActivity(intent);
        myFlowerBouquetsActivity2.finish();
    }
}
