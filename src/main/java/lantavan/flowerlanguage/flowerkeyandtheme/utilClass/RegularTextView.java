/*
 * An AppCompat text view that applies DM Sans Regular from the app's assets whenever it is
 * inflated from a layout with attributes.
 */
package lantavan.flowerlanguage.flowerkeyandtheme.utilClass;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RegularTextView extends androidx.appcompat.widget.AppCompatTextView {


    public RegularTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "DMSans-Regular.ttf"));
    }

}
