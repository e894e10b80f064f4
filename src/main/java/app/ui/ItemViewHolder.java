package app.ui;

import binding.ItemBinding;

import adapter.BaseViewHolder;

/**
 * Holds the generated binding for an item layout, with its root as the item view.
 */
public final class ItemViewHolder extends BaseViewHolder {
    public final ItemBinding binding;

    public ItemViewHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
