/*
 * Inflates the My bouquets layout without a parent, checks that each required child view exists
 * and keeps them as fields for the activity. The checks run in order inside a labelled block: each
 * miss breaks out to one shared throw, while success returns from inside the block, so reaching
 * the throw always means a view was missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantavan.flowerlanguage.flowerkeyandtheme.R;

import util.ViewFinder;

/**
 * Views of activity_my_flower_bouquets. The field names are the layout ids.
 */
public final class ActivityMyFlowerBouquetsBinding {
    /**
     * Each field is set once in the constructor, and none is null when the object is built through
     * inflate.
     */
    public final LinearLayout rootMy;
    public final TextView btnBackMy;
    public final ImageView editImage;
    public final LinearLayout selectionLayout;
    public final TextView txtCountMy;
    public final ImageView selectImage;
    public final TextView btnDeleteMy;
    public final ImageView cancelImage;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyLayout;

    /**
     * Takes views that inflate has already found; it does no null checks itself, so a direct
     * caller must pass views that exist.
     */
    public ActivityMyFlowerBouquetsBinding(LinearLayout rootMy, TextView btnBackMy, ImageView editImage, LinearLayout selectionLayout, TextView txtCountMy, ImageView selectImage, TextView btnDeleteMy, ImageView cancelImage, RecyclerView recyclerView, RelativeLayout emptyLayout) {
        this.rootMy = rootMy;
        this.btnBackMy = btnBackMy;
        this.editImage = editImage;
        this.selectionLayout = selectionLayout;
        this.txtCountMy = txtCountMy;
        this.selectImage = selectImage;
        this.btnDeleteMy = btnDeleteMy;
        this.cancelImage = cancelImage;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    public static ActivityMyFlowerBouquetsBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root view, unattached, so
        // the caller must set it as content itself.
        View rootView = inflater.inflate(R.layout.activity_my_flower_bouquets, null, false);
        // id tracks the view being looked for, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.btnBackMy;
            TextView btnBackMy = ViewFinder.findChildViewById(rootView, id);
            if (btnBackMy == null) {
                break missingId;
            }
            id = R.id.editImage;
            ImageView editImage = ViewFinder.findChildViewById(rootView, id);
            if (editImage == null) {
                break missingId;
            }
            id = R.id.selectionLayout;
            LinearLayout selectionLayout = ViewFinder.findChildViewById(rootView, id);
            if (selectionLayout == null) {
                break missingId;
            }
            id = R.id.txtCountMy;
            TextView txtCountMy = ViewFinder.findChildViewById(rootView, id);
            if (txtCountMy == null) {
                break missingId;
            }
            id = R.id.selectImage;
            ImageView selectImage = ViewFinder.findChildViewById(rootView, id);
            if (selectImage == null) {
                break missingId;
            }
            id = R.id.btnDeleteMy;
            TextView btnDeleteMy = ViewFinder.findChildViewById(rootView, id);
            if (btnDeleteMy == null) {
                break missingId;
            }
            id = R.id.cancelImage;
            ImageView cancelImage = ViewFinder.findChildViewById(rootView, id);
            if (cancelImage == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            // The list is checked like the others; if recyclerView is missing, inflate fails here
            // before emptyLayout is tried.
            RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.emptyLayout;
            RelativeLayout emptyLayout = ViewFinder.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the layout's top view must be one; rootMy needs
            // no lookup because it is the root itself.
            return new ActivityMyFlowerBouquetsBinding((LinearLayout) rootView, btnBackMy, editImage, selectionLayout, txtCountMy, selectImage, btnDeleteMy, cancelImage, recyclerView, emptyLayout);
        }
        // getResourceName turns the tracked id into its resource name, so the message names the
        // missing view instead of giving a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
