/*
 * Robolectric tests of the theme list, reached the way a user reaches it. Home starts with
 * notification permission granted, and the test waits for the first-start data copy. Then the home
 * button's intent builds FlowerThemeActivity, so it gets the real extras. The tests check that the
 * rows match the copied sub_theme folders, that a row opens the editor on its index, and that back
 * finishes the list.
 */
package lantavan.flowerlanguage.flowerkeyandtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

/**
 * A tall screen gives more of the list a laid-out view holder, which the row lookups need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class FlowerThemeTest {
    private MyApplication app;
    private FlowerThemeActivity themes;
    private RecyclerView list;

    /** From the app's start: the first start copies the data, then the home button opens the list. */
    @Before
    public void openThemesFromHome() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        long end = System.currentTimeMillis() + 5000;
        // Polls until the copy is done, shown by the extract dialog being gone or the
        // isDataExtract flag being set, or until five seconds pass.
        while (home.extractDialog != null && !app.getSharedPreferences(app.getString(R.string.app_name), 0)
                .getBoolean("isDataExtract", false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle lets work queued by the end of the copy run before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.btnFlowerTheme).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        themes = Robolectric.buildActivity(FlowerThemeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = themes.findViewById(R.id.recyFlowerTheme);
    }

    private View row(int position) {
        // Returns null for a position that is not laid out, and the assertion reports which row
        // that was.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView;
    }

    @Test
    public void listShowsEveryThemeInEditorOrder() throws Exception {
        // Rows are expected in alphabetical order of the theme folders, so the unordered File.list
        // result is sorted first.
        String[] folders = new File(app.getFilesDir(), "FlowerData/keyboard/sub_theme").list();
        Arrays.sort(folders);
        // At least two themes are needed so that the second row, used by the tap test, exists.
        assertTrue(folders.length >= 2);
        assertEquals(folders.length, list.getAdapter().getItemCount());
        for (int i = 0; i < folders.length; i++) {
            TextView name = row(i).findViewById(R.id.txtNameTheme);
            assertEquals(folders[i], name.getText().toString());
        }
        // Each row's picture comes from the theme's images, loaded by Glide off the main thread.
        ImageView picture = row(0).findViewById(R.id.imgTheme);
        long end = System.currentTimeMillis() + 5000;
        // Glide sets the picture asynchronously, so the main looper is idled repeatedly until a
        // drawable shows up or five seconds pass.
        while (picture.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void tappingSecondRowOpensEditorOnTheme1() {
        row(1).findViewById(R.id.rlTheme).performClick();
        // Idling 50 ms lets a start that was posted or delayed after the click take place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent editor = shadowOf(themes).getNextStartedActivity();
        assertEquals(CreateBouquetActivity.class.getName(), editor.getComponent().getClassName());
        // Position 1 maps to selectedTheme 1. The default of -1 would show that the extra is
        // missing.
        assertEquals(1, editor.getIntExtra("selectedTheme", -1));
    }

    @Test
    public void backReturnsHome() {
        // The list's own back button finishes the activity rather than starting another one.
        themes.findViewById(R.id.btnBackTheme).performClick();
        assertTrue(themes.isFinishing());
    }
}
