/*
 * Shows one of six picker lists for the bouquet editor, chosen by the viewType fixed at
 * construction, so every row of an adapter uses the same layout and holder. Types 0, 1, 2 and 4
 * and the default each show an image loaded by Glide from a string in items, inside two nested
 * cards. Type 3 shows a text label drawn in a font file named by its string. onCreateViewHolder
 * builds the holder class that onBindViewHolder later casts to, so the two switches must stay
 * matched case by case. Binding highlights the row at selectedPosition and gives each row a
 * BouquetClickListener carrying the adapter, its position and a list code.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import java.util.ArrayList;

import adapter.BaseAdapter;
import adapter.BaseViewHolder;
import binding.ItemBinding;
import holder.ItemStyleBinding;
import util.BitmapUtils;
import util.ViewFinder;

public final class ThemeItemAdapter extends BaseAdapter {
    public final CreateBouquetActivity activity;
    /**
     * One string per row; getItemCount returns its size, so positions run from 0 to size minus
     * one.
     */
    public final ArrayList<String> items;
    /**
     * -1 matches no position, so no row is highlighted until a value of 0 or more is stored here.
     */
    public int selectedPosition = -1;
    /**
     * Selects the layout and holder: 0 BackgroundHolder, 1 BowHolder, 2 PotHolder, 3 StyleHolder,
     * 4 TagHolder, any other value WrapperHolder.
     */
    public final int viewType;

    public ThemeItemAdapter(CreateBouquetActivity activity, ArrayList items, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
    }

    @Override // adapter.BaseAdapter
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        // The switch reads the field, not a per-row type, so one adapter never mixes layouts.
        switch (this.viewType) {
            case 0: {
                // item_bg_image is inflated by hand, and each required child is checked before the
                // binding is built.
                View root = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_bg_image, null, false);
                // id is set before each lookup, so the exception below can name the first
                // view the layout lacks.
                int id = R.id.cardBgImg;
                CardView cardView = (CardView) ViewFinder.findChildViewById(root, R.id.cardBgImg);
                if (cardView != null) {
                    id = R.id.cardBgInner;
                    CardView cardView2 = (CardView) ViewFinder.findChildViewById(root, R.id.cardBgInner);
                    if (cardView2 != null) {
                        id = R.id.imageBg;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(root, R.id.imageBg);
                        if (imageView != null) {
                            // Cards are passed as cardBgImg then cardBgInner; in the tag case
                            // cardInner comes before cardTagSelect, and onBindViewHolder swaps
                            // which card it colours to match.
                            return new BackgroundHolder(new ItemBinding((RelativeLayout) root, cardView, cardView2, imageView, 0));
                        }
                    }
                }
                // id names the first missing view, e.g. imageBg when both cards were found.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            case 1:
                // Bow, pot and wrapper rows share ItemBinding.inflate; only the holder class
                // differs, and it must match the cast in onBindViewHolder or binding throws
                // ClassCastException.
                return new BowHolder(ItemBinding.inflate(LayoutInflater.from(recyclerView.getContext())));
            case 2:
                return new PotHolder(ItemBinding.inflate(LayoutInflater.from(recyclerView.getContext())));
            case 3: {
                View root = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_style, null, false);
                int id = R.id.cardStyleSelect;
                CardView cardView = (CardView) ViewFinder.findChildViewById(root, R.id.cardStyleSelect);
                if (cardView != null) {
                    id = R.id.txtStyle;
                    TextView textView = (TextView) ViewFinder.findChildViewById(root, R.id.txtStyle);
                    if (textView != null) {
                        // onBindViewHolder reads the TextView back from binding.third for the font
                        // and colour, and the CardView from binding.second as the click target.
                        return new StyleHolder(new ItemStyleBinding((RelativeLayout) root, cardView, textView, 26, 0));
                    }
                }
                // Same missing-view rule as above, naming cardStyleSelect or txtStyle.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            case 4: {
                View root = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_tag, null, false);
                int id = R.id.cardInner;
                CardView cardView = (CardView) ViewFinder.findChildViewById(root, R.id.cardInner);
                if (cardView != null) {
                    id = R.id.cardTagSelect;
                    CardView cardView2 = (CardView) ViewFinder.findChildViewById(root, R.id.cardTagSelect);
                    if (cardView2 != null) {
                        id = R.id.imageTag;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(root, R.id.imageTag);
                        if (imageView != null) {
                            // Here cardInner is passed before cardTagSelect, the order the tag
                            // bind branch relies on when it colours secondCard and sizes
                            // firstCard.
                            return new TagHolder(new ItemBinding((RelativeLayout) root, cardView, cardView2, imageView, 2));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            default:
                // Any viewType above 4, or below 0, lands here.
                return new WrapperHolder(ItemBinding.inflate(LayoutInflater.from(recyclerView.getContext())));
        }
    }

    @Override // adapter.BaseAdapter
    public final int getItemCount() {
        // Every branch returns the same size, so the row count never depends on viewType; an empty
        // list shows no rows.
        switch (this.viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override // adapter.BaseAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // Every branch sets both the selected and the unselected look, because recycled holders
        // keep the colours and margins of the row they last showed.
        switch (this.viewType) {
            case 0:
                // Glide ties the load to the activity's lifecycle, and into replaces any earlier
                // request still pending for that recycled ImageView.
                Glide.with(activity).load(items.get(position)).into(((BackgroundHolder) baseViewHolder).binding.image);
                // The selected row gets the itemSelect colour and 2 dp margins on the inner card;
                // any other row gets itemDeselect and 1 dp.
                if (position == this.selectedPosition) {
                    ItemBinding binding = ((BackgroundHolder) baseViewHolder).binding;
                    binding.firstCard.setCardBackgroundColor(activity.getColor(R.color.itemSelect));
                    // The cast needs the inner card's parent to be a FrameLayout, as CardView is;
                    // all four margins are set alike, so selecting a row takes every side from 1
                    // dp to 2 dp.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.secondCard.getLayoutParams();
                    layoutParams.bottomMargin = BitmapUtils.dpToPx(2);
                    layoutParams.leftMargin = BitmapUtils.dpToPx(2);
                    layoutParams.rightMargin = BitmapUtils.dpToPx(2);
                    layoutParams.topMargin = BitmapUtils.dpToPx(2);
                } else {
                    ItemBinding binding = ((BackgroundHolder) baseViewHolder).binding;
                    binding.firstCard.setCardBackgroundColor(activity.getColor(R.color.itemDeselect));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.secondCard.getLayoutParams();
                    layoutParams.bottomMargin = BitmapUtils.dpToPx(1);
                    layoutParams.leftMargin = BitmapUtils.dpToPx(1);
                    layoutParams.rightMargin = BitmapUtils.dpToPx(1);
                    layoutParams.topMargin = BitmapUtils.dpToPx(1);
                }
                ((BackgroundHolder) baseViewHolder).binding.firstCard.setOnClickListener(new BouquetClickListener(this, position, 0));
                // The listener is replaced on each bind so it carries this row's current position;
                // this list passes code 0.
                return;
            case 1:
                // Same pattern as type 0, with BowHolder casts and list code 1.
                Glide.with(activity).load(items.get(position)).into(((BowHolder) baseViewHolder).binding.image);
                if (position == this.selectedPosition) {
                    ItemBinding binding = ((BowHolder) baseViewHolder).binding;
                    binding.firstCard.setCardBackgroundColor(activity.getColor(R.color.itemSelect));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.secondCard.getLayoutParams();
                    layoutParams.bottomMargin = BitmapUtils.dpToPx(2);
                    layoutParams.leftMargin = BitmapUtils.dpToPx(2);
                    layoutParams.rightMargin = BitmapUtils.dpToPx(2);
                    layoutParams.topMargin = BitmapUtils.dpToPx(2);
                } else {
                    ItemBinding binding = ((BowHolder) baseViewHolder).binding;
                    binding.firstCard.setCardBackgroundColor(activity.getColor(R.color.itemDeselect));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.secondCard.getLayoutParams();
                    layoutParams.bottomMargin = BitmapUtils.dpToPx(1);
                    layoutParams.leftMargin = BitmapUtils.dpToPx(1);
                    layoutParams.rightMargin = BitmapUtils.dpToPx(1);
                    layoutParams.topMargin = BitmapUtils.dpToPx(1);
                }
                ((BowHolder) baseViewHolder).binding.firstCard.setOnClickListener(new BouquetClickListener(this, position, 1));
                return;
            case 2:
                // Same pattern again for PotHolder, with list code 2.
                Glide.with(activity).load(items.get(position)).into(((PotHolder) baseViewHolder).binding.image);
                if (position == this.selectedPosition) {
                    ItemBinding binding = ((PotHolder) baseViewHolder).binding;
                    binding.firstCard.setCardBackgroundColor(activity.getColor(R.color.itemSelect));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.secondCard.getLayoutParams();
                    layoutParams.bottomMargin = BitmapUtils.dpToPx(2);
                    layoutParams.leftMargin = BitmapUtils.dpToPx(2);
                    layoutParams.rightMargin = BitmapUtils.dpToPx(2);
                    layoutParams.topMargin = BitmapUtils.dpToPx(2);
                } else {
                    ItemBinding binding = ((PotHolder) baseViewHolder).binding;
                    binding.firstCard.setCardBackgroundColor(activity.getColor(R.color.itemDeselect));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.secondCard.getLayoutParams();
                    layoutParams.bottomMargin = BitmapUtils.dpToPx(1);
                    layoutParams.leftMargin = BitmapUtils.dpToPx(1);
                    layoutParams.rightMargin = BitmapUtils.dpToPx(1);
                    layoutParams.topMargin = BitmapUtils.dpToPx(1);
                }
                ((PotHolder) baseViewHolder).binding.firstCard.setOnClickListener(new BouquetClickListener(this, position, 2));
                return;
            // Style rows pass list code 4 to their listener, so codes stop matching viewType from
            // here on; tag rows use 5 and wrapper rows 6.
            case 3:
                // The string is read as a font file path; a file that cannot be loaded is printed
                // and skipped, leaving the label's existing typeface.
                try {
                    ((TextView) ((StyleHolder) baseViewHolder).binding.third).setTypeface(Typeface.createFromFile(items.get(position)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Style rows show selection by text colour only: font_select_color when selected,
                // black otherwise.
                if (position == this.selectedPosition) {
                    ItemStyleBinding binding = ((StyleHolder) baseViewHolder).binding;
                    ((TextView) binding.third).setTextColor(activity.getColor(R.color.font_select_color));
                } else {
                    ItemStyleBinding binding = ((StyleHolder) baseViewHolder).binding;
                    ((TextView) binding.third).setTextColor(activity.getColor(R.color.black));
                }
                ((CardView) ((StyleHolder) baseViewHolder).binding.second).setOnClickListener(new BouquetClickListener(this, position, 4));
                return;
            case 4:
                // Tag rows reverse the card roles: secondCard takes the colour and the click
                // listener, and firstCard takes the margins.
                Glide.with(activity).load(items.get(position)).into(((TagHolder) baseViewHolder).binding.image);
                if (position == this.selectedPosition) {
                    ItemBinding binding = ((TagHolder) baseViewHolder).binding;
                    binding.secondCard.setCardBackgroundColor(activity.getColor(R.color.itemSelect));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.firstCard.getLayoutParams();
                    layoutParams.bottomMargin = BitmapUtils.dpToPx(2);
                    layoutParams.leftMargin = BitmapUtils.dpToPx(2);
                    layoutParams.rightMargin = BitmapUtils.dpToPx(2);
                    layoutParams.topMargin = BitmapUtils.dpToPx(2);
                } else {
                    ItemBinding binding = ((TagHolder) baseViewHolder).binding;
                    binding.secondCard.setCardBackgroundColor(activity.getColor(R.color.itemDeselect));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.firstCard.getLayoutParams();
                    layoutParams.bottomMargin = BitmapUtils.dpToPx(1);
                    layoutParams.leftMargin = BitmapUtils.dpToPx(1);
                    layoutParams.rightMargin = BitmapUtils.dpToPx(1);
                    layoutParams.topMargin = BitmapUtils.dpToPx(1);
                }
                ((TagHolder) baseViewHolder).binding.secondCard.setOnClickListener(new BouquetClickListener(this, position, 5));
                return;
            default:
                // Wrapper rows follow the type 0 pattern with list code 6.
                Glide.with(activity).load(items.get(position)).into(((WrapperHolder) baseViewHolder).binding.image);
                if (position == this.selectedPosition) {
                    ItemBinding binding = ((WrapperHolder) baseViewHolder).binding;
                    binding.firstCard.setCardBackgroundColor(activity.getColor(R.color.itemSelect));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.secondCard.getLayoutParams();
                    layoutParams.bottomMargin = BitmapUtils.dpToPx(2);
                    layoutParams.leftMargin = BitmapUtils.dpToPx(2);
                    layoutParams.rightMargin = BitmapUtils.dpToPx(2);
                    layoutParams.topMargin = BitmapUtils.dpToPx(2);
                } else {
                    ItemBinding binding = ((WrapperHolder) baseViewHolder).binding;
                    binding.firstCard.setCardBackgroundColor(activity.getColor(R.color.itemDeselect));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.secondCard.getLayoutParams();
                    layoutParams.bottomMargin = BitmapUtils.dpToPx(1);
                    layoutParams.leftMargin = BitmapUtils.dpToPx(1);
                    layoutParams.rightMargin = BitmapUtils.dpToPx(1);
                    layoutParams.topMargin = BitmapUtils.dpToPx(1);
                }
                ((WrapperHolder) baseViewHolder).binding.firstCard.setOnClickListener(new BouquetClickListener(this, position, 6));
                return;
        }
    }
}
