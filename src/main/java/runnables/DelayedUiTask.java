/*
 * Loads the bouquet editor's file lists and gives the My bouquets grid its adapter, with the index
 * choosing the branch. Index 21 only queues a copy of this task with index 22 on the activity's
 * backgroundExecutor. Index 22 fills the activity's path lists from the chosen theme folder and
 * the FlowerData folders. It then posts BouquetUiRunnable with case 2 to the UI thread, whether or
 * not loading failed. Any other index reads an ItemStyleBinding and sets the grid's adapter.
 */
package runnables;

import app.ui.BouquetAdapter;
import app.ui.BouquetUiRunnable;
import app.ui.StringComparator;

import holder.ItemStyleBinding;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Index-switch Runnable: 21 starts the editor's data load on its background executor, 22 is that
 * load, 24 gives the My bouquets grid its adapter.
 */
public final class DelayedUiTask implements Runnable {
    /**
     * Chooses the branch of run; the type that owner must have depends on it, and a mismatch
     * throws ClassCastException.
     */
    public final int index;
    public final Object owner;

    public DelayedUiTask(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * The files of one folder as absolute paths, sorted by name; a missing folder throws.
     */
    public static ArrayList<String> listSorted(File dir) {
        // A folder that exists but holds no files gives an empty list.
        File[] files = dir.listFiles();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            paths.add(files[i].getAbsolutePath());
        }
        Collections.sort(paths, new StringComparator(3));
        return paths;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 21: {
                CreateBouquetActivity activity = (CreateBouquetActivity) this.owner;
                activity.backgroundExecutor.execute(new DelayedUiTask(22, activity));
                return;
            }
            case 22: {
                CreateBouquetActivity activity = (CreateBouquetActivity) this.owner;
                try {
                    // The key images of the chosen theme, in the order of the keyboard's image keys
                    activity.keyImagePaths.addAll(listSorted(new File(activity.subThemePaths.get(activity.selectedThemeIndex))));
                    // The folders are read in turn; if one throws, the lists already filled keep
                    // their entries and the later ones get nothing.
                    String dataDir = activity.getFilesDir() + "/FlowerData/";
                    activity.backgroundPaths.addAll(listSorted(new File(dataDir + "background")));
                    activity.wrapperPaths.addAll(listSorted(new File(dataDir + "wrapper")));
                    activity.bowPaths.addAll(listSorted(new File(dataDir + "bow")));
                    activity.potPaths.addAll(listSorted(new File(dataDir + "pot")));
                    activity.fontPaths.addAll(listSorted(new File(dataDir + "font")));
                    activity.tagPaths.addAll(listSorted(new File(dataDir + "tag")));
                } catch (Exception e) {
                    e.printStackTrace();
                    // The flag is set before the post below, which happens on both paths.
                    activity.loadFailed = true;
                }
                activity.runOnUiThread(new BouquetUiRunnable(activity, 2));
                return;
            }
            // Reached by every index other than 21 and 22; owner must be an ItemStyleBinding whose
            // third field holds the screen.
            default: {
                MyFlowerBouquetsActivity activity = (MyFlowerBouquetsActivity) ((ItemStyleBinding) this.owner).third;
                activity.binding.recyclerView.setAdapter(new BouquetAdapter(activity));
                return;
            }
        }
    }
}
