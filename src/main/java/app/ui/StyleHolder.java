package app.ui;

import android.view.View;

import adapter.BaseViewHolder;

import holder.ItemStyleBinding;

/**
 * Holder for view type 3 (item_style, the font list); first is the row's root.
 */
public final class StyleHolder extends BaseViewHolder {
    public final ItemStyleBinding binding;

    public StyleHolder(ItemStyleBinding itemStyleBinding) {
        // first must be the item_style root View, or this cast throws.
        super((View) itemStyleBinding.first);
        this.binding = itemStyleBinding;
    }
}
