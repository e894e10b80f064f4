/*
 * Row holder keeping an ItemBinding, whose root becomes the RecyclerView item view.
 */
package app.ui;

import adapter.BaseViewHolder;
import binding.ItemBinding;

public final class PotHolder extends BaseViewHolder {
    public final ItemBinding binding;

    public PotHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
