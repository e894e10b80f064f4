/*
 * An AppCompat text view that renders in DM Sans Medium from the app's assets, with one
 * constructor for creating it in code and one for layout inflation.
 */
package lantavan.flowerlanguage.flowerkeyandtheme.utilClass;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MediumTextView extends AppCompatTextView {


    public MediumTextView(Context context) {
        super(context, null);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "DMSans-Medium.ttf"));
    }


    public MediumTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "DMSans-Medium.ttf"));
    }
}
