/*
 * Builds one row per folder under FlowerData/keyboard/sub_theme in app storage. Each row gets a
 * ThemeItem with the folder's name and a preview bitmap from themePicture, held in two parallel
 * lists that FlowerThemeAdapter receives. themePicture orders a folder's files with the same
 * comparator that orders the folders, and the back button finishes the screen.
 */
package lantavan.flowerlanguage.flowerkeyandtheme;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FlowerThemeAdapter;
import app.ui.StringComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import model.ThemeItem;

/**
 * The flower themes list: one row per theme folder, in the editor's order, so that row N opens the
 * editor with selectedTheme N.
 */
public class FlowerThemeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * themeItems and bitmaps share indexes, so position i in the adapter reads both lists at i.
     */
    public ArrayList<ThemeItem> themeItems = new ArrayList<>();
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flower_theme);
        findViewById(R.id.btnBackTheme).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyFlowerTheme);

        // Listed and sorted exactly as CreateBouquetActivity lists and sorts the themes.
        ArrayList<String> subThemePaths = new ArrayList<>();
        String subThemeDir = getFilesDir() + "/FlowerData/keyboard/sub_theme";
        // listFiles gives null when the folder is missing or unreadable; the list then stays empty
        // and no rows show.
        File[] files = new File(subThemeDir).listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                subThemePaths.add(files[i].getAbsolutePath());
            }
        }
        Collections.sort(subThemePaths, new StringComparator(3));

        for (int i = 0; i < subThemePaths.size(); i++) {
            File themeDir = new File(subThemePaths.get(i));
            themeItems.add(new ThemeItem(themeDir.getName()));
            // A null picture is still added, so a folder with no image does not shift later rows
            // out of line with their names.
            bitmaps.add(themePicture(themeDir));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new FlowerThemeAdapter(this, themeItems, bitmaps));
    }

    /**
     * The theme's picture: its first key image by name (the flower of the first key).
     */
    public Bitmap themePicture(File themeDir) {
        ArrayList<String> imagePaths = new ArrayList<>();
        File[] files = themeDir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                imagePaths.add(files[i].getAbsolutePath());
            }
        }
        // Without this check an empty folder would make get(0) throw IndexOutOfBoundsException.
        if (imagePaths.isEmpty()) {
            return null;
        }
        Collections.sort(imagePaths, new StringComparator(3));
        // decodeFile returns null when the first file is not a decodable image.
        return BitmapFactory.decodeFile(imagePaths.get(0));
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view given this listener, so any click here leaves the
        // screen.
        finish();
    }
}
