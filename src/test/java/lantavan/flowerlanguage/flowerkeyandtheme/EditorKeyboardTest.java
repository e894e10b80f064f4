/*
 * Tests the bouquet editor's keyboard side: opening on the first theme, typing through the image
 * keys, the letter list and the bottom panels. Each test copies fresh data with
 * EditorSetup.prepare and builds CreateBouquetActivity with selectedTheme 0. It waits for the
 * dialog that covers the background load before touching anything. Keys are pressed with
 * performClick, while touch listeners for hold and tap behaviour are called directly with
 * synthetic events. EditorSetup.idle advances time so repeats and resizing run before the
 * activity's fields and binding are checked.
 */
package lantavan.flowerlanguage.flowerkeyandtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.gesture.BouquetImageView;
import app.ui.LetterAdapter;
import app.ui.ThemeItemAdapter;

import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.CustomImageTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/**
 * The bouquet editor opened on a theme of the copied data; keyboard typing, the letter list and
 * the panels, driven through the editor's own views.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorKeyboardTest {
    private Context app;
    private File themeDir;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // prepare returns the copied data folder. Theme names are sorted so themeDir is the folder
        // that index 0 should open, which the title check confirms.
        File data = EditorSetup.prepare(app, true);
        String[] themes = new File(data, "keyboard/sub_theme").list();
        Arrays.sort(themes);
        themeDir = new File(data, "keyboard/sub_theme/" + themes[0]);
    }

    private void idle(long ms) {
        EditorSetup.idle(ms);
    }

    /** Opens the editor on theme 0 as the themes screen does and waits for the background load. */
    private CreateBouquetActivity open() throws InterruptedException {
        Intent intent = new Intent(app, CreateBouquetActivity.class).putExtra("selectedTheme", 0);
        CreateBouquetActivity activity = Robolectric.buildActivity(CreateBouquetActivity.class, intent).setup().get();
        // The dialog is still showing when setup returns, so the theme load has not finished
        // inside setup.
        assertTrue(activity.waitDialog.isShowing());
        EditorSetup.waitForDialog(activity);
        return activity;
    }

    private void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A single-finger event at (5,5) whose down time equals its event time.
        MotionEvent event = MotionEvent.obtain(now, now, action, 5, 5, 0);
        // The view's own listener: a touch on a free spot, not on a sticker above it.
        shadowOf(view).getOnTouchListener().onTouch(view, event);
        event.recycle();
    }

    private int pressedRes(ImageView tab) {
        // The resource id the tab's current drawable was created from, which tells the pressed
        // icon from the unpressed one.
        return shadowOf(tab.getDrawable()).getCreatedFromResId();
    }

    private int visiblePanels(CreateBouquetActivity a) {
        // The six bottom panels. The panel test expects exactly one visible after each tab press
        // and none after each close.
        View[] panels = {a.binding.llKeyboard, a.binding.conTag, a.binding.conWrapper,
                a.binding.conBgImage, a.binding.conBow, a.binding.conPot};
        int n = 0;
        for (View panel : panels) {
            if (panel.getVisibility() == View.VISIBLE) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void openLoadsThemeKeysListsCanvasAndTitle() throws Exception {
        CreateBouquetActivity a = open();
        assertFalse(a.waitDialog.isShowing());
        assertFalse(a.loadFailed);
        // The title is the theme folder's own name.
        assertEquals(themeDir.getName(), a.binding.txtThemeTitle.getText().toString());

        // 84 key images, sorted by name, go to the image keys in wiring order
        assertEquals(84, a.keyImagePaths.size());
        // Checks both ends of the mapping: the first file name goes to Q and the last, index 83,
        // to the backtick key.
        String[] keys = themeDir.list();
        Arrays.sort(keys);
        assertEquals(new File(themeDir, keys[0]).getAbsolutePath(), a.binding.btnQ.getImageStr());
        assertEquals(new File(themeDir, keys[83]).getAbsolutePath(), a.binding.btnBacktick.getImageStr());
        assertNotNull(a.binding.btnQ.imageView.getDrawable());
        // Space has no key image, so its image string is null; the space test builds on this for
        // its flower-less letter.
        assertNull(a.binding.btnSpace.getImageStr());

        // the six lists with their start selections
        File data = new File(app.getFilesDir(), "FlowerData");
        // Each list shows one row per file in its data folder.
        assertEquals(new File(data, "background").list().length, a.binding.recyBgImage.getAdapter().getItemCount());
        assertEquals(new File(data, "wrapper").list().length, a.binding.recyWrapper.getAdapter().getItemCount());
        assertEquals(new File(data, "bow").list().length, a.binding.recyBow.getAdapter().getItemCount());
        assertEquals(new File(data, "pot").list().length, a.binding.recyPot.getAdapter().getItemCount());
        assertEquals(new File(data, "font").list().length, a.binding.recyStyle.getAdapter().getItemCount());
        assertEquals(new File(data, "tag").list().length, a.binding.recyTag.getAdapter().getItemCount());
        // Start selections are background item 7, wrapper 2, font 0 and tag 11.
        assertEquals(7, ((ThemeItemAdapter) a.binding.recyBgImage.getAdapter()).selectedPosition);
        assertEquals(2, ((ThemeItemAdapter) a.binding.recyWrapper.getAdapter()).selectedPosition);
        assertEquals(0, ((ThemeItemAdapter) a.binding.recyStyle.getAdapter()).selectedPosition);
        assertEquals(11, ((ThemeItemAdapter) a.binding.recyTag.getAdapter()).selectedPosition);

        // canvas background, tag font, the start wrapper sized into the canvas
        assertNotNull(a.binding.rlBouquet2.getBackground());
        assertNotNull(a.binding.txtTagText.getTypeface());
        assertTrue(a.wrapperAdded);
        assertTrue(a.canvasWidth > 0 && a.canvasHeight > 0);
        boolean wrapperPlaced = false;
        // Only rlBouquet2 is searched for the wrapper; letter flowers go to rlBouquet instead.
        for (int i = 0; i < a.binding.rlBouquet2.getChildCount(); i++) {
            View child = a.binding.rlBouquet2.getChildAt(i);
            if (child instanceof BouquetImageView && ((BouquetImageView) child).isWrapper) {
                wrapperPlaced = true;
            }
        }
        assertTrue(wrapperPlaced);
        assertEquals(View.VISIBLE, a.binding.rlWrapper.getVisibility());
    }

    @Test
    public void failedLoadFinishesWithToast() throws Exception {
        // A data folder that is missing makes the load throw; the editor cannot be opened.
        File tags = new File(app.getFilesDir(), "FlowerData/tag");
        // The rename must succeed, or the load would not fail for the reason this test means.
        assertTrue(tags.renameTo(new File(app.getFilesDir(), "tag")));
        CreateBouquetActivity a = open();
        assertTrue(a.loadFailed);
        assertTrue(a.isFinishing());
        // The toast text is compared exactly, including its case and punctuation.
        assertEquals("Something went wrong, Try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keysTypeLettersFlowersAndRows() throws Exception {
        CreateBouquetActivity a = open();
        // Each press appends its character to the tag text, adds a letter item carrying the key's
        // image path, and places a flower on rlBouquet.
        a.binding.btnH.performClick();
        a.binding.btnI.performClick();
        a.binding.btn1.performClick();
        assertEquals("hi1", a.binding.txtTagText.getText().toString());
        assertEquals(3, a.letterItems.size());
        assertEquals("h", a.letterItems.get(0).key);
        assertEquals(a.binding.btnH.getImageStr(), a.letterItems.get(0).imagePath);
        assertEquals(3, a.binding.rlBouquet.getChildCount());
        assertEquals(3, a.binding.recySticker.getAdapter().getItemCount());
        // the newest flower is the selected one, in the list and on the canvas
        assertEquals(2, a.letterAdapter.selectedPosition);
        // placedFlowers and the letter list share indexes here, so flower 2 is the third key
        // pressed.
        assertSame(a.placedFlowers.get(2), a.selectedSticker);
        assertEquals(View.VISIBLE, a.selectedSticker.closeButton.getVisibility());

        // ?123 switches to the first symbol page, =\< to the second, and back
        a.binding.btnCharSym.performClick();
        // The mode button's label names the mode it switches to, so it reads ABC while symbols are
        // showing.
        assertEquals("ABC", a.binding.btnCharSym.getText().toString());
        assertEquals(View.GONE, a.binding.llChar1.getVisibility());
        assertEquals(View.VISIBLE, a.binding.llSymbol1.getVisibility());
        a.binding.btnSymbol2.performClick();
        assertEquals("?123", a.binding.btnSymbol2.getText().toString());
        assertEquals(View.GONE, a.binding.llSymbol1.getVisibility());
        assertEquals(View.VISIBLE, a.binding.llSymbol2.getVisibility());
        a.binding.btnPi.performClick();
        a.binding.btnDegree.performClick();
        a.binding.btnQuestion.performClick();
        // Symbol keys type their own label text.
        assertEquals("hi1" + a.binding.btnPi.getText() + a.binding.btnDegree.getText() + a.binding.btnQuestion.getText(),
                a.binding.txtTagText.getText().toString());
        a.binding.btnCharSym.performClick();
        assertEquals("?123", a.binding.btnCharSym.getText().toString());
        assertEquals(View.VISIBLE, a.binding.llChar1.getVisibility());
        assertEquals(View.GONE, a.binding.llSymbol2.getVisibility());

        // holding backspace removes one character and flower, then again every 170 ms until release
        int before = a.letterItems.size();
        // The down removes one character at once. With the repeat every 170 ms, 400 ms of holding
        // adds repeats at 170 and 340 ms, so three go in all, exactly the three symbols.
        touch(a.binding.btnBackspace, MotionEvent.ACTION_DOWN);
        idle(400);
        touch(a.binding.btnBackspace, MotionEvent.ACTION_UP);
        // The long idle after release shows the repeat has stopped, leaving the three characters.
        idle(1000);
        assertEquals(before - 3, a.letterItems.size());
        assertEquals("hi1", a.binding.txtTagText.getText().toString());
        // The flowers for h, i and 1 are still on the canvas and in the list.
        assertEquals(3, a.placedFlowers.size());
        assertEquals(3, a.binding.recySticker.getAdapter().getItemCount());
    }

    @Test
    public void letterRowSelectsItsFlower() throws Exception {
        CreateBouquetActivity a = open();
        a.binding.btnA.performClick();
        idle(50);
        // Heights are read only after an idle, once the letter list has had time to resize.
        int oneRow = a.binding.conParent.getLayoutParams().height;
        a.binding.btnB.performClick();
        a.binding.btnC.performClick();
        idle(50);
        // the list height follows the rows, within its bounds
        int threeRows = a.binding.conParent.getLayoutParams().height;
        // Either three rows are taller than one, or one row had already reached the maximum
        // height.
        assertTrue(threeRows > oneRow || threeRows == a.maxListHeight);
        assertTrue(threeRows >= a.minListHeight && threeRows <= a.maxListHeight);

        // open the layer panel and tap the first row
        a.binding.btnLayer.performClick();
        idle(100);
        assertEquals(View.VISIBLE, a.binding.llLayer.getVisibility());
        RecyclerView list = a.binding.recySticker;
        // Row 0 is the letter a; tapping it moves the selection from the newest flower, index 2,
        // to flower 0.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        row.itemView.performClick();
        idle(50);
        LetterAdapter adapter = (LetterAdapter) list.getAdapter();
        assertEquals(0, adapter.selectedPosition);
        assertSame(a.placedFlowers.get(0), a.selectedSticker);
        assertEquals(View.VISIBLE, a.placedFlowers.get(0).closeButton.getVisibility());
        assertEquals(View.GONE, a.placedFlowers.get(2).closeButton.getVisibility());
        // The holder is fetched again after the click; the selected row's card takes the stSelect
        // colour.
        CardView card = (CardView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardLetter);
        assertEquals(a.getColor(R.color.stSelect), card.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void panelsOpenOneAtATimeAndClose() throws Exception {
        CreateBouquetActivity a = open();
        // Each row holds a tab button, its panel, its divider image and the pressed icon the tab
        // should show.
        Object[][] tabs = {
                {a.binding.btnTag, a.binding.conTag, a.binding.imgDivTag, R.drawable.tag_press},
                {a.binding.btnWrapper, a.binding.conWrapper, a.binding.imgDivWrap, R.drawable.wrapper_press},
                {a.binding.btnBgImage, a.binding.conBgImage, a.binding.imgDivBg, R.drawable.bg_press},
                {a.binding.btnBow, a.binding.conBow, a.binding.imgDivBow, R.drawable.bow_press},
                {a.binding.btnPot, a.binding.conPot, a.binding.imgDivPot, R.drawable.pot_press},
                {a.binding.btnKeyboard, a.binding.llKeyboard, a.binding.imgDivKeyboard, R.drawable.keyboard_press},
        };
        // In this order each click must also hide the panel opened by the tab before it, since
        // only one may stay visible.
        for (Object[] tab : tabs) {
            ((View) tab[0]).performClick();
            assertEquals(View.VISIBLE, ((View) tab[1]).getVisibility());
            assertEquals(View.VISIBLE, ((View) tab[2]).getVisibility());
            assertEquals(((Integer) tab[3]).intValue(), pressedRes((ImageView) tab[0]));
            assertEquals(1, visiblePanels(a));
        }
        // the tab left last shows its unpressed icon again
        assertEquals(R.drawable.pot_unpress, pressedRes(a.binding.btnPot));

        // each close button closes its own panel
        View[][] closes = {
                {a.binding.btnCloseKeyboard, a.binding.llKeyboard, a.binding.btnKeyboard},
                {a.binding.btnCloseTag, a.binding.conTag, a.binding.btnTag},
                {a.binding.btnCloseWrapper, a.binding.conWrapper, a.binding.btnWrapper},
                {a.binding.btnCloseBgImg, a.binding.conBgImage, a.binding.btnBgImage},
                {a.binding.btnCloseBow, a.binding.conBow, a.binding.btnBow},
                {a.binding.btnClosePot, a.binding.conPot, a.binding.btnPot},
        };
        // Each pair first opens the panel through its tab, then closes it with its own close
        // button, leaving no panel open.
        for (View[] close : closes) {
            close[2].performClick();
            close[0].performClick();
            assertEquals(View.GONE, close[1].getVisibility());
            assertEquals(0, visiblePanels(a));
        }

        // touching the canvas, the keyboard area or the tag clears the selection
        View[] areas = {a.binding.rlBouquet2, a.binding.llKeyboard, a.binding.txtTagText};
        // Pressing K before each touch puts a fresh, selected flower in place, so every area is
        // tried against a live selection.
        for (View area : areas) {
            a.binding.btnK.performClick();
            assertNotNull(a.selectedSticker);
            touch(area, MotionEvent.ACTION_DOWN);
            assertNull(a.selectedSticker);
            assertEquals(-1, a.letterAdapter.selectedPosition);
        }
    }

    @Test
    public void twentyCharactersAtMost() throws Exception {
        CreateBouquetActivity a = open();
        // Twenty presses fill the limit exactly.
        for (int i = 0; i < 20; i++) {
            a.binding.btnW.performClick();
        }
        assertEquals(20, a.binding.txtTagText.length());
        // Clearing earlier toasts lets the check below see only the toast of the 21st press.
        ShadowToast.reset();
        // The 21st press is refused whole: no character, letter item or flower is added.
        a.binding.btnW.performClick();
        assertEquals(20, a.binding.txtTagText.length());
        assertEquals(20, a.letterItems.size());
        assertEquals(20, a.placedFlowers.size());
        assertEquals("The limit is 20 character", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spaceAddsCharacterWithoutFlower() throws Exception {
        CreateBouquetActivity a = open();
        // Space adds a letter item and a list row but no flower, because its key has no image
        // path.
        a.binding.btnSpace.performClick();
        assertEquals(" ", a.binding.txtTagText.getText().toString());
        assertEquals(1, a.letterItems.size());
        assertNull(a.letterItems.get(0).imagePath);
        assertEquals(0, a.binding.rlBouquet.getChildCount());
        assertEquals(1, a.binding.recySticker.getAdapter().getItemCount());
    }

    @Test
    public void backspaceOnEmptyTextDoesNothing() throws Exception {
        CreateBouquetActivity a = open();
        // Holding backspace on empty text while repeats run must leave everything empty and the
        // editor open.
        touch(a.binding.btnBackspace, MotionEvent.ACTION_DOWN);
        idle(400);
        touch(a.binding.btnBackspace, MotionEvent.ACTION_UP);
        idle(200);
        assertEquals("", a.binding.txtTagText.getText().toString());
        assertEquals(0, a.letterItems.size());
        assertEquals(0, a.placedFlowers.size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void shiftTogglesCase() throws Exception {
        CreateBouquetActivity a = open();
        CustomImageTextView q = a.binding.btnQ;
        assertEquals("q", q.getText());
        // Shift relabels every letter key, here Q and M, and swaps its own icon to the filled one.
        a.binding.btnShift.performClick();
        assertEquals("Q", q.getText());
        assertEquals("M", a.binding.btnM.getText());
        assertEquals(R.drawable.upper_fill, pressedRes(a.binding.btnShift));
        // Typing a letter does not release shift; the next shift press is what turns it off.
        q.performClick();
        a.binding.btnShift.performClick();
        assertEquals("q", q.getText());
        assertEquals(R.drawable.upper_unfill, pressedRes(a.binding.btnShift));
        q.performClick();
        assertEquals("Qq", a.binding.txtTagText.getText().toString());
    }
}
