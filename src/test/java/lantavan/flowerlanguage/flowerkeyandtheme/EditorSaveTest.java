/*
 * Robolectric tests that drive the bouquet editor, opened on theme 0 after the copied data is in
 * place, through saving and leaving. The save helper clicks save and waits for the wait dialog to
 * close. It then checks for exactly one new PNG that was handed to the media scanner, a Preview
 * intent carrying that path, and a picture the size of the bouquet container. The back tests
 * follow the exit dialog's No and Yes buttons and check what happens to the interstitial ad in
 * each case. Native graphics mode gives the saved bitmap real pixels to inspect.
 */
package lantavan.flowerlanguage.flowerkeyandtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.gesture.BouquetImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

/**
 * The editor's side of saving: save the bouquet (snapshot, file, Preview) and leave through the
 * exit dialog, from the editor opened on the copied data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSaveTest {
    private Context app;

    /**
     * Runs before each test. The external dir is registered before any editor opens, so
     * getExternalMediaDirs has a folder for savedDir to resolve against.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A device with shared storage, where getExternalMediaDirs points.
        ShadowEnvironment.addExternalDir("external");
        // The data is copied as the first start does it; the intro bubble is marked as seen.
        EditorSetup.prepare(app, true);
    }

    private void idle(long ms) {
        EditorSetup.idle(ms);
    }

    /**
     * EditorSetup's loop gives up quietly after five seconds. This assertion turns that timeout
     * into a failure here, rather than a confusing one later.
     */
    private void waitForDialog(CreateBouquetActivity a) throws InterruptedException {
        EditorSetup.waitForDialog(a);
        assertFalse(a.waitDialog.isShowing());
    }

    /**
     * setup() takes the activity through create, start and resume before the wait, so the
     * background load has already begun.
     */
    private CreateBouquetActivity open() throws InterruptedException {
        Intent intent = new Intent(app, CreateBouquetActivity.class).putExtra("selectedTheme", 0);
        CreateBouquetActivity a = Robolectric.buildActivity(CreateBouquetActivity.class, intent).setup().get();
        waitForDialog(a);
        return a;
    }

    /**
     * Saved pictures land in a subfolder named by the app_name2 string, inside the first external
     * media dir.
     */
    private File savedDir(CreateBouquetActivity a) {
        return new File(a.getExternalMediaDirs()[0], a.getString(R.string.app_name2));
    }

    /** Saves and checks the file and the Preview it opens; returns the saved picture. */
    private Bitmap save(CreateBouquetActivity a) throws InterruptedException {
        // list() gives null while the folder does not exist yet, as before the first save, so the
        // count starts at 0.
        String[] before = savedDir(a).list();
        int count = before == null ? 0 : before.length;
        a.binding.btnSave.performClick();
        assertTrue(a.waitDialog.isShowing());
        waitForDialog(a);

        // one more file, the newest name
        String[] names = savedDir(a).list();
        // For example, with 2 pictures already saved, exactly 3 are expected now.
        assertEquals(count + 1, names.length);
        // File.list has no fixed order. Sorting puts the alphabetically last name at the end, and
        // that name is taken as the new file.
        java.util.Arrays.sort(names);
        String path = new File(savedDir(a), names[names.length - 1]).getAbsolutePath();
        assertTrue(path.endsWith(".png"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));

        // Pops the next started intent. If save started no activity it is null, and the next line
        // fails.
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(path, preview.getStringExtra("imagePath"));
        assertTrue(preview.getBooleanExtra("isFromEditor", false));
        // The editor stays open under Preview rather than finishing.
        assertFalse(a.isFinishing());

        Bitmap saved = BitmapFactory.decodeFile(path);
        // A matching size shows the picture is a snapshot of rlBouquet2 itself.
        assertEquals(a.binding.rlBouquet2.getWidth(), saved.getWidth());
        assertEquals(a.binding.rlBouquet2.getHeight(), saved.getHeight());
        return saved;
    }

    @Test
    public void saveWritesTheCanvasAndOpensPreviewAfterTheInterstitial() throws Exception {
        CreateBouquetActivity a = open();
        assertNotNull(a.interstitialAd);
        // Clicking btnH leaves a selected sticker with its close button showing. Save must hide
        // that handle before taking the snapshot.
        a.binding.btnH.performClick();
        BouquetImageView flower = a.selectedSticker;
        assertEquals(View.VISIBLE, flower.closeButton.getVisibility());

        Bitmap saved = save(a);
        // the selection was cleared before the snapshot; the background is in it
        assertEquals(View.GONE, flower.closeButton.getVisibility());
        // -1 means no letter in the letter list is selected.
        assertEquals(-1, a.letterAdapter.selectedPosition);
        // A fully opaque corner pixel shows that a background was drawn under the stickers, not
        // left transparent.
        assertEquals(255, Color.alpha(saved.getPixel(1, 1)));
        // the interstitial was shown and dropped
        assertNull(a.interstitialAd);
    }

    @Test
    public void saveWithAnEmptyCanvas() throws Exception {
        // Removing every sticker should still produce a full-size picture. A hidden layer button
        // confirms none are left.
        CreateBouquetActivity a = open();
        // the wrapper placed at opening is the only sticker
        for (int i = 0; i < a.binding.rlBouquet2.getChildCount(); i++) {
            if (a.binding.rlBouquet2.getChildAt(i) instanceof BouquetImageView) {
                ((BouquetImageView) a.binding.rlBouquet2.getChildAt(i)).closeButton.performClick();
            }
        }
        assertEquals(View.GONE, a.binding.btnLayer.getVisibility());
        save(a);
    }

    @Test
    public void backAsksAndNoStays() throws Exception {
        CreateBouquetActivity a = open();
        // Back through the dispatcher reaches the same exit dialog as the toolbar button.
        a.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.editor_exit_msg), ((TextView) dialog.findViewById(R.id.txtExitMsg)).getText().toString());

        // Choosing No closes the dialog, keeps the editor open and leaves the ad loaded.
        dialog.findViewById(R.id.btnNoExit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        assertNotNull(a.interstitialAd);
    }

    @Test
    public void backButtonYesShowsTheInterstitialAndLeaves() throws Exception {
        CreateBouquetActivity a = open();
        assertNotNull(a.interstitialAd);
        a.binding.btnBackCreate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnYesExit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(a.isFinishing());
        // Work posted during the Yes click runs only once the looper idles, so the ad is dropped
        // after finishing has begun.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.interstitialAd);
    }
}
