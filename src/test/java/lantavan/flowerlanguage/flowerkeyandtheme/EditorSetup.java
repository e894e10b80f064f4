package lantavan.flowerlanguage.flowerkeyandtheme;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/**
 * What the editor tests share: the copied data, the music's media info, the intro flag and the
 * wait for the editor's background load.
 */
final class EditorSetup {
    /** Copies the data as the first start does it; returns the data folder. */
    static File prepare(Context app, boolean introSeen) throws IOException {
        // Robolectric's MediaPlayer needs media info for each source it is given; this answers
        // every source with 100 ms of length and no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(100, 0);
            }
        });
        File data = new File(app.getFilesDir(), "FlowerData");
        // The activity is only created, not started, so copyAssets copies the data without running
        // the home screen's own first-start flow.
        Robolectric.buildActivity(HomeActivity.class).get().copyAssets("FlowerData", data);
        introSeen(app, introSeen);
        return data;
    }

    static void introSeen(Context app, boolean seen) {
        // commit, not apply, so the flag is on disk before the next activity reads it.
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit().putBoolean("setHideIntro", seen).commit();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the editor's background work until its wait dialog is gone. */
    static void waitForDialog(CreateBouquetActivity a) throws InterruptedException {
        // Ends once the dialog is gone and key images are loaded, when the editor is finishing, or
        // after 5 s; the real sleep lets the background thread run.
        long end = System.currentTimeMillis() + 5000;
        do {
            idle(20);
            Thread.sleep(20);
        } while ((a.waitDialog.isShowing() || a.keyImagePaths.isEmpty()) && !a.isFinishing()
                && System.currentTimeMillis() < end);
        // Leaves time for work the load posted after the dialog closed.
        idle(200);
    }
}
