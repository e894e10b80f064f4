package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBinding;

/**
 * Holder for view type 5 (the wrapper list); the adapter casts to this class.
 */
public final class DefaultItemHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public DefaultItemHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
