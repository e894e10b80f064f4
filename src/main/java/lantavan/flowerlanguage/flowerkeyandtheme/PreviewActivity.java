package lantavan.flowerlanguage.flowerkeyandtheme;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.ui.PreviewClickListener;

/**
 * Shows one saved bouquet (extra "imagePath") with back, share, delete and set-as-wallpaper
 * (PreviewClickListener 0..3). Opened by the editor's save ("isFromEditor" true) and by the My
 * bouquets list, which finishes itself, so leaving goes back to a new list in that case.
 */
public class PreviewActivity extends AppCompatActivity {
    public String imagePath;
    public boolean isFromEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        imagePath = getIntent().getStringExtra("imagePath");
        // The default is false, so a start without this extra counts as coming from the My
        // bouquets list, and leaving reopens that list.
        isFromEditor = getIntent().getBooleanExtra("isFromEditor", false);

        Glide.with(this).load(imagePath).into((ImageView) findViewById(R.id.imgPreview));

        // Registered before the buttons are wired, so the back key always goes through
        // LeaveCallback.
        getOnBackPressedDispatcher().addCallback(new LeaveCallback(this));
        findViewById(R.id.btnBackPreview).setOnClickListener(new PreviewClickListener(this, 0));
        findViewById(R.id.btnSharePreview).setOnClickListener(new PreviewClickListener(this, 1));
        findViewById(R.id.btnDeletePreview).setOnClickListener(new PreviewClickListener(this, 2));
        findViewById(R.id.btnWallpaperPreview).setOnClickListener(new PreviewClickListener(this, 3));
    }

    /**
     * Leaving Preview (back key, back button, or after a delete): when it came from the My bouquets
     * list, that list is opened again (it finished itself and reloads); otherwise the screen below
     * shows.
     */
    public static final class LeaveCallback extends OnBackPressedCallback {
        public final PreviewActivity activity;

        public LeaveCallback(PreviewActivity activity) {
            // Enabled from the start, so the system back key runs handleOnBackPressed instead of
            // the default finish.
            super(true);
            this.activity = activity;
        }

        @Override
        public void handleOnBackPressed() {
            if (!activity.isFromEditor) {
                // The list is started before this screen finishes, so it takes this screen's
                // place.
                activity.startActivity(new Intent(activity, MyFlowerBouquetsActivity.class));
            }
            activity.finish();
        }
    }
}
