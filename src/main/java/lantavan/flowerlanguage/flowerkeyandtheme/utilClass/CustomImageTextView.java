/*
 * A compound view that inflates a layout holding one ImageView and one TextView into itself,
 * configures both from XML attributes when it is built, and then exposes setters for later
 * changes. The image can come from a drawable resource or from a file path; only the file route
 * records the path, which getImageStr then returns.
 */
package lantavan.flowerlanguage.flowerkeyandtheme.utilClass;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lantavan.flowerlanguage.flowerkeyandtheme.R;

public class CustomImageTextView extends RelativeLayout {
    public ImageView imageView;
    public TextView textView;
    public String imagePath = null;

    public CustomImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with true attaches the inflated children to this layout, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.custom_image_text_view, this, true);
        imageView = findViewById(R.id.custom_image);
        textView = findViewById(R.id.custom_text);

        if (attrs != null) {
            // The indices below follow the order of R.styleable.CustomImageTextView (attrs.xml).
            // Renaming or adding an attribute there changes which value each getter reads.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomImageTextView);

            // Attribute indices: 0 image, 1 text, 2 text color, 3 text size
            String text = a.getString(1);
            // Each fallback keeps the inflated TextView's current color or size when the attribute
            // is absent; getDimension already returns pixels, which is why the size is applied
            // below as COMPLEX_UNIT_PX.
            int textColor = a.getColor(2, textView.getCurrentTextColor());
            float textSize = a.getDimension(3, textView.getTextSize());
            // -1 marks a missing image attribute, so the layout's own image stays in place.
            int imageResId = a.getResourceId(0, -1);

            if (text != null) {
                textView.setText(text);
            }

            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            if (imageResId != -1) {
                imageView.setImageResource(imageResId);
            }

            a.recycle();
        }
    }

    /**
     * The path is stored before decoding; if decodeFile cannot read it, it returns null and the
     * image is cleared. setImage never resets imagePath.
     */
    public final void loadImage(String imagePath) {
        this.imagePath = imagePath;
        Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath);
        imageView.setImageBitmap(imageBitmap);
    }
    public String getImageStr(){
        return imagePath;
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setImage(int resourceId) {
        imageView.setImageResource(resourceId);
    }

    public void setText(String text) {
        textView.setText(text);
    }
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextStyle(int style) {
        textView.setTypeface(null, style);
    }
}
