/*
 * Tests PreviewActivity's buttons against a real PNG that setUp writes into a folder under the
 * app's first external media dir. open() starts the screen with the file's path and an
 * isFromEditor flag. The tests then check back navigation for each origin, the share chooser and
 * the FileProvider uri it carries, and the delete dialog's no and yes paths. The wallpaper test
 * swaps in WallpaperShadow, which records the bitmaps passed to setBitmap, and checks each
 * target's flags together with the decoded image.
 */
package lantavan.flowerlanguage.flowerkeyandtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The Preview screen's back, share, delete and wallpaper buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {
    /**
     * Robolectric's application, used for paths, strings and the content resolver.
     */
    private Application app;
    /**
     * The saved 30×50 cyan PNG each test previews; the delete test removes it.
     */
    private File file;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Robolectric has no external storage until one is added; the app saves under its media dir.
        ShadowEnvironment.addExternalDir("external");
        // The folder is named by the app_name2 string under the first media dir, where setUp
        // places the image.
        File dir = new File(app.getExternalMediaDirs()[0], app.getString(R.string.app_name2));
        dir.mkdirs();
        // A file name of digits plus ".png" imitates a saved bouquet; tests only check its name
        // and existence.
        file = new File(dir, "1700000000001.png");
        Bitmap bitmap = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.CYAN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the later pixel check still reads cyan.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * fromEditor picks the back behaviour: false returns to the bouquet list, true only finishes.
     */
    private PreviewActivity open(boolean fromEditor) {
        Intent intent = new Intent(app, PreviewActivity.class)
                .putExtra("imagePath", file.getPath())
                .putExtra("isFromEditor", fromEditor);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    @Test
    public void backReturnsToTheListOnlyWhenOpenedFromIt() {
        PreviewActivity fromList = open(false);
        fromList.findViewById(R.id.btnBackPreview).performClick();
        assertTrue(fromList.isFinishing());
        assertEquals(MyFlowerBouquetsActivity.class.getName(), shadowOf(fromList).getNextStartedActivity().getComponent().getClassName());

        PreviewActivity fromEditor = open(true);
        fromEditor.findViewById(R.id.btnBackPreview).performClick();
        assertTrue(fromEditor.isFinishing());
        assertNull(shadowOf(fromEditor).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheFileProviderUriInAChooser() throws Exception {
        PreviewActivity activity = open(false);
        activity.findViewById(R.id.btnSharePreview).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.app_name)));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        // The uri path ends with the file's name, tying the shared uri to the saved image.
        assertTrue(uri.getPath().endsWith("/" + file.getName()));
        // The uri leads back to the saved file through the app's FileProvider.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            // Reading the same byte count as the file length shows the uri resolves to that file.
            assertEquals(file.length(), countBytes(in));
        }
    }

    private static long countBytes(InputStream in) throws Exception {
        long n = 0;
        // Reads byte by byte until read() returns -1, the end of stream.
        while (in.read() != -1) {
            n++;
        }
        return n;
    }

    @Test
    public void deleteAsksAndYesDeletesAndLeaves() {
        PreviewActivity activity = open(false);

        activity.findViewById(R.id.btnDeletePreview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // "No" only closes the dialog: the file stays and the screen stays open.
        dialog.findViewById(R.id.noButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btnDeletePreview).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete this flower\nbouquet?", ((TextView) dialog.findViewById(R.id.messageText)).getText().toString());
        // "Yes" deletes the file, shows a "Deleted" toast, finishes and reopens the bouquet list.
        dialog.findViewById(R.id.yesButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(file.exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(MyFlowerBouquetsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Stands in for Robolectric's ShadowWallpaperManager, which cannot load on SDK 35 (it names
     * android.app.wallpaper.WallpaperDescription, an SDK 36 class): keeps what setBitmap sets.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static so the test can read what the shadow saw. Each round resets both fields to null
         * first.
         */
        public static Bitmap lock;
        public static Bitmap home;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            // which is a bitmask, so one call can set both the lock and the home wallpaper.
            if ((which & WallpaperManager.FLAG_LOCK) != 0) {
                lock = fullImage;
            }
            if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
                home = fullImage;
            }
            // Returns 1 as the wallpaper id.
            return 1;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void wallpaperDialogSetsEachTarget() {
        // Opened as from the editor.
        PreviewActivity activity = open(true);

        int[] ids = {R.id.llLock, R.id.llHome, R.id.llBoth};
        // Row i gives {lock set, home set} for ids[i]: lock only, home only, both.
        boolean[][] expected = {{true, false}, {false, true}, {true, true}};
        for (int i = 0; i < ids.length; i++) {
            WallpaperShadow.lock = null;
            WallpaperShadow.home = null;
            activity.findViewById(R.id.btnWallpaperPreview).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(ids[i]).performClick();
            // Idling runs any work the choice posted before the shadow's fields are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            Bitmap lock = WallpaperShadow.lock;
            Bitmap home = WallpaperShadow.home;
            assertEquals(expected[i][0], lock != null);
            assertEquals(expected[i][1], home != null);
            // Whichever wallpaper was set has the same size and colour as the saved file, so the
            // file's image was used.
            Bitmap set = lock != null ? lock : home;
            assertEquals(30, set.getWidth());
            assertEquals(Color.CYAN, set.getPixel(5, 5));
        }

        // Close only closes.
        WallpaperShadow.home = null;
        activity.findViewById(R.id.btnWallpaperPreview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCloseDl).performClick();
        assertFalse(dialog.isShowing());
        assertNull(WallpaperShadow.home);
        assertNotNull(activity.findViewById(R.id.imgPreview));
        // Closing the wallpaper dialog leaves the preview on screen and the activity running.
        assertFalse(activity.isFinishing());
    }
}
