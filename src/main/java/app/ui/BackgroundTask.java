package app.ui;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * Background work of the editor, chosen by index. 0 writes the canvas snapshot
 * (canvasSnapshot) as a PNG into getExternalMediaDirs()[0]/app_name2, named by the time, makes
 * it known to the media store and returns its path.
 */
public final class BackgroundTask implements Callable {
    public final CreateBouquetActivity activity;
    public final int index;

    public BackgroundTask(CreateBouquetActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.index) {
            case 0: {
                // The first external media directory. mkdirs does nothing when the folder already
                // exists.
                File dir = new File(activity.getExternalMediaDirs()[0], activity.getString(R.string.app_name2));
                dir.mkdirs();
                // The time as the name keeps the names in saving order, which the My bouquets
                // list sorts on.
                File file = new File(dir, System.currentTimeMillis() + ".png");
                // A failure to open or write throws out of call(), and the Future reports it to
                // whoever waits.
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality of 100 has no effect.
                activity.canvasSnapshot.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                // The scan runs without a callback, so the path may be returned before the media
                // store knows the file.
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
                return file.getAbsolutePath();
            }
            default:
                // Any other index does no work and returns null.
                return null;
        }
    }
}
