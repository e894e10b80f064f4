package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import binding.ItemBinding;

/**
 * Holder for view type 2; the adapter casts to this class.
 */
public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ImageItemHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
