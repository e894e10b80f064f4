package app.ui;

import adapter.BaseViewHolder;
import binding.ItemBinding;

/**
 * Holder for view type 2; the adapter casts to this class.
 */
public final class ImageItemHolder extends BaseViewHolder {
    public final ItemBinding binding;

    public ImageItemHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
