package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters: a RecyclerView adapter whose rows are BaseViewHolders, created
 * for the list they are shown in.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Subclasses build their row here; the list passed in is the RecyclerView the row will be
     * shown in.
     */
    public abstract BaseViewHolder onCreateViewHolder(RecyclerView recyclerView);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds because RecyclerView asks its adapter for holders with itself as the
        // parent.
        return onCreateViewHolder((RecyclerView) parent);
    }

    /**
     * Redraws every row of the list.
     */
    public final void notifyChanged() {
        notifyDataSetChanged();
    }
}
