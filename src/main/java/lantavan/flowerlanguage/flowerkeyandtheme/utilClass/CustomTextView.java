/*
 * An AppCompat text view that adds a way to use a Bitmap as its background, wrapping it in a
 * BitmapDrawable scaled for the density of the view's resources.
 */
package lantavan.flowerlanguage.flowerkeyandtheme.utilClass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        setBackground(drawable);
    }
}
