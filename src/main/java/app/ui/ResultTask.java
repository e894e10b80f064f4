package app.ui;

import android.content.Intent;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.PreviewActivity;

import java.util.concurrent.Future;

/**
 * Waits on the editor's background work, chosen by mode. 0: after the gallery picture was
 * decoded (BitmapLoader), BouquetUiRunnable 3 opens the crop screen. 1: after the save
 * (BackgroundTask 0), mode 2 runs on the UI thread: it closes the wait dialog, shows the
 * interstitial when one is loaded and opens PreviewActivity on the saved file.
 */
public final class ResultTask implements Runnable {
    public final CreateBouquetActivity activity;
    public final Future future;
    public final int mode;

    public ResultTask(CreateBouquetActivity activity, Future future, int mode) {
        this.activity = activity;
        this.future = future;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // path is used only by mode 2. That mode reads the already-finished Future again, so its
        // get() returns at once.
        String path = null;
        // A failed task leaves path null; the wait still ends.
        try {
            // Blocks the calling thread until the work is done. Modes 0 and 1 run on the executor;
            // mode 2 runs on the UI thread after completion.
            path = (String) this.future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (this.mode) {
            case 0:
                // The decoded picture is not passed on here; BitmapLoader left it in
                // previewBitmap.
                activity.runOnUiThread(new BouquetUiRunnable(activity, 3));
                return;
            case 1:
                // Passes the finished Future to the UI thread, where mode 2 completes the save.
                activity.runOnUiThread(new ResultTask(activity, this.future, 2));
                return;
            default:
                activity.waitDialog.dismiss();
                if (activity.interstitialAd != null) {
                    // ResetAdCallback 0 drops the ad once it was shown, so it is shown only once.
                    activity.interstitialAd.setFullScreenContentCallback(new ResetAdCallback(activity, 0));
                    activity.interstitialAd.show(activity);
                }
                // A failed save opens no preview; the dialog still closes.
                if (path != null) {
                    Intent intent = new Intent(activity, PreviewActivity.class);
                    intent.putExtra("imagePath", path);
                    intent.putExtra("isFromEditor", true);
                    activity.startActivity(intent);
                }
                return;
        }
    }
}
