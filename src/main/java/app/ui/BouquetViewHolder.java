/*
 * Sizes each saved-bouquet row from the screen width: half the width minus 8dp, times 1.5, becomes
 * the height of flMy.
 */
package app.ui;

import adapter.BaseViewHolder;

import binding.ItemMyBouquetsBinding;

import util.BitmapUtils;

public final class BouquetViewHolder extends BaseViewHolder {
        public final ItemMyBouquetsBinding binding;

        public BouquetViewHolder(BouquetAdapter adapter, ItemMyBouquetsBinding binding) {
            super(binding.root);
            this.binding = binding;

            // Example: a 1080 px wide screen with dpToPx(8) equal to 24 gives itemWidth 516 and a
            // height of (int) 774.0 = 774; the width is left as the layout defines it.
            int screenWidth = adapter.activity.getResources().getDisplayMetrics().widthPixels;
            int itemWidth = (screenWidth / 2) - BitmapUtils.dpToPx(8);
            binding.flMy.getLayoutParams().height = (int) (itemWidth * 1.5);

        }
    }
