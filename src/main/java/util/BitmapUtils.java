package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import lantavan.flowerlanguage.flowerkeyandtheme.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * The app's static helpers: the application context and its preferences editor, dp conversion,
 * bitmap sizing and toasts.
 */
public final class BitmapUtils {
    public static Context appContext;
    public static SharedPreferences.Editor editor;

    /**
     * Each construction replaces both static fields.
     */
    public BitmapUtils(Context ctx) {
        appContext = ctx.getApplicationContext();
        // The app's own preferences file is named after app_name, like the intro flag.
        editor = appContext.getSharedPreferences(appContext.getString(R.string.app_name), Context.MODE_PRIVATE).edit();
    }

    public static int dpToPx(int dp) {
        // Uses the system display's density, not a given context's. For example, 8 dp at density
        // 2.75 gives 22 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Fits a source size inside a box, keeping its aspect ratio; the result holds "w" and "h".
     */
    public static HashMap fitSize(int srcWidth, int srcHeight, int boxWidth, int boxHeight) {
        // The smaller ratio keeps the whole source inside the box. For example, 4000x3000 into
        // 1080x1080 gives scale 0.27 and a result of 1080x810.
        float scale = Math.min(boxWidth / (float) srcWidth, boxHeight / (float) srcHeight);
        HashMap<String, Integer> size = new HashMap<>();
        size.put("w", Math.round(srcWidth * scale));
        size.put("h", Math.round(srcHeight * scale));
        return size;
    }

    /**
     * Turns the bitmap upright as the picture's EXIF orientation asks.
     */
    public static Bitmap correctOrientation(Context ctx, Bitmap bitmap, Uri uri) throws IOException {
        InputStream in = ctx.getContentResolver().openInputStream(uri);
        int orientation;
        try {
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } finally {
            // Closed in finally, so the stream is released even when reading the EXIF data throws.
            in.close();
        }
        // Only the three plain rotations are handled. Mirrored and unknown orientations give 0,
        // and the bitmap comes back as it is.
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Returns a new bitmap; the given one is left as it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void showToast(Context ctx, String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    }
}
