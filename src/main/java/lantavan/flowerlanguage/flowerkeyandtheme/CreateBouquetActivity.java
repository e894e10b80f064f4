/*
 * Runs the bouquet-making screen, where tapping keys on an on-screen keyboard builds a tag text
 * and places a flower image on a canvas for each key. onCreate shows a wait dialog that cannot be
 * cancelled. It then loads and sorts the sub-theme folders, starts looping music if the saved
 * preference says so, and picks flower, tag and list sizes from the screen height. Last, it
 * attaches indexed listener objects that call back into this activity. Each accepted key appends
 * to typedText and letterItems, rebuilds the letter list and adds a sticker to placedFlowers. The
 * helper methods keep the canvas selection, keyboard layout and option panel height in step with
 * that shared state.
 */
package lantavan.flowerlanguage.flowerkeyandtheme;

import app.ui.AdLoadCallback;
import app.ui.BouquetControlListener;
import app.ui.BouquetItemListener;
import app.ui.BouquetOptionListener;
import app.ui.BouquetUiRunnable;
import app.ui.CreateBouquetClickListener;
import app.ui.CreateBouquetTouchListener;
import app.ui.IndexedCallback;
import app.ui.LaunchRunnable;
import app.ui.LetterAdapter;
import app.ui.StringComparator;
import app.ui.ThemeItemAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.gesture.BouquetImageView;

import binding.ActivityCreateBouquetBinding;

import callbacks.BackCallback;

import dialogs.WaitDialogBinding;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import guide.TapTargetView;

import listeners.HoldTouchListener;

import registry.ViewRegistry;

import runnables.DelayedUiTask;

import touch.TouchRepeatWrapper;

import util.BitmapUtils;

import views.BouquetItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CreateBouquetActivity extends AppCompatActivity {

    /**
     * Static, so these values are shared by every instance of this activity rather than held per
     * screen.
     */
    public static int measuredCanvasHeight;
    public static int measuredCanvasWidth;
    /**
     * Assigned in the instance initializer below, which runs during construction and so before the
     * activity is started, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> cropLauncher;
    /**
     * Index into subThemePaths after sorting, read from the selectedTheme intent extra with 0 as
     * the default.
     */
    public int selectedThemeIndex = 0;
    public ArrayList<String> subThemePaths;
    public boolean loadFailed = false;
    public ActivityCreateBouquetBinding binding;
    public LetterAdapter letterAdapter;
    public Dialog waitDialog;
    public Bitmap canvasSnapshot;
    public int tagWidth;
    /**
     * Holds the tag text as typed; addLetterFlower appends one key per accepted press and copies
     * the whole buffer into txtTagText.
     */
    public StringBuilder typedText;
    public BouquetImageView selectedSticker;
    public BouquetImageView flowerViewCache;
    /**
     * Grows in step with typedText: each accepted key adds one item holding that key and its image
     * path, and the whole list is handed to a fresh LetterAdapter.
     */
    public ArrayList<BouquetItem> letterItems;
    public ArrayList tagPaths;
    public ArrayList fontPaths;
    public ArrayList bowPaths;
    public ArrayList wrapperPaths;
    public ArrayList backgroundPaths;
    public HashMap canvasSize;
    public ArrayList potPaths;
    public final ArrayList keyImagePaths = new ArrayList<>();
    public Bitmap previewBitmap;
    public boolean isUpperCase = false;
    public boolean isSymbolMode = false;
    public boolean isSecondSymbolPage = false;
    /**
     * This default and the flower and tag sizes below apply only until onCreate overrides them by
     * screen height.
     */
    public int maxImageWidth = 350;
    public boolean wrapperAdded = false;
    public final Random randomSource = new Random();
    public int tagHeight = 130;
    public MediaPlayer soundPlayer;
    public boolean isMusicOn;
    public ThemeItemAdapter bowAdapter, potAdapter, wrapperAdapter, backgroundAdapter;
    public ExecutorService backgroundExecutor;
    /**
     * Every sticker made by addLetterFlower, in creation order, including ones whose image path
     * was null; its size modulo 3 picks the slot for the next flower.
     */
    public ArrayList<BouquetImageView> placedFlowers;
    // Set once the bow and the pot stand on the canvas.
    public boolean bowAdded = false, potAdded = false;
    public boolean isTagShown = true;
    public int flowerWidth = 300;
    public int flowerHeight = 600;

    /**
     * Clamp bounds for updateListHeight, set in onCreate from 55 dp and 290 dp; the maximum is
     * raised to 315 dp on some screen heights.
     */
    public int  minListHeight, maxListHeight;
    public int canvasWidth,canvasHeight;
    public final ActivityResultLauncher<Intent> galleryLauncher;
    public InterstitialAd interstitialAd;
    public TapTargetView tapTargetView;
    public final BackCallback backCallback;

    {
        // The two launchers get separate IndexedCallback instances, with index 0 and index 1, so
        // their results reach different callbacks.
        ActivityResultContracts.StartActivityForResult cropContract = new ActivityResultContracts.StartActivityForResult();
        cropLauncher = registerForActivityResult(cropContract, new IndexedCallback(this,0));
        ActivityResultContracts.StartActivityForResult galleryContract = new ActivityResultContracts.StartActivityForResult();
        galleryLauncher = registerForActivityResult(galleryContract, new IndexedCallback(this,1));
        // Created here, but it only takes part in back handling once onCreate adds it to the
        // back-pressed dispatcher.
        backCallback = new BackCallback(this, true,1);
    }

    /**
     * Sizes conParent to fit the visible option rows plus the sticker list. It adds the measured
     * heights of whichever of rlWrapper, rlBow and rlPot are visible, adds one row height times
     * the item count, then clamps the sum into the range minListHeight to maxListHeight.
     */
    public final void updateListHeight() {



        int totalHeight = 0;

        // Visible option rows
        if (binding.rlWrapper.getVisibility() == View.VISIBLE) {
            // measure(0, 0) passes an UNSPECIFIED spec of size 0, so each row reports its natural
            // height whatever the card's current size.
            binding.rlWrapper.measure(0, 0);
            totalHeight += binding.rlWrapper.getMeasuredHeight();
        }
        if (binding.rlBow.getVisibility() == View.VISIBLE) {
            binding.rlBow.measure(0, 0);
            totalHeight += binding.rlBow.getMeasuredHeight();
        }
        if (binding.rlPot.getVisibility() == View.VISIBLE) {
            binding.rlPot.measure(0, 0);
            totalHeight += binding.rlPot.getMeasuredHeight();
        }

        // All list rows, measured from one newly created row
        RecyclerView.Adapter adapter = binding.recySticker.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            if (itemCount > 0) {
                // A throwaway holder of view type 0 is created only to measure one row, and that
                // height is used for all rows. Example: 4 items at 120 px with no visible option
                // rows give 480, cut down to maxListHeight if that is smaller.
                View itemView = adapter.createViewHolder(binding.recySticker, 0).itemView;

                itemView.measure(
                        0,
                        0
                );

                int itemHeight = itemView.getMeasuredHeight();
                totalHeight += itemHeight * itemCount;
            }
        }

        // With no adapter, no items and no visible rows the total is 0, so the card still gets
        // minListHeight.
        int newHeight = Math.min(
                maxListHeight,
                Math.max(minListHeight, totalHeight)
        );

        // Apply height to card
        ViewGroup.LayoutParams params = binding.conParent.getLayoutParams();
        // The params object is changed and then set back, so the parent lays the card out again at
        // the new height.
        params.height = newHeight;
        binding.conParent.setLayoutParams(params);
        binding.conParent.requestLayout();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateBouquetBinding.inflate(getLayoutInflater());
        View view = binding.root;
        setContentView(view);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // The result of this call arrives later through AdLoadCallback, so nothing below
        // depends on it having finished.
        InterstitialAd.load(
                this,
                getString(R.string.full_id),
                adRequest,
                new AdLoadCallback(this,0)
        );

        // A single-thread executor, so the tasks given to it run one at a time in submission
        // order.
        backgroundExecutor = Executors.newSingleThreadExecutor();
        // The new instance is not kept, so this call matters only for what the constructor does;
        // the code below reads BitmapUtils.appContext and calls BitmapUtils.dpToPx statically.
        new BitmapUtils(this);
        // Neither the back key nor a touch outside can dismiss this dialog, and it is shown before
        // the rest of the setup runs.
        waitDialog = new Dialog(this);
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setCancelable(false);
        waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WaitDialogBinding waitDialogBinding = WaitDialogBinding.inflate(getLayoutInflater());
        waitDialog.setContentView(waitDialogBinding.rootLayout);

        waitDialogBinding.messageText.setText("Please wait...");
        WindowManager.LayoutParams lp = waitDialog.getWindow().getAttributes();
        // A dim amount of 0.98 nearly blacks out the screen behind the dialog.
        lp.dimAmount = 0.98f;
        waitDialog.getWindow().setAttributes(lp);
        waitDialog.show();

        // All of these lists exist before any listener or delayed task is attached further down.
        subThemePaths = new ArrayList<String>();
        typedText = new StringBuilder();
        placedFlowers = new ArrayList<>();
        letterItems = new ArrayList<BouquetItem>();
        tagPaths = new ArrayList<>();
        fontPaths = new ArrayList<>();
        bowPaths = new ArrayList<>();

        wrapperPaths = new ArrayList<>();
        backgroundPaths = new ArrayList<>();
        potPaths = new ArrayList<>();

        // The back handling is routed through backCallback from the start of the screen's
        // life.
        getOnBackPressedDispatcher().addCallback(backCallback);

        selectedThemeIndex = getIntent().getIntExtra("selectedTheme",0);
        String subThemeDir = getFilesDir() + "/FlowerData/keyboard/sub_theme";
        // listFiles returns null when the folder is missing or is not a directory; the null check
        // below covers that and leaves the list empty.
        File[] files = new File(subThemeDir).listFiles();

        if (files != null) {
            for (int i=0;i<files.length;i++){
                subThemePaths.add(files[i].getAbsolutePath());
            }
        }

        // Sorting with StringComparator(3) gives the paths a fixed order, because listFiles makes
        // no promise about order; selectedThemeIndex is read against this sorted list.
        Collections.sort(
                subThemePaths,
                new StringComparator(3)
        );

        // Precondition: selectedThemeIndex must fall inside the sorted list, because get throws
        // IndexOutOfBoundsException on an empty or shorter list.
        String themeName = new File(subThemePaths.get(selectedThemeIndex)).getName();
        binding.txtThemeTitle.setText(themeName);
        SharedPreferences prefs = BitmapUtils.appContext.getSharedPreferences(
                "isMusic",
                Context.MODE_PRIVATE
        );
        // If the preference was never saved, music defaults to off.
        isMusicOn = prefs.getBoolean("isMusic", false);
        soundPlayer = MediaPlayer.create(this, R.raw.flower_sound);
        // Looping keeps the sound playing until onPause pauses it or onDestroy stops it.
        soundPlayer.setLooping(true);

        if (isMusicOn){
            if (!soundPlayer.isPlaying()) {
                soundPlayer.start();
            }
            binding.btnMusic.setImageResource(R.drawable.music_on);
        }else {
            binding.btnMusic.setImageResource(R.drawable.music_off);
        }

        minListHeight = BitmapUtils.dpToPx(55);
        maxListHeight = BitmapUtils.dpToPx(290);

        int hiddenBarHeight = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // height and appHeight are read the same way from the same display, so they hold the same
        // value.
        int height = metrics.heightPixels;

        DisplayMetrics appMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(appMetrics);
        int appHeight = appMetrics.heightPixels;

        DisplayMetrics realMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
        // getRealMetrics includes the system decoration areas that getMetrics leaves out.
        int realHeight = realMetrics.heightPixels;

        // Include the system bar height hidden from the regular metrics
        if (realHeight > appHeight) {
            int smartbarHeight = realHeight - appHeight;
            hiddenBarHeight += smartbarHeight;
        }

        // A total of exactly 2200 fails the first two tests and lands in the third branch, because
        // it is at least 1920. Totals of exactly 1920, and of 1280 or less, also land there and
        // keep maxListHeight at 290 dp. Only totals from 1281 to 1919 reach the last branch.
        if (height + hiddenBarHeight > 2200) {
            flowerWidth = 300;
            flowerHeight = 600;
            maxImageWidth = 600;
            tagHeight = 165;

            maxListHeight = BitmapUtils.dpToPx(315);
        } else if ((height + hiddenBarHeight) < 2200 && (height + hiddenBarHeight) > 1920) {
            flowerWidth = 210;
            flowerHeight = 420;

            maxListHeight = BitmapUtils.dpToPx(315);
            maxImageWidth = 550;
            tagHeight = 160;
        } else if (((height + hiddenBarHeight) >= 1920) || ((height + hiddenBarHeight) <= 1280)) {
            flowerWidth = 210;
            flowerHeight = 420;
            maxImageWidth = 400;
            tagHeight = 130;
        } else if ((height + hiddenBarHeight) < 1920 && (height + hiddenBarHeight) > 1280) {
            flowerWidth = 210;
            flowerHeight = 420;
            maxImageWidth = 400;
            tagHeight = 125;

            maxListHeight = BitmapUtils.dpToPx(315);
        }

        // Both Handlers bind to the main looper, so these tasks run after onCreate returns, the 15
        // ms task ahead of the 120 ms one.
        new Handler().postDelayed(new BouquetUiRunnable(this,0), 15);
        new Handler().postDelayed(new DelayedUiTask(21,this), 120);
        // txtTagText gets its HoldTouchListener wrapped in TouchRepeatWrapper, while rlBouquet2
        // and llKeyboard get their own unwrapped instances with the same index.
        binding.txtTagText.setOnTouchListener(new TouchRepeatWrapper(new HoldTouchListener(2,this)));
        binding.rlBouquet2.setOnTouchListener(new HoldTouchListener(2,this));
        binding.llKeyboard.setOnTouchListener(new HoldTouchListener(2,this));
        binding.btnBackCreate.setOnClickListener(new CreateBouquetClickListener(this,23));
        binding.btnMusic.setOnClickListener(new BouquetControlListener(this,3));
        binding.btnSave.setOnClickListener(new BouquetControlListener(this,14));
        binding.btnKeyboard.setOnClickListener(new BouquetControlListener(this,25));
        binding.btnCloseKeyboard.setOnClickListener(new BouquetItemListener(this,6));
        binding.btnTag.setOnClickListener(new BouquetItemListener(this,17));
        binding.btnCloseTag.setOnClickListener(new BouquetItemListener(this,28));
        binding.btnTagHideShow.setOnClickListener(new BouquetOptionListener(this,9));

        // The same value goes to the seek bar and to the tag text, so the text starts in the
        // colour the bar shows.
        binding.colorSeekBar.setColor(-16715536);
        binding.txtTagText.setTextColor(-16715536);
        binding.colorSeekBar.setOnColorChangeListener(new IndexedCallback(this,3));

        binding.btnWrapper.setOnClickListener(new CreateBouquetClickListener(this,10));
        binding.btnCloseWrapper.setOnClickListener(new CreateBouquetClickListener(this,15));
        binding.btnLayer.setOnClickListener(new CreateBouquetClickListener(this,16));
        binding.btnLayerHide.setOnClickListener(new CreateBouquetClickListener(this,17));
        binding.cardWrapper.setOnClickListener(new CreateBouquetClickListener(this,18));
        binding.btnBgImage.setOnClickListener(new CreateBouquetClickListener(this,19));
        binding.btnCloseBgImg.setOnClickListener(new CreateBouquetClickListener(this,20));
        binding.colorSbBg.setOnColorChangeListener(new IndexedCallback(this,2));
        binding.cardGalleryImg.setOnClickListener(new CreateBouquetClickListener(this,21));
        binding.btnBow.setOnClickListener(new CreateBouquetClickListener(this,22));
        binding.btnCloseBow.setOnClickListener(new CreateBouquetClickListener(this,24));
        binding.cardBow.setOnClickListener(new CreateBouquetClickListener(this,25));
        binding.btnPot.setOnClickListener(new CreateBouquetClickListener(this,26));
        binding.btnClosePot.setOnClickListener(new CreateBouquetClickListener(this,27));
        binding.cardPot.setOnClickListener(new CreateBouquetClickListener(this,28));
        binding.btnShift.setOnClickListener(new CreateBouquetClickListener(this,29));

        // A single Handler instance is shared by the runnable and the touch listener built from
        // it.
        Handler backspaceHandler = new Handler();
        LaunchRunnable runnable = new LaunchRunnable(this, 0, backspaceHandler);
        binding.btnBackspace.setOnTouchListener(new CreateBouquetTouchListener(this,backspaceHandler,runnable));

        binding.btnCharSym.setOnClickListener(new BouquetControlListener(this,0));
        binding.btnSymbol2.setOnClickListener(new BouquetControlListener(this,1));
        // This run of bindTextView leaves out indexes 3, 14 and 25.
        ViewRegistry.bindTextView(this,2,binding.btnQ);
        ViewRegistry.bindTextView(this,4,binding.btnW);
        ViewRegistry.bindTextView(this,5,binding.btnE);
        ViewRegistry.bindTextView(this,6,binding.btnR);
        ViewRegistry.bindTextView(this,7,binding.btnT);
        ViewRegistry.bindTextView(this,8,binding.btnY);
        ViewRegistry.bindTextView(this,9,binding.btnU);
        ViewRegistry.bindTextView(this,10,binding.btnI);
        ViewRegistry.bindTextView(this,11,binding.btnO);
        ViewRegistry.bindTextView(this,12,binding.btnP);
        ViewRegistry.bindTextView(this,13,binding.btnA);
        ViewRegistry.bindTextView(this,15,binding.btnS);
        ViewRegistry.bindTextView(this,16,binding.btnD);
        ViewRegistry.bindTextView(this,17,binding.btnF);
        ViewRegistry.bindTextView(this,18,binding.btnG);
        ViewRegistry.bindTextView(this,19,binding.btnH);
        ViewRegistry.bindTextView(this,20,binding.btnJ);
        ViewRegistry.bindTextView(this,21,binding.btnK);
        ViewRegistry.bindTextView(this,22,binding.btnL);
        ViewRegistry.bindTextView(this,23,binding.btnZ);
        ViewRegistry.bindTextView(this,24,binding.btnX);
        ViewRegistry.bindTextView(this,26,binding.btnC);
        ViewRegistry.bindTextView(this,27,binding.btnV);
        ViewRegistry.bindTextView(this,28,binding.btnB);
        ViewRegistry.bindTextView(this,29,binding.btnN);
        // From M onward the keys use bindView, whose run leaves out indexes 6, 17 and 28.
        ViewRegistry.bindView(this,0,binding.btnM);
        ViewRegistry.bindView(this,1,binding.btnComa);
        ViewRegistry.bindView(this,2,binding.btnSpace);
        ViewRegistry.bindView(this,3,binding.btnDot);
        ViewRegistry.bindView(this,4,binding.btn1);
        ViewRegistry.bindView(this,5,binding.btn2);
        ViewRegistry.bindView(this,7,binding.btn3);
        ViewRegistry.bindView(this,8,binding.btn4);
        ViewRegistry.bindView(this,9,binding.btn5);
        ViewRegistry.bindView(this,10,binding.btn6);
        ViewRegistry.bindView(this,11,binding.btn7);
        ViewRegistry.bindView(this,12,binding.btn8);
        ViewRegistry.bindView(this,13,binding.btn9);
        ViewRegistry.bindView(this,14,binding.btn0);
        ViewRegistry.bindView(this,15,binding.btnAtTheRate);
        ViewRegistry.bindView(this,16,binding.btnHash);
        ViewRegistry.bindView(this,18,binding.btnRs);
        ViewRegistry.bindView(this,19,binding.btnUnLine);
        ViewRegistry.bindView(this,20,binding.btnAmpersand);
        ViewRegistry.bindView(this,21,binding.btnDash);
        ViewRegistry.bindView(this,22,binding.btnPlus);
        ViewRegistry.bindView(this,23,binding.btnStRoundB);
        ViewRegistry.bindView(this,24,binding.btnEndRoundB);
        ViewRegistry.bindView(this,25,binding.btnSlash);
        ViewRegistry.bindView(this,26,binding.btnStar);
        ViewRegistry.bindView(this,27,binding.btnDQuot);
        ViewRegistry.bindView(this,29,binding.btnSQuot);
        // The remaining symbol keys go straight to BouquetOptionListener, which btnTagHideShow
        // also uses with index 9, and then to CreateBouquetClickListener, which the toolbar
        // buttons use with indexes 10 and up.
        binding.btnColan.setOnClickListener(new BouquetOptionListener(this,0));
        binding.btnSemiColan.setOnClickListener(new BouquetOptionListener(this,1));
        binding.btnQuestion.setOnClickListener(new BouquetOptionListener(this,2));
        binding.btnTilde.setOnClickListener(new BouquetOptionListener(this,3));
        binding.btnSlashBack.setOnClickListener(new BouquetOptionListener(this,4));
        binding.btnCopyRight.setOnClickListener(new BouquetOptionListener(this,5));
        binding.btnOr.setOnClickListener(new BouquetOptionListener(this,6));
        binding.btnBullet.setOnClickListener(new BouquetOptionListener(this,7));
        binding.btnSqEnB.setOnClickListener(new BouquetOptionListener(this,8));
        binding.btnPi.setOnClickListener(new BouquetOptionListener(this,10));
        binding.btnEuro.setOnClickListener(new BouquetOptionListener(this,11));
        binding.btnPound.setOnClickListener(new BouquetOptionListener(this,12));
        binding.btnYen.setOnClickListener(new BouquetOptionListener(this,13));
        binding.btnDelta.setOnClickListener(new BouquetOptionListener(this,14));
        binding.btnDivision.setOnClickListener(new BouquetOptionListener(this,15));
        binding.btnGreaterThan.setOnClickListener(new BouquetOptionListener(this,16));
        binding.btnLessThan.setOnClickListener(new BouquetOptionListener(this,17));
        binding.btnCent.setOnClickListener(new BouquetOptionListener(this,18));
        binding.btnCaret.setOnClickListener(new BouquetOptionListener(this,19));

        binding.btnDegree.setOnClickListener(new CreateBouquetClickListener(this,0));
        binding.btnEqual.setOnClickListener(new CreateBouquetClickListener(this,1));
        binding.btnEndCrB.setOnClickListener(new CreateBouquetClickListener(this,2));
        binding.btnMultiply.setOnClickListener(new CreateBouquetClickListener(this,3));
        binding.btnStCrB.setOnClickListener(new CreateBouquetClickListener(this,4));
        binding.btnPersentage.setOnClickListener(new CreateBouquetClickListener(this,5));
        binding.btnSection.setOnClickListener(new CreateBouquetClickListener(this,6));
        binding.btnRegister.setOnClickListener(new CreateBouquetClickListener(this,7));
        binding.btnTM.setOnClickListener(new CreateBouquetClickListener(this,8));
        binding.btnTrueTick.setOnClickListener(new CreateBouquetClickListener(this,9));
        binding.btnExclamation.setOnClickListener(new CreateBouquetClickListener(this,11));
        binding.btnSquareRoot.setOnClickListener(new CreateBouquetClickListener(this,12));
        binding.btnSqStB.setOnClickListener(new CreateBouquetClickListener(this,13));
        binding.btnBacktick.setOnClickListener(new CreateBouquetClickListener(this,14));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player is stopped only while it is playing; it is always released, but the field
        // keeps its reference afterwards.
        if (soundPlayer != null) {
            if (soundPlayer.isPlaying()) {
                soundPlayer.stop();
            }
            soundPlayer.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing leaves isMusicOn unchanged, so onResume restarts the sound.
        if (soundPlayer != null && soundPlayer.isPlaying()) {
            soundPlayer.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On the first resume after onCreate the player is already started, and calling start on a
        // started player keeps it playing.
        if (isMusicOn && soundPlayer != null) {
            soundPlayer.start();
        }
    }


    /**
     * Adds one typed key. It updates the text buffer, the letter list and its adapter, clears the
     * current selection, and places a new sticker on rlBouquet in the next of three slots. It then
     * refreshes the layer button and the list height.
     */
    public final void addLetterFlower(String key, String imgPath) {
        // The limit counts the characters already shown, not the incoming key, so at 19 characters
        // one more key is still accepted.
        if (binding.txtTagText.length() < 20) {
            typedText.append(key);
            binding.txtTagText.setText(typedText.toString());
            letterItems.add(new BouquetItem(key, imgPath));
            // A new adapter over the same list is built on every call, with the newly added last
            // item selected and scrolled into view.
            letterAdapter = new LetterAdapter(this, letterItems);
            letterAdapter.setSelectedPosition(letterItems.size() - 1);
            binding.recySticker.setAdapter(letterAdapter);
            binding.recySticker.scrollToPosition(letterAdapter.selectedPosition);
            // resetSelection clears selectedSticker, so it must run before the new view is assigned
            // below, not after.
            resetSelection();
            selectedSticker = new BouquetImageView(this, createStickerHost());
            // With a null path no view is added to rlBouquet, but the sticker still goes into
            // placedFlowers and so still moves the slot cycle on.
            if (imgPath != null) {
                // decodeFile returns null when the file cannot be decoded, which leaves the view
                // with no image.
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                selectedSticker.setImageBitmap(bitmap);
                // The sizes are read when the key is pressed; before rlBouquet has been laid out
                // they are 0, and the margins come out negative.
                int bouquetWidth = binding.rlBouquet.getWidth();
                int bouquetHeight = binding.rlBouquet.getHeight();
                int cx = bouquetWidth / 2;
                int cy = bouquetHeight / 2;

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(flowerWidth, flowerHeight);
                // Flowers cycle between center, left (tilted left) and right (tilted right)
                int count = placedFlowers.size() % 3;
                float baseRotation = 0;
                if (count != 0) {
                    if (count == 1) {
                        // Example: with rlBouquet 1080 wide and flowerWidth 300, cx is 540, so the
                        // left slot's margin is 270 - 150 = 120 and the right slot's is 810 - 150
                        // = 660.
                        layoutParams.leftMargin = (cx / 2) - (flowerWidth / 2);
                        layoutParams.topMargin = cy - (flowerHeight / 2);
                        // The left slot leans between 0 and -30 degrees and the right slot between
                        // 0 and 30; the center slot keeps rotation 0.
                        baseRotation = -randomSource.nextFloat() * 30;
                    } else if (count == 2) {
                        layoutParams.leftMargin = (cx / 2 + cx) - (flowerWidth / 2);
                        layoutParams.topMargin = cy - (flowerHeight / 2);
                        baseRotation = randomSource.nextFloat() * 30;
                    }
                } else {
                    layoutParams.leftMargin = cx - (flowerWidth / 2);
                    layoutParams.topMargin = cy - (flowerHeight / 2);
                }

                selectedSticker.setLayoutParams(layoutParams);
                selectedSticker.setRotation(baseRotation);
                binding.rlBouquet.addView(selectedSticker);
                // bringToFront puts the new flower above earlier ones, and showControls marks it
                // as the selected sticker.
                selectedSticker.bringToFront();
                selectedSticker.showControls();
            }
            placedFlowers.add(selectedSticker);
            // Both refreshes run after the new adapter is set and the view is added, so they see
            // the new item count and child count.
            updateEmptyState();
            updateListHeight();
        } else {
            BitmapUtils.showToast(this, "The limit is 20 character");
        }
    }

    /**
     * Deselects every layer in both bouquet containers, greys out the wrapper, bow and pot cards,
     * and clears selectedSticker.
     */
    public final void resetSelection() {
        // A child that is not a BouquetImageView throws ClassCastException, which is caught, so
        // that child is skipped and the loop goes on.
        for (int i = 0; i < binding.rlBouquet.getChildCount(); i++) {
            try {
                BouquetImageView layer = (BouquetImageView) binding.rlBouquet.getChildAt(i);
                layer.hideControls();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < binding.rlBouquet2.getChildCount(); i++) {
            try {
                BouquetImageView layer = (BouquetImageView) binding.rlBouquet2.getChildAt(i);
                layer.hideControls();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The three option cards go back to the deselected colour whatever was chosen before.
        binding.cardWrapper.setCardBackgroundColor(getColor(R.color.stDeselect));
        binding.cardBow.setCardBackgroundColor(getColor(R.color.stDeselect));
        binding.cardPot.setCardBackgroundColor(getColor(R.color.stDeselect));
        selectedSticker = null;
    }

    public final HoldTouchListener createStickerHost() {
       return new HoldTouchListener(27, this);
    }

    /**
     * Switches between the letter rows and the first symbol page. Both paths hide the second
     * symbol page and its buttons, and reset isSecondSymbolPage to false.
     */
    public final void setSymbolMode(boolean enable) {
        if (enable) {
            binding.llChar1.setVisibility(View.GONE);
            binding.llChar2.setVisibility(View.GONE);
            binding.btnShift.setVisibility(View.GONE);

            // Both branches set the same label; only its visibility differs.
            binding.btnSymbol2.setText("=\\<");
            binding.btnSymbol2.setVisibility(View.VISIBLE);

            binding.llSymbol1.setVisibility(View.VISIBLE);
            binding.llSymbol11.setVisibility(View.VISIBLE);
        } else {
            binding.llChar1.setVisibility(View.VISIBLE);
            binding.llChar2.setVisibility(View.VISIBLE);
            binding.btnShift.setVisibility(View.VISIBLE);

            binding.btnSymbol2.setText("=\\<");
            binding.btnSymbol2.setVisibility(View.GONE);

            binding.llSymbol1.setVisibility(View.GONE);
            binding.llSymbol11.setVisibility(View.GONE);
        }

        // The second symbol page and its two extra buttons are hidden on both paths.
        binding.llSymbol2.setVisibility(View.GONE);
        binding.llSymbol22.setVisibility(View.GONE);

        binding.btnSqStB.setVisibility(View.GONE);
        binding.btnBacktick.setVisibility(View.GONE);
        isSecondSymbolPage = false;
    }

    /**
     * Only the 26 letter labels change here; isUpperCase is not updated in this method.
     */
    public final void setLetterCase(boolean isUpper) {
        if (isUpper) {
            binding.btnQ.setText("Q");
            binding.btnW.setText("W");
            binding.btnE.setText("E");
            binding.btnR.setText("R");
            binding.btnT.setText("T");
            binding.btnY.setText("Y");
            binding.btnU.setText("U");
            binding.btnI.setText("I");
            binding.btnO.setText("O");
            binding.btnP.setText("P");
            binding.btnA.setText("A");
            binding.btnS.setText("S");
            binding.btnD.setText("D");
            binding.btnF.setText("F");
            binding.btnG.setText("G");
            binding.btnH.setText("H");
            binding.btnJ.setText("J");
            binding.btnK.setText("K");
            binding.btnL.setText("L");
            binding.btnZ.setText("Z");
            binding.btnX.setText("X");
            binding.btnC.setText("C");
            binding.btnV.setText("V");
            binding.btnB.setText("B");
            binding.btnN.setText("N");
            binding.btnM.setText("M");
        } else {
            binding.btnQ.setText("q");
            binding.btnW.setText("w");
            binding.btnE.setText("e");
            binding.btnR.setText("r");
            binding.btnT.setText("t");
            binding.btnY.setText("y");
            binding.btnU.setText("u");
            binding.btnI.setText("i");
            binding.btnO.setText("o");
            binding.btnP.setText("p");
            binding.btnA.setText("a");
            binding.btnS.setText("s");
            binding.btnD.setText("d");
            binding.btnF.setText("f");
            binding.btnG.setText("g");
            binding.btnH.setText("h");
            binding.btnJ.setText("j");
            binding.btnK.setText("k");
            binding.btnL.setText("l");
            binding.btnZ.setText("z");
            binding.btnX.setText("x");
            binding.btnC.setText("c");
            binding.btnV.setText("v");
            binding.btnB.setText("b");
            binding.btnN.setText("n");
            binding.btnM.setText("m");
        }
    }

    /**
     * When rlBouquet is empty and rlBouquet2 holds exactly two children, llLayer and btnLayer are
     * hidden.
     */
    public final void updateEmptyState() {
        if (binding.rlBouquet.getChildCount() == 0 && binding.rlBouquet2.getChildCount() == 2) {
            if (binding.llLayer.getVisibility() == View.VISIBLE) {
                binding.llLayer.setVisibility(View.GONE);
            }
            if (binding.btnLayer.getVisibility() == View.VISIBLE) {
                binding.btnLayer.setVisibility(View.GONE);
            }
        } else {
            // Otherwise btnLayer is shown only while llLayer is gone, so the button does not
            // reappear while the layer panel is open.
            if (binding.llLayer.getVisibility() == View.GONE) {
                binding.btnLayer.setVisibility(View.VISIBLE);
            }
        }
    }

}
