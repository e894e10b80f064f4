package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import helper.ViewFinder;

public final class BouquetAdapter extends BaseAdapter {
        public final MyFlowerBouquetsActivity activity;

        public BouquetAdapter(MyFlowerBouquetsActivity act) { this.activity = act; }

        @Override
        public final int getItemCount() { return activity.bouquetPaths.size();
        }

        @Override
        public final void onBindViewHolder(BaseViewHolder vh, int position) {

            BouquetViewHolder holder = (BouquetViewHolder) vh;
            // Glide loads each bouquet file into the holder's image asynchronously, by path.
            Glide.with(activity).load(activity.bouquetPaths.get(position)).into((ImageView) holder.binding.f);
            // Per-item select controls show only while activity's h layout is visible, and
            // activity's f image is toggled to the opposite state on every bind.
            if (((LinearLayout) activity.binding.h).getVisibility() == View.VISIBLE) {
                ((ImageView) holder.binding.c).setVisibility(View.VISIBLE);
                ((ImageView) holder.binding.e).setVisibility(View.VISIBLE);
                ((ImageView) activity.binding.f).setVisibility(View.GONE);
            } else {
                ((ImageView) holder.binding.c).setVisibility(View.GONE);
                ((ImageView) holder.binding.e).setVisibility(View.GONE);
                ((ImageView) activity.binding.f).setVisibility(View.VISIBLE);
            }
            ((ImageView) holder.binding.c).setImageResource(
                    activity.selectedItems.get(position)
                            ? R.drawable.item_select
                            : R.drawable.item_deselect
            );
            ((ImageView) holder.binding.b).setOnClickListener(new SelectionClickListener(
                    this, holder, position));
            ((ImageView) holder.binding.c).setOnClickListener(new BouquetClickListener(
                    this, position, 8));
        }

        @Override
        public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
            // The item is inflated with no parent, so layout params from the XML root are not
            // applied against the list.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bouquets,null , false);
            // id tracks the view being looked for, so the exception can name the first required
            // child that is missing.
            int id = R.id.btnClick;
            ImageView btnClick = (ImageView) ViewFinder.findChild(v, R.id.btnClick);
            if (btnClick != null) {
                id = R.id.btnSelectMy;
                ImageView btnSelectMy = (ImageView) ViewFinder.findChild(v, R.id.btnSelectMy);
                if (btnSelectMy != null) {
                    id = R.id.flMy;
                    CardView flMy = (CardView) ViewFinder.findChild(v, R.id.flMy);
                    if (flMy != null) {
                        id = R.id.imgBg;
                        ImageView imgBg = (ImageView) ViewFinder.findChild(v, R.id.imgBg);
                        if (imgBg != null) {
                            id = R.id.imgMy;
                            ImageView imgMy = (ImageView) ViewFinder.findChild(v, R.id.imgMy);
                            if (imgMy != null) {
                                RelativeLayout rlRoot = (RelativeLayout) v;
                                androidx.appcompat.widget.x_2 binding = new androidx.appcompat.widget.x_2(rlRoot, btnClick, btnSelectMy, flMy, imgBg, imgMy);

                                return new BouquetViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
            // Every child looked up above is required; a layout missing any of them fails here,
            // with its resource name, rather than binding with nulls.
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }
    }
