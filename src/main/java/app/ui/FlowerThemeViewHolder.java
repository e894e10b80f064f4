package app.ui;

import adapter.BaseViewHolder;

import databinding.ItemFlowerThemeBinding;

/**
 * Holds one flower theme row's views.
 */
public final class FlowerThemeViewHolder extends BaseViewHolder {
    public final ItemFlowerThemeBinding binding;

    /**
     * The binding's root is the item view. The binding is kept for binding the row.
     */
    public FlowerThemeViewHolder(ItemFlowerThemeBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
