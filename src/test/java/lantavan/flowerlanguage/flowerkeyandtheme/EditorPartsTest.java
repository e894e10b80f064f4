/*
 * Tests the editor's canvas parts and its gallery-background path under Robolectric with native
 * graphics, so picture pixels can be compared. Each test opens CreateBouquetActivity on theme 0
 * over freshly prepared data and waits for the load dialog. List items are picked by laying out
 * the RecyclerView and clicking a card of the row's holder. Canvas stickers are found among
 * rlBouquet2's children by their isWrapper, isBow and isPot flags, and pictures are told apart by
 * their middle pixel against the source files. The gallery tests register a test content provider
 * and replace MediaStore's bitmap loader so a real file is decoded, then run the pick, crop and
 * result hand-offs through the activity shadow.
 */
package lantavan.flowerlanguage.flowerkeyandtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import app.gesture.BouquetImageView;
import app.ui.BackgroundHolder;
import app.ui.BowHolder;
import app.ui.PotHolder;
import app.ui.StyleHolder;
import app.ui.TagHolder;
import app.ui.ThemeItemAdapter;
import app.ui.WrapperHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The editor's parts (wrapper, bow, pot, background, tag, stickers, layers, music, intro) and its
 * side of the gallery background (picture, crop, result), from the editor opened on the copied data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPartsTest {
    private Context app;
    private File data;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Only the intro test sees the first-run bubble.
        data = EditorSetup.prepare(app, true);
    }

    private void introSeen(boolean seen) {
        EditorSetup.introSeen(app, seen);
    }

    private void idle(long ms) {
        EditorSetup.idle(ms);
    }

    /**
     * Returns the controller too, so a test can drive pause, resume and destroy. The load is
     * finished and its dialog closed by the time it returns.
     */
    private ActivityController<CreateBouquetActivity> start() throws InterruptedException {
        Intent intent = new Intent(app, CreateBouquetActivity.class).putExtra("selectedTheme", 0);
        ActivityController<CreateBouquetActivity> controller = Robolectric.buildActivity(CreateBouquetActivity.class, intent).setup();
        waitForDialog(controller.get());
        return controller;
    }

    private CreateBouquetActivity open() throws InterruptedException {
        return start().get();
    }

    private void waitForDialog(CreateBouquetActivity a) throws InterruptedException {
        EditorSetup.waitForDialog(a);
        assertFalse(a.waitDialog.isShowing());
    }

    /** The row at pos of a list, laid out as it is on screen. */
    private RecyclerView.ViewHolder row(RecyclerView list, int pos) {
        // Scrolling first and laying out at a fixed 1000x300 makes the list bind a holder for pos.
        // If none is bound, the failure message gives the position and the list size.
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos + " of " + list.getAdapter().getItemCount(), holder);
        return holder;
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Unlike the keyboard test's touch, this goes through dispatchTouchEvent, so the view and
        // its children handle it as a real touch; the coordinates are passed as given.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The stickers on the canvas that carry the given kind: 0 wrapper, 1 bow, 2 pot. */
    private ArrayList<BouquetImageView> stickers(CreateBouquetActivity a, int kind) {
        ArrayList<BouquetImageView> list = new ArrayList<>();
        for (int i = 0; i < a.binding.rlBouquet2.getChildCount(); i++) {
            View child = a.binding.rlBouquet2.getChildAt(i);
            if (child instanceof BouquetImageView) {
                BouquetImageView s = (BouquetImageView) child;
                // A sticker counts under every kind whose flag it has set.
                if ((kind == 0 && s.isWrapper) || (kind == 1 && s.isBow) || (kind == 2 && s.isPot)) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    /**
     * The middle pixel tells two pictures apart only if they differ there, which the bow test
     * checks first.
     */
    private int middle(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The middle pixel of item index of a data folder (wrapper/wrapper_0i.png ...). */
    private int middleOf(String folder, int index) {
        // Background files use the prefix bg and the others their folder name, so index 1 of bow
        // reads bow/bow_01.png.
        String prefix = folder.equals("background") ? "bg" : folder;
        return middle(BitmapFactory.decodeFile(new File(data, folder + "/" + prefix + "_0" + index + ".png").getAbsolutePath()));
    }

    private int cardColor(CardView card) {
        return card.getCardBackgroundColor().getDefaultColor();
    }

    private boolean controlsShown(BouquetImageView s) {
        // A sticker counts as selected when both its close and zoom buttons are visible.
        return s.closeButton.getVisibility() == View.VISIBLE && s.zoomButton.getVisibility() == View.VISIBLE;
    }

    // ---- wrapper, bow, pot and the layer panel

    @Test
    public void bowPotAndWrapperPickedFromTheirListsWithTheirLayerRows() throws Exception {
        CreateBouquetActivity a = open();
        // Bow pictures 0 and 1 must differ in the middle, or the checks below could not tell them
        // apart.
        assertNotEquals(middleOf("bow", 0), middleOf("bow", 1));

        // bow: the first pick places it and shows its layer row
        a.binding.btnBow.performClick();
        assertEquals(View.GONE, a.binding.rlBow.getVisibility());
        ((BowHolder) row(a.binding.recyBow, 0)).binding.firstCard.performClick();
        ArrayList<BouquetImageView> bows = stickers(a, 1);
        assertEquals(1, bows.size());
        BouquetImageView bow = bows.get(0);
        assertEquals(middleOf("bow", 0), middle(bow.imageBitmap));
        assertTrue(controlsShown(bow));
        assertTrue(a.bowAdded);
        assertEquals(View.VISIBLE, a.binding.rlBow.getVisibility());
        assertEquals(middleOf("bow", 0), middle(((BitmapDrawable) a.binding.imgBow.getDrawable()).getBitmap()));
        assertEquals(a.getColor(R.color.stSelect), cardColor(a.binding.cardBow));
        // a later pick changes the placed bow's picture
        ((BowHolder) row(a.binding.recyBow, 1)).binding.firstCard.performClick();
        assertEquals(1, stickers(a, 1).size());
        // The same sticker object stays on the canvas; only its bitmap and the layer row image
        // change.
        assertSame(bow, stickers(a, 1).get(0));
        assertEquals(middleOf("bow", 1), middle(bow.imageBitmap));
        assertEquals(middleOf("bow", 1), middle(((BitmapDrawable) a.binding.imgBow.getDrawable()).getBitmap()));

        // pot: the same, in its own list and row
        a.binding.btnPot.performClick();
        ((PotHolder) row(a.binding.recyPot, 2)).binding.firstCard.performClick();
        ((PotHolder) row(a.binding.recyPot, 1)).binding.firstCard.performClick();
        // Two pot picks, items 2 then 1, leave one pot showing item 1, and the bow is left as it
        // was.
        assertEquals(1, stickers(a, 2).size());
        assertEquals(middleOf("pot", 1), middle(stickers(a, 2).get(0).imageBitmap));
        assertEquals(View.VISIBLE, a.binding.rlPot.getVisibility());
        assertTrue(a.potAdded);
        assertEquals(1, stickers(a, 1).size());

        // wrapper: placed at opening from item 2, a pick changes it
        BouquetImageView wrapper = stickers(a, 0).get(0);
        // The wrapper placed at opening shows item 2, matching the wrapper list's start selection.
        assertEquals(middleOf("wrapper", 2), middle(wrapper.imageBitmap));
        a.binding.btnWrapper.performClick();
        ((WrapperHolder) row(a.binding.recyWrapper, 0)).binding.firstCard.performClick();
        assertEquals(1, stickers(a, 0).size());
        assertEquals(middleOf("wrapper", 0), middle(wrapper.imageBitmap));
        assertEquals(middleOf("wrapper", 0), middle(((BitmapDrawable) a.binding.imgWrapper.getDrawable()).getBitmap()));

        // the layer cards select their sticker; the wrapper's also brings it to the front
        a.binding.btnLayer.performClick();
        assertEquals(View.VISIBLE, a.binding.llLayer.getVisibility());
        // While the layer panel is open, its own button is hidden.
        assertEquals(View.GONE, a.binding.btnLayer.getVisibility());
        // Selecting by card moves the controls, so only the chosen sticker shows close and zoom.
        a.binding.cardBow.performClick();
        assertTrue(controlsShown(bow));
        assertFalse(controlsShown(wrapper));
        assertEquals(a.getColor(R.color.stSelect), cardColor(a.binding.cardBow));
        assertEquals(a.getColor(R.color.stDeselect), cardColor(a.binding.cardWrapper));
        a.binding.cardPot.performClick();
        assertTrue(controlsShown(stickers(a, 2).get(0)));
        assertFalse(controlsShown(bow));
        a.binding.cardWrapper.performClick();
        assertTrue(controlsShown(wrapper));
        // The last child of rlBouquet2 is drawn on top, so this checks the wrapper was moved to
        // the end.
        assertSame(wrapper, a.binding.rlBouquet2.getChildAt(a.binding.rlBouquet2.getChildCount() - 1));
        assertEquals(a.getColor(R.color.stSelect), cardColor(a.binding.cardWrapper));
        a.binding.btnLayerHide.performClick();
        assertEquals(View.GONE, a.binding.llLayer.getVisibility());
        assertEquals(View.VISIBLE, a.binding.btnLayer.getVisibility());
    }

    @Test
    public void emptyCanvasHidesTheLayerButton() throws Exception {
        CreateBouquetActivity a = open();
        assertEquals(View.VISIBLE, a.binding.btnLayer.getVisibility());
        // With nothing typed and no bow or pot picked, closing the start wrapper leaves the canvas
        // empty.
        stickers(a, 0).get(0).closeButton.performClick();
        assertEquals(View.GONE, a.binding.btnLayer.getVisibility());
        // a pick after the close places a new wrapper and the button returns
        ((WrapperHolder) row(a.binding.recyWrapper, 1)).binding.firstCard.performClick();
        assertEquals(1, stickers(a, 0).size());
        assertEquals(middleOf("wrapper", 1), middle(stickers(a, 0).get(0).imageBitmap));
        assertEquals(View.VISIBLE, a.binding.rlWrapper.getVisibility());
        assertEquals(View.VISIBLE, a.binding.btnLayer.getVisibility());
    }

    // ---- stickers

    @Test
    public void stickerTouchSelectsAndDragsHandleRotatesAndResizes() throws Exception {
        CreateBouquetActivity a = open();
        ((BowHolder) row(a.binding.recyBow, 0)).binding.firstCard.performClick();
        BouquetImageView bow = stickers(a, 1).get(0);
        idle(50);
        // a touch on the canvas clears the selection
        long now = SystemClock.uptimeMillis();
        // Called directly, so the down at (5,5) reaches the canvas's own listener rather than any
        // sticker under that spot.
        shadowOf(a.binding.rlBouquet2).getOnTouchListener().onTouch(a.binding.rlBouquet2,
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(controlsShown(bow));
        assertNull(a.selectedSticker);

        // touching the bow selects it and a move drags it by the finger's way
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bow.getLayoutParams();
        int left = params.leftMargin;
        int top = params.topMargin;
        // A down at (100,100) and a move to (130,120) make a 30 px by 20 px drag, which must land
        // in the margins one to one.
        touch(bow.stickerImage, MotionEvent.ACTION_DOWN, 100, 100);
        assertSame(bow, a.selectedSticker);
        assertTrue(controlsShown(bow));
        assertEquals(a.getColor(R.color.stSelect), cardColor(a.binding.cardBow));
        touch(bow.stickerImage, MotionEvent.ACTION_MOVE, 130, 120);
        touch(bow.stickerImage, MotionEvent.ACTION_UP, 130, 120);
        params = (ViewGroup.MarginLayoutParams) bow.getLayoutParams();
        assertEquals(left + 30, params.leftMargin);
        assertEquals(top + 20, params.topMargin);
        idle(50);

        // the zoom handle: twice the distance from the centre doubles the size, a quarter turn
        // around the centre turns it
        int[] parent = new int[2];
        a.binding.rlBouquet2.getLocationOnScreen(parent);
        int width = bow.getWidth();
        // The centre is in screen coordinates: the canvas's screen position, plus the sticker's
        // margins, plus half its size.
        int cx = parent[0] + params.leftMargin + width / 2;
        int cy = parent[1] + params.topMargin + bow.getHeight() / 2;
        // The handle goes from (100,100) to (200,200) off the centre: its distance grows from
        // 141.4 to 282.8, twice as far, and its angle stays at 45 degrees. So the width doubles (2
        // px slack) and the rotation stays 0.
        touch(bow.zoomButton, MotionEvent.ACTION_DOWN, cx + 100, cy + 100);
        touch(bow.zoomButton, MotionEvent.ACTION_MOVE, cx + 200, cy + 200);
        assertEquals(width * 2, bow.getLayoutParams().width, 2);
        assertEquals(0f, bow.getRotation(), 1f);
        // (0,283) off the centre is still about 283 px away, so the size holds. Its angle moves
        // from 45 degrees to 90 degrees below the centre, a turn of 45 degrees.
        touch(bow.zoomButton, MotionEvent.ACTION_MOVE, cx, cy + 283);
        assertEquals(45f, bow.getRotation(), 1f);
        touch(bow.zoomButton, MotionEvent.ACTION_UP, cx, cy + 283);
    }

    @Test
    public void flipMirrorsAndCloseRemovesOnlyItsOwnSticker() throws Exception {
        CreateBouquetActivity a = open();
        a.binding.btnA.performClick();
        a.binding.btnB.performClick();
        a.binding.btnC.performClick();
        ((BowHolder) row(a.binding.recyBow, 0)).binding.firstCard.performClick();
        // Letters a, b and c place three flowers; index 1 is the flower for b.
        BouquetImageView middle = a.placedFlowers.get(1);

        // Flip mirrors only the inner image through its scaleX, toggling it between -1 and 1.
        middle.flipButton.performClick();
        assertEquals(-1f, middle.stickerImage.getScaleX(), 0f);
        middle.flipButton.performClick();
        assertEquals(1f, middle.stickerImage.getScaleX(), 0f);

        // closing the middle letter flower takes its list row, not the others
        middle.closeButton.performClick();
        // The closed flower leaves its parent, placedFlowers, the letter list and the tag text.
        // The remaining rows keep their order, a then c, and the bow and wrapper stay.
        assertNull(middle.getParent());
        assertEquals(2, a.binding.rlBouquet.getChildCount());
        assertEquals(2, a.placedFlowers.size());
        assertFalse(a.placedFlowers.contains(middle));
        assertEquals(2, a.letterItems.size());
        assertEquals("a", a.letterItems.get(0).key);
        assertEquals("c", a.letterItems.get(1).key);
        assertEquals("ac", a.binding.txtTagText.getText().toString());
        assertEquals(2, a.binding.recySticker.getAdapter().getItemCount());
        assertEquals(1, stickers(a, 1).size());
        assertEquals(1, stickers(a, 0).size());

        // closing the bow takes its layer row and flag; the next pick places a new one
        BouquetImageView bow = stickers(a, 1).get(0);
        // Closing the bow clears bowAdded and hides its layer row, touching neither the letter
        // flowers nor the wrapper.
        bow.closeButton.performClick();
        assertEquals(0, stickers(a, 1).size());
        assertEquals(View.GONE, a.binding.rlBow.getVisibility());
        assertFalse(a.bowAdded);
        assertEquals(2, a.placedFlowers.size());
        assertEquals(1, stickers(a, 0).size());
        ((BowHolder) row(a.binding.recyBow, 2)).binding.firstCard.performClick();
        // A pick after the close makes a new sticker rather than reusing the closed one.
        assertEquals(1, stickers(a, 1).size());
        assertNotEquals(bow, stickers(a, 1).get(0));
        assertEquals(View.VISIBLE, a.binding.rlBow.getVisibility());
    }

    // ---- background and tag

    @Test
    public void backgroundFromListAndColourSlider() throws Exception {
        CreateBouquetActivity a = open();
        // Opening applies background item 7, the list's start selection.
        assertEquals(middleOf("background", 7), middle(((BitmapDrawable) a.binding.rlBouquet2.getBackground()).getBitmap()));
        a.binding.btnBgImage.performClick();
        ((BackgroundHolder) row(a.binding.recyBgImage, 1)).binding.firstCard.performClick();
        assertEquals(middleOf("background", 1), middle(((BitmapDrawable) a.binding.rlBouquet2.getBackground()).getBitmap()));
        assertEquals(1, a.backgroundAdapter.selectedPosition);

        // the slider paints the canvas in its colour and no list item stays marked
        idle(50);
        View slider = a.binding.colorSbBg;
        // The touch points are fractions of the slider's size: a third of the way along, at
        // mid-height.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 3f, slider.getHeight() / 2f);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() / 3f, slider.getHeight() / 2f);
        Drawable background = a.binding.rlBouquet2.getBackground();
        assertTrue(background instanceof ColorDrawable);
        // A slider colour replaces the bitmap with a plain ColorDrawable of the slider's current
        // colour and clears the list mark to -1.
        assertEquals(a.binding.colorSbBg.color, ((ColorDrawable) background).getColor());
        assertEquals(-1, a.backgroundAdapter.selectedPosition);
    }

    @Test
    public void tagColourFontBackgroundAndHide() throws Exception {
        CreateBouquetActivity a = open();
        a.binding.btnTag.performClick();
        idle(50);
        View slider = a.binding.colorSeekBar;
        // Touches 60% of the way along the tag colour slider.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.6f, slider.getHeight() / 2f);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() * 0.6f, slider.getHeight() / 2f);
        // The tag text takes the slider's current colour.
        assertEquals(a.binding.colorSeekBar.color, a.binding.txtTagText.getCurrentTextColor());
        assertNotEquals(-16715536, a.binding.txtTagText.getCurrentTextColor());

        // Picking font row 1 through its second card must give the tag a different Typeface
        // object.
        Typeface before = a.binding.txtTagText.getTypeface();
        ((CardView) ((StyleHolder) row(a.binding.recyStyle, 1)).binding.second).performClick();
        assertNotSame(before, a.binding.txtTagText.getTypeface());
        assertEquals(1, ((ThemeItemAdapter) a.binding.recyStyle.getAdapter()).selectedPosition);

        // Tag row 0's second card sets a bitmap background on the tag and marks row 0 as selected.
        Drawable tagBefore = a.binding.txtTagText.getBackground();
        ((TagHolder) row(a.binding.recyTag, 0)).binding.secondCard.performClick();
        assertNotSame(tagBefore, a.binding.txtTagText.getBackground());
        assertTrue(a.binding.txtTagText.getBackground() instanceof BitmapDrawable);
        assertEquals(0, ((ThemeItemAdapter) a.binding.recyTag.getAdapter()).selectedPosition);

        // The hide/show button toggles the tag between GONE and VISIBLE.
        a.binding.btnTagHideShow.performClick();
        assertEquals(View.GONE, a.binding.txtTagText.getVisibility());
        a.binding.btnTagHideShow.performClick();
        assertEquals(View.VISIBLE, a.binding.txtTagText.getVisibility());
    }

    /**
     * Compares references, so two equal but distinct objects count as not the same.
     */
    private static void assertNotSame(Object a, Object b) {
        assertFalse(a == b);
    }

    // ---- music

    @Test
    public void musicTurnsOnOffPausesAndSurvivesANewScreen() throws Exception {
        // Music starts off. The button turns it on, saves true under the isMusic key and swaps the
        // icon.
        ActivityController<CreateBouquetActivity> first = start();
        CreateBouquetActivity a = first.get();
        assertFalse(a.isMusicOn);
        a.binding.btnMusic.performClick();
        assertTrue(a.isMusicOn);
        assertTrue(a.soundPlayer.isPlaying());
        assertTrue(app.getSharedPreferences("isMusic", 0).getBoolean("isMusic", false));
        assertEquals(R.drawable.music_on, shadowOf(a.binding.btnMusic.getDrawable()).getCreatedFromResId());
        // Pausing the screen stops playback and resuming starts it again.
        first.pause();
        assertFalse(a.soundPlayer.isPlaying());
        first.resume();
        assertTrue(a.soundPlayer.isPlaying());
        // Taken through to destroy, so the next editor is a new instance that reads the saved
        // preference.
        first.pause().stop().destroy();

        // a new editor starts with the music on
        ActivityController<CreateBouquetActivity> second = start();
        CreateBouquetActivity b = second.get();
        assertTrue(b.isMusicOn);
        assertTrue(b.soundPlayer.isPlaying());
        assertEquals(R.drawable.music_on, shadowOf(b.binding.btnMusic.getDrawable()).getCreatedFromResId());
        // Turning music off drops the player entirely, leaving it null.
        b.binding.btnMusic.performClick();
        assertFalse(b.isMusicOn);
        assertNull(b.soundPlayer);
        second.pause().stop().destroy();

        // A third editor after the switch-off starts with music off; it still has a player, which
        // is not playing.
        CreateBouquetActivity c = open();
        assertFalse(c.isMusicOn);
        assertFalse(c.soundPlayer.isPlaying());
        assertEquals(R.drawable.music_off, shadowOf(c.binding.btnMusic.getDrawable()).getCreatedFromResId());
    }

    // ---- intro

    @Test
    public void introBubbleOnFirstOpeningOnlySelectsTheWrapper() throws Exception {
        // Clears the seen flag before opening, so the first-run bubble is due.
        introSeen(false);
        CreateBouquetActivity a = open();
        // The bubble is checked after 500 ms of idle time.
        idle(500);
        assertNotNull(a.tapTargetView);
        BouquetImageView wrapper = stickers(a, 0).get(0);
        assertSame(wrapper, a.tapTargetView.target);
        assertNotNull(a.tapTargetView.overlay.getParent());
        // The seen flag is written when the bubble shows, before it is dismissed, under
        // setHideIntro in the preferences named after the app.
        assertTrue(app.getSharedPreferences(app.getString(R.string.app_name), 0).getBoolean("setHideIntro", false));
        // While the bubble is up, the wrapper is its target but is not yet selected.
        assertFalse(controlsShown(wrapper));

        // Tapping the overlay removes it from its parent and only then selects the wrapper and
        // marks its layer card.
        a.tapTargetView.overlay.performClick();
        assertNull(a.tapTargetView.overlay.getParent());
        assertTrue(controlsShown(wrapper));
        assertEquals(a.getColor(R.color.stSelect), cardColor(a.binding.cardWrapper));

        // A second editor finds the flag set and shows no bubble.
        CreateBouquetActivity again = open();
        idle(500);
        assertNull(again.tapTargetView);
    }

    // ---- gallery picture, crop, result

    /**
     * Gallery answers as a content uri whose _data column names the picture file, as the media
     * store gives it.
     */
    public static final class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One-row cursor whose _data column holds the absolute path of the cache-dir file
            // named by the uri's last segment; the projection, selection and sort are not used.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{new File(getContext().getCacheDir(), uri.getLastPathSegment()).getAbsolutePath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // Opens that same cache file read-only; any failure to open it is rethrown as a
                // RuntimeException.
                return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert returns null and delete and update report zero rows; the tests only read.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * MediaStore.Images.Media.getBitmap as the framework has it; Robolectric's own shadow answers
     * a blank 100x100 bitmap for any uri.
     */
    @Implements(MediaStore.Images.Media.class)
    public static final class FrameworkMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            // Reads the uri through the resolver and decodes it. BitmapFactory returns null for
            // data it cannot decode, which the invalid-picture test expects to reach the editor.
            InputStream input = cr.openInputStream(url);
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        }
    }

    /** A 60x30 photo, green, whose EXIF says it was taken turned by a quarter. */
    private Uri photo() throws Exception {
        Bitmap picture = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(Color.GREEN);
        File file = new File(app.getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        // Saved as a quality-100 JPEG, so the decoded colour stays close to pure green for the
        // colour check after cropping.
        picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        // The orientation tag is written into the saved file after compression; the pixels stay 60
        // wide and 30 tall.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // Registers the provider under test.pictures, the authority of the uri returned below.
        Robolectric.setupContentProvider(Pictures.class, "test.pictures");
        return Uri.parse("content://test.pictures/photo.jpg");
    }

    @Test
    @Config(shadows = FrameworkMedia.class)
    public void galleryPictureIsCroppedAndBecomesTheBackground() throws Exception {
        CreateBouquetActivity a = open();
        a.binding.btnBgImage.performClick();
        // The gallery card sets the static HomeActivity.externalPickerOpened flag and starts an
        // image pick for a result.
        a.binding.cardGalleryImg.performClick();
        assertTrue(HomeActivity.externalPickerOpened);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // the gallery answers; the picture is decoded upright off the main thread
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        // The wait dialog shows while the picture is decoded in the background.
        assertTrue(a.waitDialog.isShowing());
        waitForDialog(a);
        // 30 wide and 60 tall: the 60x30 photo was turned upright by its quarter-turn EXIF
        // orientation.
        assertEquals(30, a.previewBitmap.getWidth());
        assertEquals(60, a.previewBitmap.getHeight());
        // The crop screen is started with the canvas size as wd and ht, and with the decoded
        // picture in bitmapToCrop, the same object as previewBitmap.
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CropBgActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(a.canvasWidth, crop.getIntExtra("wd", 0));
        assertEquals(a.canvasHeight, crop.getIntExtra("ht", 0));
        assertSame(a.previewBitmap, CropBgActivity.bitmapToCrop);

        // the crop screen confirms; its picture becomes the canvas background
        CropBgActivity cropScreen = Robolectric.buildActivity(CropBgActivity.class, crop).setup().get();
        idle(50);
        cropScreen.findViewById(R.id.btnDoneCrop).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // After confirm, bitmapToCrop holds the cropped picture, which the editor reads when the
        // crop result arrives with no data intent.
        Bitmap cropped = CropBgActivity.bitmapToCrop;
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        // The background holds that very bitmap object.
        assertSame(cropped, ((BitmapDrawable) a.binding.rlBouquet2.getBackground()).getBitmap());
        // Green above 200 and red below 50 leave room for JPEG rounding.
        assertTrue(Color.green(middle(cropped)) > 200 && Color.red(middle(cropped)) < 50);
        // The gallery card takes itemSelect, while the list selection is cleared to -1.
        assertEquals(a.getColor(R.color.itemSelect), cardColor(a.binding.cardGalleryImg));
        assertEquals(-1, a.backgroundAdapter.selectedPosition);
    }

    @Test
    @Config(shadows = FrameworkMedia.class)
    public void cancelledCropChangesNothing() throws Exception {
        CreateBouquetActivity a = open();
        // No panel is opened first; the gallery card is clicked directly.
        a.binding.cardGalleryImg.performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        waitForDialog(a);
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        Drawable background = a.binding.rlBouquet2.getBackground();
        int card = cardColor(a.binding.cardGalleryImg);

        // A cancelled crop leaves the background drawable object, the card colour and list
        // selection 7 as they were.
        shadowOf(a).receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertSame(background, a.binding.rlBouquet2.getBackground());
        assertEquals(card, cardColor(a.binding.cardGalleryImg));
        assertEquals(7, a.backgroundAdapter.selectedPosition);
    }

    @Test
    @Config(shadows = FrameworkMedia.class)
    public void pictureThatCannotBeReadSaysInvalidImage() throws Exception {
        CreateBouquetActivity a = open();
        // A file holding text under a .jpg name, served by the same provider.
        File notAPicture = new File(app.getCacheDir(), "notes.jpg");
        FileOutputStream out = new FileOutputStream(notAPicture);
        out.write("not a picture".getBytes("UTF-8"));
        out.close();
        Robolectric.setupContentProvider(Pictures.class, "test.pictures");
        a.binding.cardGalleryImg.performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ShadowToast.reset();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.pictures/notes.jpg")));
        waitForDialog(a);
        // Decoding fails, so no preview is kept, the toast says Invalid image and no crop screen
        // starts. The pick intent was already taken off the queue, so the queue is empty.
        assertNull(a.previewBitmap);
        assertEquals("Invalid image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }
}
