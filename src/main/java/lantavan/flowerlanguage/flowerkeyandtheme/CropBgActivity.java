package lantavan.flowerlanguage.flowerkeyandtheme;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import callbacks.BackCallback;

import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.TouchImageView;

import util.BitmapUtils;

/**
 * Crops the editor's background from a gallery picture. The picture (static bitmapToCrop) shows
 * in a TouchImageView inside a frame of the canvas' proportions (extras "wd", "ht"); confirming
 * puts the frame's visible part in bitmapToCrop and returns RESULT_OK. Back asks in the exit
 * dialog (BackCallback 0), whose yes returns RESULT_CANCELED.
 */
public class CropBgActivity extends AppCompatActivity {
    // In: the picture to crop. Out (RESULT_OK): the cropped picture.
    public static Bitmap bitmapToCrop;

    public FrameLayout cropFrame;
    public TouchImageView touchImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_bg);
        // Both default to 0 when the extra is absent.
        int wd = getIntent().getIntExtra("wd", 0);
        int ht = getIntent().getIntExtra("ht", 0);

        cropFrame = findViewById(R.id.flCrop);
        touchImageView = findViewById(R.id.imgCrop);
        // The frame keeps the canvas' proportions, as large as the screen below the bars allows
        // (140dp are left for the status bar, the top bar and the hint).
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Available height is the screen minus 140dp.
        HashMap size = BitmapUtils.fitSize(wd, ht, metrics.widthPixels, metrics.heightPixels - BitmapUtils.dpToPx(140));
        // fitSize must fill "w" and "h" with Integers; a missing key unboxes null and throws. Set
        // in onCreate, before the first layout pass, so the new size is used when the frame is
        // first laid out.
        cropFrame.getLayoutParams().width = (Integer) size.get("w");
        cropFrame.getLayoutParams().height = (Integer) size.get("h");
        // bitmapToCrop is static and must be set before this activity starts.
        touchImageView.setImageBitmap(bitmapToCrop);

        getOnBackPressedDispatcher().addCallback(new BackCallback(this, true, 0));
        findViewById(R.id.btnBackCrop).setOnClickListener(new ButtonListener(this, 0));
        findViewById(R.id.btnDoneCrop).setOnClickListener(new ButtonListener(this, 1));
    }

    /**
     * The crop screen's buttons: 0 back (the exit dialog), 1 confirm.
     */
    public static final class ButtonListener implements View.OnClickListener {
        public final CropBgActivity activity;
        public final int index;

        public ButtonListener(CropBgActivity activity, int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            switch (this.index) {
                case 0:
                    // Goes through the dispatcher, so the back button runs the same BackCallback,
                    // and dialog, as the back key.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                default:
                    // What the frame shows becomes the result.
                    Bitmap cropped = Bitmap.createBitmap(activity.touchImageView.getWidth(), activity.touchImageView.getHeight(), Bitmap.Config.ARGB_8888);
                    activity.touchImageView.draw(new Canvas(cropped));
                    // Replaces the input picture. The caller reads the field after RESULT_OK.
                    bitmapToCrop = cropped;
                    // Set before finish so the result reaches the caller.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
            }
        }
    }
}
