package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * Views of item_my_bouquets, one card of the My bouquets grid. BouquetAdapter looks the views up
 * when it creates a row.
 */
public final class ItemMyBouquetsBinding {
    public final RelativeLayout root;
    // Transparent cover of the card that takes the tap.
    public final ImageView btnClick;
    // The card's select mark, shown in selection mode.
    public final ImageView btnSelectMy;
    public final CardView flMy;
    // Dim cover of the card, shown in selection mode.
    public final ImageView imgBg;
    public final ImageView imgMy;

    /**
     * Only stores the views, with no lookup or null check, so the caller must pass the row's real
     * views.
     */
    public ItemMyBouquetsBinding(RelativeLayout root, ImageView btnClick, ImageView btnSelectMy, CardView flMy, ImageView imgBg, ImageView imgMy) {
        this.root = root;
        this.btnClick = btnClick;
        this.btnSelectMy = btnSelectMy;
        this.flMy = flMy;
        this.imgBg = imgBg;
        this.imgMy = imgMy;
    }
}
