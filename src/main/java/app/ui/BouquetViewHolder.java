package app.ui;

import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import recycler.BaseViewHolder;

import util.BitmapUtils;

public final class BouquetViewHolder extends BaseViewHolder {
        public final androidx.appcompat.widget.x_2 binding;

        public BouquetViewHolder(BouquetAdapter outer, androidx.appcompat.widget.x_2 binding) {
            super((RelativeLayout) binding.a);
            this.binding = binding;

            // Cards take half the screen width minus 8dp, and a height 1.5 times that; on a 1080px
            // screen at 8px for 8dp, width 532 gives height 798.
            int screenWidth = outer.activity.getResources().getDisplayMetrics().widthPixels;
            int itemWidth = (screenWidth / 2) - BitmapUtils.dpToPx(8);
            ((CardView) binding.d).getLayoutParams().height = (int) (itemWidth * 1.5);

        }
    }
