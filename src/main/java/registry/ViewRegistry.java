package registry;

import app.ui.BouquetControlListener;
import app.ui.BouquetItemListener;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.CustomImageTextView;

/**
 * Wires the editor's typing keys: the index is the case of the listener that types the key.
 */
public final class ViewRegistry {

    /**
     * The index must match a case of BouquetControlListener here, and of BouquetItemListener in
     * bindView.
     */
    public static void bindTextView(CreateBouquetActivity activity, int index, CustomImageTextView view) {
        view.setOnClickListener(new BouquetControlListener(activity, index));
    }

    public static void bindView(CreateBouquetActivity activity, int index, CustomImageTextView view) {
        view.setOnClickListener(new BouquetItemListener(activity, index));
    }
}
