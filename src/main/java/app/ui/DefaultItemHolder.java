package app.ui;

import adapter.BaseViewHolder;

import binding.ItemBinding;

/**
 * Holder for view type 5 (the wrapper list); the adapter casts to this class.
 */
public final class DefaultItemHolder extends BaseViewHolder {
    public final ItemBinding binding;

    public DefaultItemHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
