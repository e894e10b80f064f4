package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBinding;

/**
 * Holder for view type 4 (item_tag, the tag backgrounds); the adapter casts to this class.
 */
public final class TagHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public TagHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
