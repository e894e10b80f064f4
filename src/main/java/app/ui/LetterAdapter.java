/*
 * Binds the letter items to item_letter rows. Each row decodes its flower picture from the item's
 * file path, shows the key and colours its card by whether its position equals selectedPosition.
 * The list is held by reference, so changes to it show only after a notify call.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import adapter.BaseAdapter;
import adapter.BaseViewHolder;

import views.BouquetItem;

import java.util.ArrayList;

/**
 * The letter list (recySticker): one row per typed key with its flower and character; the selected
 * row's card is highlighted. A row tap selects that key's flower (BouquetClickListener kind 3).
 */
public final class LetterAdapter extends BaseAdapter {
    public final CreateBouquetActivity activity;
    public final ArrayList<BouquetItem> items;
    /**
     * Position of the highlighted row; -1 means none.
     */
    public int selectedPosition = -1;

    public LetterAdapter(CreateBouquetActivity activity, ArrayList<BouquetItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Redraws every row, so the old highlighted card and the new one both get their colours; -1,
     * as the sticker close button passes, leaves no row highlighted.
     */
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_letter, parent, false);
        return new LetterHolder(view);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        LetterHolder holder = (LetterHolder) viewHolder;
        BouquetItem item = items.get(position);
        // A space has no flower, so its row shows no image.
        if (item.imagePath != null) {
            holder.imgLetter.setImageBitmap(BitmapFactory.decodeFile(item.imagePath));
        } else {
            // Holders are reused, so without clearing, a space row would keep the flower of the
            // row it was last bound to.
            holder.imgLetter.setImageBitmap(null);
        }
        holder.txtLetter.setText(item.key);
        // Both branches set a colour, so a recycled holder never keeps a stale highlight.
        if (position == selectedPosition) {
            holder.cardLetter.setCardBackgroundColor(activity.getColor(R.color.stSelect));
        } else {
            holder.cardLetter.setCardBackgroundColor(activity.getColor(R.color.stDeselect));
        }
        // The position is fixed when the row is bound, so taps carry new positions only after the
        // list is notified of a change.
        holder.itemView.setOnClickListener(new BouquetClickListener(this, position, 3));
    }

    /**
     * Row of item_letter.
     */
    public static final class LetterHolder extends BaseViewHolder {
        public final CardView cardLetter;
        public final ImageView imgLetter;
        public final TextView txtLetter;

        /**
         * The three views are looked up once here, so each bind reuses them.
         */
        public LetterHolder(View itemView) {
            super(itemView);
            cardLetter = itemView.findViewById(R.id.cardLetter);
            imgLetter = itemView.findViewById(R.id.imgLetter);
            txtLetter = itemView.findViewById(R.id.txtLetter);
        }
    }
}
