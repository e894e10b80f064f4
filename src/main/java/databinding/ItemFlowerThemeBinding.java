package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.RegularTextView;

/**
 * Views of one item_flower_theme row: the picture (imgTheme), the row (rlTheme) and the name
 * (txtNameTheme).
 */
public final class ItemFlowerThemeBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final RelativeLayout layoutView;
    public final RegularTextView textView;

    public ItemFlowerThemeBinding(ConstraintLayout root, ImageView imgTheme, RelativeLayout rlTheme, RegularTextView txtNameTheme) {
        this.root = root;
        this.imageView = imgTheme;
        this.layoutView = rlTheme;
        this.textView = txtNameTheme;
    }
}
