/*
 * Each test writes small images into the app_name2 folder under the first external media dir and
 * opens the My bouquets screen, either from Home or directly. It waits until the grid has an
 * adapter and then drives taps on cards, marks and buttons. It checks the screen's imagePaths,
 * selectedFlags and selectedCount lists and fields, view visibility, dialogs, toasts and whether
 * files still exist. Main-looper time is advanced by hand, so delayed UI work only runs inside
 * waitLoaded and settle.
 */
package lantavan.flowerlanguage.flowerkeyandtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import app.ui.BouquetViewHolder;

/**
 * The My bouquets screen lists, opens, selects and deletes the saved bouquet images.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BouquetsTest {
    private Application app;
    /**
     * The folder the screen lists; setUp, savePng and the file checks all use it.
     */
    private File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric has no external storage until one is added; the app saves under its media dir.
        ShadowEnvironment.addExternalDir("external");
        // Index 0 picks the first media dir, the one added by addExternalDir above.
        dir = new File(app.getExternalMediaDirs()[0], app.getString(R.string.app_name2));
        // The external dir outlives a test: start each one from an empty folder.
        File[] left = dir.listFiles();
        // listFiles gives null before the folder exists, which the loop guards; only files are
        // deleted.
        for (int i = 0; left != null && i < left.length; i++) {
            left[i].delete();
        }
    }

    /**
     * Writes a 40 by 60 magenta PNG under the given name; the content is PNG even when the name
     * ends in .jpg.
     */
    private File savePng(String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Home's My bouquets button, as the user starts the job. */
    private MyFlowerBouquetsActivity openFromHome() throws Exception {
        // Granted before Home starts so Home runs with the notification permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnMyBouquets).performClick();
        // The screen is then built from this same intent, so the test goes the way the Home button
        // sends it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MyFlowerBouquetsActivity.class.getName(), intent.getComponent().getClassName());
        return waitLoaded(Robolectric.buildActivity(MyFlowerBouquetsActivity.class, intent).setup().get());
    }

    /**
     * Starts the screen without going through Home.
     */
    private MyFlowerBouquetsActivity open() throws Exception {
        return waitLoaded(Robolectric.buildActivity(MyFlowerBouquetsActivity.class).setup().get());
    }

    /** The list is read off the main thread; the adapter is set 80 ms after it is back. */
    private MyFlowerBouquetsActivity waitLoaded(MyFlowerBouquetsActivity activity) throws Exception {
        // Each round moves the looper clock 20 ms and sleeps 20 ms for the background read; at
        // most 250 rounds, then settle runs any task still pending.
        for (int i = 0; i < 250 && activity.binding.recyclerView.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        settle();
        return activity;
    }

    /**
     * Moves the looper clock 100 ms and runs every task that falls due.
     */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Null if the card at that position is not laid out.
     */
    private BouquetViewHolder holder(MyFlowerBouquetsActivity activity, int position) {
        return (BouquetViewHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listShowsNewestFirstInTwoColumnsAndSkipsOtherFiles() throws Exception {
        // Three images and a text file; the expected order below puts 300 first, then 200, then
        // 001.
        File oldest = savePng("1700000000001.png");
        File newest = savePng("1700000000300.jpg");
        File middle = savePng("1700000000200.png");
        new File(dir, "notes.txt").createNewFile();

        MyFlowerBouquetsActivity activity = openFromHome();

        // The .jpg file is listed and notes.txt is not.
        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), oldest.getPath()), activity.imagePaths);
        // One flag per listed image, none marked at first.
        assertEquals(Arrays.asList(false, false, false), activity.selectedFlags);
        // The latest dialog is the one shown while loading, already closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = activity.binding.recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.editImage.getVisibility());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getAdapter().getItemCount());
        // Each card is half the screen wide minus 8dp, and 1.5 times as high.
        int width = app.getResources().getDisplayMetrics().widthPixels / 2 - Math.round(8 * app.getResources().getDisplayMetrics().density);
        assertEquals((int) (width * 1.5), holder(activity, 0).binding.flMy.getLayoutParams().height);

        // Leaving shows the interstitial loaded at opening, which is then dropped.
        assertNotNull(activity.interstitialAd);
        activity.binding.btnBackMy.performClick();
        // Runs the posted work so the ad is shown and dropped before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.interstitialAd);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFolderShowsTheEmptyLayout() throws Exception {
        // setUp left the folder empty, so nothing is listed.
        MyFlowerBouquetsActivity activity = open();

        assertTrue(activity.imagePaths.isEmpty());
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, activity.binding.editImage.getVisibility());
    }

    @Test
    public void tapOpensPreviewOnce() throws Exception {
        savePng("1700000000001.png");
        File newest = savePng("1700000000002.png");
        MyFlowerBouquetsActivity activity = open();

        // Position 0 holds the image named 002, the one expected in the extra.
        View card = holder(activity, 0).binding.btnClick;
        card.performClick();
        // A second tap on the same card before the screen finishes.
        card.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(newest.getPath(), intent.getStringExtra("imagePath"));
        // The default passed is true, so this checks the extra was sent as false.
        assertFalse(intent.getBooleanExtra("isFromEditor", true));
        // getNextStartedActivity takes one intent per call, so null here shows the second tap
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectionModeTogglesOneMarkAndCancelClearsIt() throws Exception {
        savePng("1700000000001.png");
        savePng("1700000000002.png");
        MyFlowerBouquetsActivity activity = open();

        // Edit enters selection mode, showing a mark on each card.
        activity.binding.editImage.performClick();
        settle();
        assertEquals(View.VISIBLE, activity.binding.selectionLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.editImage.getVisibility());
        assertEquals(View.VISIBLE, holder(activity, 1).binding.btnSelectMy.getVisibility());

        // In selection mode a tap on the card goes to its mark.
        holder(activity, 1).binding.btnClick.performClick();
        settle();
        assertEquals(Arrays.asList(false, true), activity.selectedFlags);
        assertEquals(1, activity.selectedCount);
        // The counter text follows the count, here one.
        assertEquals("1 selected", ((TextView) activity.binding.txtCountMy).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Tapping the mark itself unmarks the card again.
        holder(activity, 1).binding.btnSelectMy.performClick();
        settle();
        assertEquals(Arrays.asList(false, false), activity.selectedFlags);
        assertEquals(0, activity.selectedCount);

        // Card 0 is marked and cancel is tapped with no settle between them; cancel must still
        // clear the mark and count.
        holder(activity, 0).binding.btnSelectMy.performClick();
        activity.binding.cancelImage.performClick();
        settle();
        assertEquals(View.GONE, activity.binding.selectionLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.editImage.getVisibility());
        assertEquals(Arrays.asList(false, false), activity.selectedFlags);
        assertEquals(0, activity.selectedCount);
        assertEquals(View.GONE, holder(activity, 0).binding.btnSelectMy.getVisibility());
    }

    @Test
    public void selectAllThenDeleteRemovesEveryFileAndReloads() throws Exception {
        File first = savePng("1700000000001.png");
        File second = savePng("1700000000002.png");
        MyFlowerBouquetsActivity activity = open();

        activity.binding.editImage.performClick();
        // Select all marks every card, and its tag becomes "1".
        activity.binding.selectImage.performClick();
        settle();
        assertEquals(Arrays.asList(true, true), activity.selectedFlags);
        assertEquals(2, activity.selectedCount);
        assertEquals("1", activity.binding.selectImage.getTag());

        // Refused first: nothing changes.
        activity.binding.btnDeleteMy.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete all selected\nflower bouquets?", ((TextView) dialog.findViewById(R.id.messageText)).getText().toString());
        // No closes the dialog and both files stay.
        dialog.findViewById(R.id.noButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(first.exists() && second.exists());

        activity.binding.btnDeleteMy.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Yes deletes every marked file, shows the Deleted toast and leaves selection mode.
        dialog.findViewById(R.id.yesButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(first.exists() || second.exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.selectionLayout.getVisibility());

        // The list reloads behind the wait dialog and is now empty.
        activity.binding.recyclerView.setAdapter(null);
        waitLoaded(activity);
        assertTrue(activity.imagePaths.isEmpty());
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.editImage.getVisibility());
    }

    @Test
    public void deleteWithNothingMarkedOnlyShowsTheHint() throws Exception {
        File file = savePng("1700000000001.png");
        MyFlowerBouquetsActivity activity = open();
        // The dialog shown while loading, kept to prove below that no later dialog appears.
        Dialog waitDialog = ShadowDialog.getLatestDialog();

        activity.binding.editImage.performClick();
        activity.binding.btnDeleteMy.performClick();

        // With nothing marked, delete gives only this toast.
        assertEquals("Please select a flower bouquet", ShadowToast.getTextOfLatestToast());
        // No confirm dialog opened, since the latest dialog is still the loading one.
        assertSame(waitDialog, ShadowDialog.getLatestDialog());
        assertTrue(file.exists());
    }
}
