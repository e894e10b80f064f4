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

/**
 * One adapter serves several pickers; viewType, fixed at construction, picks the row layout,
 * holder class and bind logic, so every switch below must keep the same cases in step.
 */
public final class ThemeItemAdapter extends BaseAdapter {
    public final CreateBouquetActivity activity;
    public final ArrayList<String> items;
    /**
     * Index of the highlighted row; -1 means none, since no bound position can equal it.
     */
    public int selectedPosition = -1;
    public final int viewType;

    public ThemeItemAdapter(CreateBouquetActivity createBouquetActivity, ArrayList arrayList, int i) {
        this.viewType = i;
        this.activity = createBouquetActivity;
        this.items = arrayList;
    }

    @Override // adapter.BaseAdapter
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        // Each case must return the holder class that onBindViewHolder casts to for the same
        // viewType, or binding throws ClassCastException.
        switch (this.viewType) {
            case 0: {
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_bg_image, null, false);
                // The id being looked up is kept in i so the exception below can name the first
                // view the layout lacks.
                int i = R.id.cardBgImg;
                CardView cardView = (CardView) ViewFinder.findChildViewById(inflate, R.id.cardBgImg);
                if (cardView != null) {
                    i = R.id.cardBgInner;
                    CardView cardView2 = (CardView) ViewFinder.findChildViewById(inflate, R.id.cardBgInner);
                    if (cardView2 != null) {
                        i = R.id.imageBg;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imageBg);
                        if (imageView != null) {
                            return new ItemViewHolder(new ItemBinding((RelativeLayout) inflate, cardView, cardView2, imageView, 0));
                        }
                    }
                }
                // Reached only when a required child is absent from item_bg_image; the message
                // names that resource id.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            case 1:
                return new SelectableImageHolder(ItemBinding.inflate(LayoutInflater.from(recyclerView.getContext())));
            case 2:
                return new ImageItemHolder(ItemBinding.inflate(LayoutInflater.from(recyclerView.getContext())));
            case 3: {
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_style, null, false);
                int i = R.id.cardStyleSelect;
                CardView cardView = (CardView) ViewFinder.findChildViewById(inflate, R.id.cardStyleSelect);
                if (cardView != null) {
                    i = R.id.txtStyle;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtStyle);
                    if (textView != null) {
                        // The last two arguments are passed as given; only the layout root, the
                        // card and the text view come from the inflated view.
                        return new StyleHolder(new ItemStyleBinding((RelativeLayout) inflate, cardView, textView, 26, 0));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            case 4: {
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_tag, null, false);
                int i = R.id.cardInner;
                CardView cardView = (CardView) ViewFinder.findChildViewById(inflate, R.id.cardInner);
                if (cardView != null) {
                    i = R.id.cardTagSelect;
                    CardView cardView2 = (CardView) ViewFinder.findChildViewById(inflate, R.id.cardTagSelect);
                    if (cardView2 != null) {
                        i = R.id.imageTag;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imageTag);
                        if (imageView != null) {
                            // The last argument differs from case 0 (2 here, 0 there); the views
                            // map into the same ItemBinding fields in a different order, which is
                            // why case 4 below colours secondCard and resizes firstCard.
                            return new TagHolder(new ItemBinding((RelativeLayout) inflate, cardView, cardView2, imageView, 2));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            default:
                return new DefaultItemHolder(ItemBinding.inflate(LayoutInflater.from(recyclerView.getContext())));
        }
    }

    @Override // adapter.BaseAdapter
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        switch (this.viewType) {
            case 0:
                return arrayList.size();
            case 1:
                return arrayList.size();
            case 2:
                return arrayList.size();
            case 3:
                return arrayList.size();
            case 4:
                return arrayList.size();
            default:
                return arrayList.size();
        }
    }

    @Override // adapter.BaseAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        ArrayList arrayList = this.items;
        CreateBouquetActivity createBouquetActivity = this.activity;
        switch (this.viewType) {
            case 0:
                // Glide loads asynchronously, so a recycled row may show its old image until the
                // new load lands.
                Glide.with(createBouquetActivity).load((String) arrayList.get(i)).into(((ItemViewHolder) baseViewHolder).binding.image);
                // Selected rows get the select colour and a 2dp inset of the inner card; others
                // get the deselect colour and 1dp. Both branches set all four margins, so a
                // recycled row never keeps a previous row's inset.
                if (i == this.selectedPosition) {
                    ItemBinding itemBinding = ((ItemViewHolder) baseViewHolder).binding;
                    itemBinding.firstCard.setCardBackgroundColor(createBouquetActivity.getColor(R.color.itemSelect));
                    // The margins change the existing LayoutParams object in place without
                    // setLayoutParams, so a new value is applied only when layout runs for this
                    // row.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemBinding.secondCard.getLayoutParams();
                    layoutParams.bottomMargin = BitmapUtils.dpToPx(2);
                    layoutParams.leftMargin = BitmapUtils.dpToPx(2);
                    layoutParams.rightMargin = BitmapUtils.dpToPx(2);
                    layoutParams.topMargin = BitmapUtils.dpToPx(2);
                } else {
                    ItemBinding itemBinding2 = ((ItemViewHolder) baseViewHolder).binding;
                    itemBinding2.firstCard.setCardBackgroundColor(createBouquetActivity.getColor(R.color.itemDeselect));
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) itemBinding2.secondCard.getLayoutParams();
                    layoutParams2.bottomMargin = BitmapUtils.dpToPx(1);
                    layoutParams2.leftMargin = BitmapUtils.dpToPx(1);
                    layoutParams2.rightMargin = BitmapUtils.dpToPx(1);
                    layoutParams2.topMargin = BitmapUtils.dpToPx(1);
                }
                ((ItemViewHolder) baseViewHolder).binding.firstCard.setOnClickListener(new BouquetClickListener(this, i, 0));
                return;
            case 1:
                Glide.with(createBouquetActivity).load((String) arrayList.get(i)).into(((SelectableImageHolder) baseViewHolder).binding.image);
                if (i == this.selectedPosition) {
                    ItemBinding itemBinding3 = ((SelectableImageHolder) baseViewHolder).binding;
                    itemBinding3.firstCard.setCardBackgroundColor(createBouquetActivity.getColor(R.color.itemSelect));
                    FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) itemBinding3.secondCard.getLayoutParams();
                    layoutParams3.bottomMargin = BitmapUtils.dpToPx(2);
                    layoutParams3.leftMargin = BitmapUtils.dpToPx(2);
                    layoutParams3.rightMargin = BitmapUtils.dpToPx(2);
                    layoutParams3.topMargin = BitmapUtils.dpToPx(2);
                } else {
                    ItemBinding itemBinding4 = ((SelectableImageHolder) baseViewHolder).binding;
                    itemBinding4.firstCard.setCardBackgroundColor(createBouquetActivity.getColor(R.color.itemDeselect));
                    FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) itemBinding4.secondCard.getLayoutParams();
                    layoutParams4.bottomMargin = BitmapUtils.dpToPx(1);
                    layoutParams4.leftMargin = BitmapUtils.dpToPx(1);
                    layoutParams4.rightMargin = BitmapUtils.dpToPx(1);
                    layoutParams4.topMargin = BitmapUtils.dpToPx(1);
                }
                ((SelectableImageHolder) baseViewHolder).binding.firstCard.setOnClickListener(new BouquetClickListener(this, i, 1));
                return;
            case 2:
                Glide.with(createBouquetActivity).load((String) arrayList.get(i)).into(((ImageItemHolder) baseViewHolder).binding.image);
                if (i == this.selectedPosition) {
                    ItemBinding itemBinding5 = ((ImageItemHolder) baseViewHolder).binding;
                    itemBinding5.firstCard.setCardBackgroundColor(createBouquetActivity.getColor(R.color.itemSelect));
                    FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) itemBinding5.secondCard.getLayoutParams();
                    layoutParams5.bottomMargin = BitmapUtils.dpToPx(2);
                    layoutParams5.leftMargin = BitmapUtils.dpToPx(2);
                    layoutParams5.rightMargin = BitmapUtils.dpToPx(2);
                    layoutParams5.topMargin = BitmapUtils.dpToPx(2);
                } else {
                    ItemBinding itemBinding6 = ((ImageItemHolder) baseViewHolder).binding;
                    itemBinding6.firstCard.setCardBackgroundColor(createBouquetActivity.getColor(R.color.itemDeselect));
                    FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) itemBinding6.secondCard.getLayoutParams();
                    layoutParams6.bottomMargin = BitmapUtils.dpToPx(1);
                    layoutParams6.leftMargin = BitmapUtils.dpToPx(1);
                    layoutParams6.rightMargin = BitmapUtils.dpToPx(1);
                    layoutParams6.topMargin = BitmapUtils.dpToPx(1);
                }
                ((ImageItemHolder) baseViewHolder).binding.firstCard.setOnClickListener(new BouquetClickListener(this, i, 2));
                return;
            case 3:
                // A missing or unreadable font file is logged and the row keeps its current
                // typeface; on a recycled row that may be the previous font.
                try {
                    ((TextView) ((StyleHolder) baseViewHolder).binding.third).setTypeface(Typeface.createFromFile((String) arrayList.get(i)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (i == this.selectedPosition) {
                    ItemStyleBinding itemStyleBinding = ((StyleHolder) baseViewHolder).binding;
                    ((TextView) itemStyleBinding.third).setTextColor(createBouquetActivity.getColor(R.color.font_select_color));
                } else {
                    ItemStyleBinding itemStyleBinding2 = ((StyleHolder) baseViewHolder).binding;
                    ((TextView) itemStyleBinding2.third).setTextColor(createBouquetActivity.getColor(R.color.black));
                }
                ((CardView) ((StyleHolder) baseViewHolder).binding.second).setOnClickListener(new BouquetClickListener(this, i, 4));
                return;
            case 4:
                Glide.with(createBouquetActivity).load((String) arrayList.get(i)).into(((TagHolder) baseViewHolder).binding.image);
                // Tag rows swap the card roles: secondCard gets the colour and firstCard gets the
                // margins.
                if (i == this.selectedPosition) {
                    ItemBinding itemBinding7 = ((TagHolder) baseViewHolder).binding;
                    itemBinding7.secondCard.setCardBackgroundColor(createBouquetActivity.getColor(R.color.itemSelect));
                    FrameLayout.LayoutParams layoutParams7 = (FrameLayout.LayoutParams) itemBinding7.firstCard.getLayoutParams();
                    layoutParams7.bottomMargin = BitmapUtils.dpToPx(2);
                    layoutParams7.leftMargin = BitmapUtils.dpToPx(2);
                    layoutParams7.rightMargin = BitmapUtils.dpToPx(2);
                    layoutParams7.topMargin = BitmapUtils.dpToPx(2);
                } else {
                    ItemBinding itemBinding8 = ((TagHolder) baseViewHolder).binding;
                    itemBinding8.secondCard.setCardBackgroundColor(createBouquetActivity.getColor(R.color.itemDeselect));
                    FrameLayout.LayoutParams layoutParams8 = (FrameLayout.LayoutParams) itemBinding8.firstCard.getLayoutParams();
                    layoutParams8.bottomMargin = BitmapUtils.dpToPx(1);
                    layoutParams8.leftMargin = BitmapUtils.dpToPx(1);
                    layoutParams8.rightMargin = BitmapUtils.dpToPx(1);
                    layoutParams8.topMargin = BitmapUtils.dpToPx(1);
                }
                ((TagHolder) baseViewHolder).binding.secondCard.setOnClickListener(new BouquetClickListener(this, i, 5));
                return;
            default:
                Glide.with(createBouquetActivity).load((String) arrayList.get(i)).into(((DefaultItemHolder) baseViewHolder).binding.image);
                if (i == this.selectedPosition) {
                    ItemBinding itemBinding9 = ((DefaultItemHolder) baseViewHolder).binding;
                    itemBinding9.firstCard.setCardBackgroundColor(createBouquetActivity.getColor(R.color.itemSelect));
                    FrameLayout.LayoutParams layoutParams9 = (FrameLayout.LayoutParams) itemBinding9.secondCard.getLayoutParams();
                    layoutParams9.bottomMargin = BitmapUtils.dpToPx(2);
                    layoutParams9.leftMargin = BitmapUtils.dpToPx(2);
                    layoutParams9.rightMargin = BitmapUtils.dpToPx(2);
                    layoutParams9.topMargin = BitmapUtils.dpToPx(2);
                } else {
                    ItemBinding itemBinding10 = ((DefaultItemHolder) baseViewHolder).binding;
                    itemBinding10.firstCard.setCardBackgroundColor(createBouquetActivity.getColor(R.color.itemDeselect));
                    FrameLayout.LayoutParams layoutParams10 = (FrameLayout.LayoutParams) itemBinding10.secondCard.getLayoutParams();
                    layoutParams10.bottomMargin = BitmapUtils.dpToPx(1);
                    layoutParams10.leftMargin = BitmapUtils.dpToPx(1);
                    layoutParams10.rightMargin = BitmapUtils.dpToPx(1);
                    layoutParams10.topMargin = BitmapUtils.dpToPx(1);
                }
                ((DefaultItemHolder) baseViewHolder).binding.firstCard.setOnClickListener(new BouquetClickListener(this, i, 6));
                return;
        }
    }
}
