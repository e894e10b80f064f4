/*
 * Binds flower-theme rows in a RecyclerView. Each row shows the preview bitmap at its position,
 * loaded through Glide without disk caching, and the name of the ThemeItem at the same position in
 * the activity's themeItems, with a click listener carrying that position. The row count comes
 * from items, while names come from activity.themeItems and images from bitmaps, so those lists
 * must be index-aligned and at least as long as items. onCreateViewHolder inflates
 * item_flower_theme and fails fast when a required child view is missing.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import lantavan.flowerlanguage.flowerkeyandtheme.FlowerThemeActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;
import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.RegularTextView;

import java.util.ArrayList;

import adapter.BaseAdapter;
import adapter.BaseViewHolder;
import databinding.ItemFlowerThemeBinding;
import effect.TouchEffect;
import model.ThemeItem;
import util.BitmapUtils;
import util.ViewFinder;

public final class FlowerThemeAdapter extends BaseAdapter {
    public final FlowerThemeActivity activity;
    /**
     * Indexed by adapter position; when this is null or empty, rows get no image from this
     * adapter.
     */
    public final ArrayList bitmaps;

    /**
     * Only its size is used, as the row count.
     */
    public final ArrayList items;

    public FlowerThemeAdapter(FlowerThemeActivity activity, ArrayList items, ArrayList bitmaps) {
        this.activity = activity;
        this.items = items;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemFlowerThemeBinding binding = ((FlowerThemeViewHolder) holder).binding;
        FlowerThemeActivity activity = this.activity;
        ArrayList bitmaps = this.bitmaps;
        // With no bitmaps, imgTheme is left untouched and keeps whatever image a recycled holder
        // already showed.
        if (bitmaps != null && !bitmaps.isEmpty()) {
            RequestManager requestManager = Glide.with(activity);
            Bitmap bitmap = (Bitmap) bitmaps.get(position);
            RequestBuilder<Drawable> requestBuilder = requestManager.load(bitmap);
            // The source is an in-memory bitmap, so there is no loaded data worth writing to
            // Glide's disk cache.
            requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(binding.imgTheme);
        }
        ArrayList themeItems = activity.themeItems;
        if (themeItems != null && !themeItems.isEmpty()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlTheme.getLayoutParams();
            // Only the last row gets a 60 dp bottom margin. With 5 themes, position 4 gets it and
            // positions 0 to 3 get 0; the explicit 0 clears a margin left on a recycled holder.
            layoutParams.bottomMargin = position == activity.themeItems.size() - 1 ? BitmapUtils.dpToPx(60) : 0;
            binding.rlTheme.setLayoutParams(layoutParams);
            ThemeItem themeItem = (ThemeItem) activity.themeItems.get(position);
            binding.txtNameTheme.setText(themeItem.name);
            new TouchEffect(binding.rlTheme);
            // The listener gets this adapter, the row position and the action code 7.
            binding.rlTheme.setOnClickListener(new BouquetClickListener(this, position, 7));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        // Inflated against the list so the row keeps its own layout width.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_flower_theme, recyclerView, false);
        // id is advanced before each lookup, so it always names the child currently being checked.
        int id = R.id.imgTheme;
        ImageView imgTheme = (ImageView) ViewFinder.findChildViewById(itemView, R.id.imgTheme);
        if (imgTheme != null) {
            id = R.id.rlTheme;
            RelativeLayout rlTheme = (RelativeLayout) ViewFinder.findChildViewById(itemView, R.id.rlTheme);
            if (rlTheme != null) {
                id = R.id.txtNameTheme;
                RegularTextView txtNameTheme = (RegularTextView) ViewFinder.findChildViewById(itemView, R.id.txtNameTheme);
                if (txtNameTheme != null) {
                    return new FlowerThemeViewHolder(new ItemFlowerThemeBinding((ConstraintLayout) itemView, imgTheme, rlTheme, txtNameTheme));
                }
            }
        }
        // id holds the id of the view being looked up, so the exception names the first required
        // child missing from item_flower_theme.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
