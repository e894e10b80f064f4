package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import binding.ItemBinding;

/**
 * Holder for view type 1; the adapter casts to this class.
 */
public final class SelectableImageHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public SelectableImageHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
