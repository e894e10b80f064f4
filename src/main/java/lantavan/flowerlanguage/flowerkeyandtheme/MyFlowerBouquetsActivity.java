package lantavan.flowerlanguage.flowerkeyandtheme;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import app.ui.AdLoadCallback;
import app.ui.BouquetListLoader;
import app.ui.BouquetsToolbarListener;
import app.ui.ResetAdCallback;

import binding.ActivityMyFlowerBouquetsBinding;

/**
 * My bouquets: a two-column grid of the saved bouquet images, newest first, or an empty state. A
 * tap opens Preview; the edit icon starts selection mode (select one, select all, delete, cancel).
 */
public class MyFlowerBouquetsActivity extends AppCompatActivity {
    public ActivityMyFlowerBouquetsBinding binding;
    // Saved image paths and their selection marks; both lists share indexes.
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<Boolean> selectedFlags = new ArrayList<>();
    /**
     * Must equal the number of true entries in selectedFlags.
     */
    public int selectedCount;
    // Guard against opening Preview twice (SelectionClickListener).
    public long lastClickTime;
    public boolean isClicked;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFlowerBouquetsBinding.inflate(getLayoutInflater());
        // rootMy is the content root of the binding.
        setContentView(binding.rootMy);

        // interstitialAd is read only by LeaveCallback, which skips it while it is null.
        InterstitialAd.load(this, getString(R.string.full_id), new AdRequest.Builder().build(), new AdLoadCallback(this, 1));
        getOnBackPressedDispatcher().addCallback(new LeaveCallback(this));

        binding.btnBackMy.setOnClickListener(new BouquetsToolbarListener(this, 0));
        binding.editImage.setOnClickListener(new BouquetsToolbarListener(this, 1));
        binding.selectImage.setOnClickListener(new BouquetsToolbarListener(this, 2));
        binding.btnDeleteMy.setOnClickListener(new BouquetsToolbarListener(this, 3));
        binding.cancelImage.setOnClickListener(new BouquetsToolbarListener(this, 4));

        // The same load step as after a delete: wait dialog, then the list.
        new BouquetListLoader(this).load();
    }

    /**
     * Shows how many bouquets are marked and sets the select-all button: tag "1" with the filled
     * mark when every bouquet is marked (its next click clears them), otherwise tag "0".
     */
    public void updateSelectionViews() {
        binding.txtCountMy.setText(getString(R.string.bouquets_count, selectedCount));
        // The count check matters: with no bouquets, 0 == 0 would otherwise show everything as
        // selected.
        if (selectedCount > 0 && selectedCount == imagePaths.size()) {
            binding.selectImage.setImageResource(R.drawable.item_select);
            // The select-all click reads these tag strings to choose between marking all and
            // clearing.
            binding.selectImage.setTag("1");
        } else {
            binding.selectImage.setImageResource(R.drawable.item_deselect);
            binding.selectImage.setTag("0");
        }
    }

    /**
     * Leaving the screen (back key or back button): the loaded interstitial shows, and
     * ResetAdCallback 1 drops it once shown.
     */
    public static final class LeaveCallback extends OnBackPressedCallback {
        public final MyFlowerBouquetsActivity activity;

        public LeaveCallback(MyFlowerBouquetsActivity activity) {
            super(true);
            this.activity = activity;
        }

        @Override
        public void handleOnBackPressed() {
            // Null until a load has set it, and again after it was shown.
            if (activity.interstitialAd != null) {
                // Set before show, so the ad's events reach it.
                activity.interstitialAd.setFullScreenContentCallback(new ResetAdCallback(activity, 1));
                activity.interstitialAd.show(activity);
            }
            // Finishes whether or not an ad was shown.
            activity.finish();
        }
    }
}
