package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemFlowerThemeBinding;

/**
 * Holds one flower theme row's views.
 */
public final class FlowerThemeViewHolder extends RecyclerView.ViewHolder {
    public final ItemFlowerThemeBinding binding;

    public FlowerThemeViewHolder(ItemFlowerThemeBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
