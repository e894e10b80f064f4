/*
 * Shows the activity's saved bouquet images in a RecyclerView grid and lets the user mark them for
 * selection. The row count comes from activity.imagePaths, while the selection state lives in the
 * activity's selectedFlags and selection bar, so every bind reads that shared state rather than
 * anything stored in the row. Tapping a row's select button goes through BouquetClickListener with
 * kind 8, which flips the flag, updates the activity's count and calls notifyChanged on this
 * adapter.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import binding.ItemMyBouquetsBinding;

import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import adapter.BaseAdapter;
import adapter.BaseViewHolder;

import util.ViewFinder;

public final class BouquetAdapter extends BaseAdapter {
        /**
         * Owning activity; its imagePaths, selectedFlags and binding are read on every bind, so
         * they must be ready before the list is shown.
         */
        public final MyFlowerBouquetsActivity activity;

        public BouquetAdapter(MyFlowerBouquetsActivity act) { this.activity = act; }

        /**
         * The count follows imagePaths only, so selectedFlags must hold an entry for every index
         * below this size or the flag lookup in onBindViewHolder fails.
         */
        @Override
        public final int getItemCount() { return activity.imagePaths.size();
        }

        @Override
        public final void onBindViewHolder(BaseViewHolder vh, int position) {

            // The cast holds because onCreateViewHolder below returns only BouquetViewHolder
            // instances and otherwise throws.
            BouquetViewHolder holder = (BouquetViewHolder) vh;
            Glide.with(activity).load(activity.imagePaths.get(position)).into(holder.binding.imgMy);
            // Per-item select controls show only while the selection bar is visible, and the
            // edit image is toggled to the opposite state on every bind.
            if (activity.binding.selectionLayout.getVisibility() == View.VISIBLE) {
                holder.binding.btnSelectMy.setVisibility(View.VISIBLE);
                holder.binding.imgBg.setVisibility(View.VISIBLE);
                activity.binding.editImage.setVisibility(View.GONE);
            } else {
                holder.binding.btnSelectMy.setVisibility(View.GONE);
                holder.binding.imgBg.setVisibility(View.GONE);
                activity.binding.editImage.setVisibility(View.VISIBLE);
            }
            // The icon reflects the flag at this position: item_select when true, item_deselect
            // when false.
            holder.binding.btnSelectMy.setImageResource(
                    activity.selectedFlags.get(position)
                            ? R.drawable.item_select
                            : R.drawable.item_deselect
            );
            // Listeners are replaced on each bind with new ones that capture the current position,
            // so a recycled holder does not act on the index of the row it showed before.
            holder.binding.btnClick.setOnClickListener(new SelectionClickListener(
                    this, holder, position));
            // Kind 8 matches no explicit case in BouquetClickListener, so it falls into the
            // default branch that toggles selectedFlags for this position.
            holder.binding.btnSelectMy.setOnClickListener(new BouquetClickListener(
                    this, position, 8));
        }

        @Override
        public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
            // Inflated with a null parent and no attach, so the layout_ attributes on the root of
            // item_my_bouquets are not resolved against a parent here.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bouquets,null , false);
            // id always holds the view currently being looked up, so when a lookup returns null
            // the exception below names that view; for example, if btnClick is found but
            // btnSelectMy is missing, id is R.id.btnSelectMy.
            int id = R.id.btnClick;
            ImageView btnClick = (ImageView) ViewFinder.findChildViewById(v, R.id.btnClick);
            if (btnClick != null) {
                id = R.id.btnSelectMy;
                ImageView btnSelectMy = (ImageView) ViewFinder.findChildViewById(v, R.id.btnSelectMy);
                if (btnSelectMy != null) {
                    id = R.id.flMy;
                    CardView flMy = (CardView) ViewFinder.findChildViewById(v, R.id.flMy);
                    if (flMy != null) {
                        id = R.id.imgBg;
                        ImageView imgBg = (ImageView) ViewFinder.findChildViewById(v, R.id.imgBg);
                        if (imgBg != null) {
                            id = R.id.imgMy;
                            ImageView imgMy = (ImageView) ViewFinder.findChildViewById(v, R.id.imgMy);
                            if (imgMy != null) {
                                // The root of item_my_bouquets must be a RelativeLayout, otherwise
                                // this cast throws ClassCastException.
                                RelativeLayout rlRoot = (RelativeLayout) v;
                                ItemMyBouquetsBinding binding = new ItemMyBouquetsBinding(rlRoot, btnClick, btnSelectMy, flMy, imgBg, imgMy);

                                return new BouquetViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
            // Reached only when one of the five lookups returned null; the first missing view
            // stops the chain and is the one named.
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }
    }
