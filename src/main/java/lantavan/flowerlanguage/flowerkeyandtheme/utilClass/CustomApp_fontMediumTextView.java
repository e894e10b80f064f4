/*
 * A plain framework TextView that, when inflated from a layout, draws its text in the DM Sans
 * Medium font loaded from the app's assets.
 */
package lantavan.flowerlanguage.flowerkeyandtheme.utilClass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Lint flags plain TextView subclasses in AppCompat apps; the suppression keeps this one on the
 * framework class.
 */
@SuppressLint("AppCompatCustomView")
public class CustomApp_fontMediumTextView extends TextView {
    public CustomApp_fontMediumTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "DMSans-Medium.ttf"));
    }
}
