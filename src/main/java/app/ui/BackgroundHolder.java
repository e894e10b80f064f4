/*
 * Wraps an ItemBinding as a view holder whose item view is the binding's root, keeping the binding
 * for later use.
 */
package app.ui;

import binding.ItemBinding;

import adapter.BaseViewHolder;

public final class BackgroundHolder extends BaseViewHolder {
    public final ItemBinding binding;

    public BackgroundHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
