package app.ui;

import adapter.BaseViewHolder;

import binding.ItemBinding;

/**
 * Holder for view type 4 (item_tag, the tag backgrounds); the adapter casts to this class.
 */
public final class TagHolder extends BaseViewHolder {
    public final ItemBinding binding;

    /**
     * The binding's root is the item view. The binding is kept for binding the row.
     */
    public TagHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
