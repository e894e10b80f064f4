package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import holder.ItemStyleBinding;

/**
 * Holder for view type 3 (item_style, the font list); first is the row's root.
 */
public final class StyleHolder extends RecyclerView.ViewHolder {
    public final ItemStyleBinding binding;

    public StyleHolder(ItemStyleBinding itemStyleBinding) {
        super((View) itemStyleBinding.first);
        this.binding = itemStyleBinding;
    }
}
