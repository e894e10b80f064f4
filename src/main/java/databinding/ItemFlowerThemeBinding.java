package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.RegularTextView;

/**
 * Views of one item_flower_theme row: the picture (imgTheme), the row (rlTheme) and the name
 * (txtNameTheme). The field names are the layout ids.
 */
public final class ItemFlowerThemeBinding {
    public final ConstraintLayout root;
    public final ImageView imgTheme;
    public final RelativeLayout rlTheme;
    public final RegularTextView txtNameTheme;

    /**
     * Only stores the views, with no lookup or null check. Unlike the other row bindings, the root
     * is a ConstraintLayout.
     */
    public ItemFlowerThemeBinding(ConstraintLayout root, ImageView imgTheme, RelativeLayout rlTheme, RegularTextView txtNameTheme) {
        this.root = root;
        this.imgTheme = imgTheme;
        this.rlTheme = rlTheme;
        this.txtNameTheme = txtNameTheme;
    }
}
