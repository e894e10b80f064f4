package app.ui;

import adapter.BaseViewHolder;

import binding.ItemBinding;

/**
 * Holder for view type 5 (the wrapper list); the adapter casts to this class.
 */
public final class WrapperHolder extends BaseViewHolder {
    public final ItemBinding binding;

    /**
     * The binding's root is the item view. The binding is kept for binding the row.
     */
    public WrapperHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
