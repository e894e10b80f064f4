/*
 * Holds one bow list row and keeps its ItemBinding so the adapter can bind the row's image and
 * cards.
 */
package app.ui;

import adapter.BaseViewHolder;
import binding.ItemBinding;

public final class BowHolder extends BaseViewHolder {
    public final ItemBinding binding;

    public BowHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
