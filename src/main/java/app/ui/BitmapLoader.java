/*
 * Decodes an image from a content Uri into the activity's shared previewBitmap when run as a
 * Callable. It tries a full-size decode first, and on any exception or out-of-memory error it runs
 * a second decode at one eighth per side. If the Uri's row has a _data path,
 * BitmapUtils.correctOrientation then replaces the bitmap.
 */
package app.ui;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import util.BitmapUtils;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Loads the picked image into the activity's previewBitmap and always returns null.
 */
public final class BitmapLoader implements Callable {
    public final CreateBouquetActivity activity;
    public final Uri uri;

    public BitmapLoader(CreateBouquetActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        try {
            activity.previewBitmap =
                    MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
        } catch (Exception | OutOfMemoryError e) {
            // Fall back to a downsampled decode
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Sample size 8 keeps one pixel in eight each way, so a 4000x3000 photo decodes at
                // 500x375, 1/64 of the pixels.
                options.inSampleSize = 8;
                InputStream stream = activity.getContentResolver().openInputStream(uri);
                Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                stream.close();
                activity.previewBitmap = bitmap;
            } catch (Exception e1) {
                // If both decodes fail, previewBitmap is left null and callers must handle that.
                activity.previewBitmap = null;
            }
        }
        try {
            String[] projection = {"_data"};
            Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
            String path;
            // A null cursor leaves path null and skips orientation correction.
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    // With no row or no _data column this read throws; the outer catch prints the
                    // trace and the uncorrected bitmap stays.
                    path = cursor.getString(cursor.getColumnIndex(projection[0]));
                } finally {
                    cursor.close();
                }
            } else {
                path = null;
            }
            // The path itself is not passed on; it only decides whether correction runs.
            if (path != null) {
                try {
                    activity.previewBitmap = BitmapUtils.correctOrientation(
                            activity, activity.previewBitmap, uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
