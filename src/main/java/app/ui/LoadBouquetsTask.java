/*
 * Builds the list of saved bouquet images in two steps that share state on the activity held in
 * binding.third. Action 0 scans the app's media folder, refills the activity's imagePaths and
 * selectedFlags lists, and queues a second instance with action 1 on the UI thread. Any other
 * action closes the dialog in binding.first and orders the paths. It then gives the recycler view
 * a two-column grid and switches between the grid and the empty-state layout.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import holder.ItemStyleBinding;
import runnables.DelayedUiTask;

public final class LoadBouquetsTask implements Runnable {
    /**
     * 0 selects the folder scan; any other value selects the UI update step.
     */
    public final int action;
    public final ItemStyleBinding binding;

    public LoadBouquetsTask(ItemStyleBinding binding, int action) {
        this.action = action;
        this.binding = binding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // Collect the saved bouquet images, then update the list on the UI thread
                ((MyFlowerBouquetsActivity) this.binding.third).imagePaths = new ArrayList();
                ((MyFlowerBouquetsActivity) this.binding.third).selectedFlags = new ArrayList();
                // The folder sits in the first of the app's external media directories and is
                // named by the app_name2 string resource.
                File folder = new File(((MyFlowerBouquetsActivity) this.binding.third).getExternalMediaDirs()[0], ((MyFlowerBouquetsActivity) this.binding.third).getString(R.string.app_name2));
                // With no folder both lists stay empty, so the UI step shows the empty layout.
                if (folder.exists()) {
                    for (String name : folder.list()) {
                        File imageFile = new File(folder.getPath() + "/" + name);
                        // Only names ending in jpg or png are kept, e.g. a.png is listed and
                        // notes.txt is skipped; each kept path gets a FALSE flag at the same
                        // index.
                        if (imageFile.getName().endsWith("jpg") || imageFile.getName().endsWith("png")) {
                            ((MyFlowerBouquetsActivity) this.binding.third).imagePaths.add(imageFile.getPath());
                            ((MyFlowerBouquetsActivity) this.binding.third).selectedFlags.add(Boolean.FALSE);
                        }
                    }
                }
                ((MyFlowerBouquetsActivity) this.binding.third).runOnUiThread(new LoadBouquetsTask(this.binding, 1));
                return;
            // View changes must happen on the UI thread, which is where action 0 queues this step.
            default:
                Dialog dialog = (Dialog) this.binding.first;
                // The null and isShowing checks let this step run whether or not a dialog was
                // shown.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The sort orders only imagePaths and leaves selectedFlags alone; that is harmless
                // only while every flag is still FALSE.
                Collections.sort(((MyFlowerBouquetsActivity) this.binding.third).imagePaths, new StringComparator(2));
                // Reversing the name order puts the newest (timestamp-named) bouquet first.
                Collections.reverse(((MyFlowerBouquetsActivity) this.binding.third).imagePaths);
                ((MyFlowerBouquetsActivity) this.binding.third).binding.recyclerView.setLayoutManager(new GridLayoutManager((MyFlowerBouquetsActivity) this.binding.third, 2));
                // The delayed task is posted 80 ms later on the handler of the current thread,
                // after the layout manager is in place.
                new Handler().postDelayed(new DelayedUiTask(24, this.binding), 80L);
                // A non-empty list shows the grid and the edit button; otherwise the empty layout
                // replaces both.
                if (((MyFlowerBouquetsActivity) this.binding.third).imagePaths.size() > 0) {
                    ((MyFlowerBouquetsActivity) this.binding.third).binding.recyclerView.setVisibility(View.VISIBLE);
                    ((MyFlowerBouquetsActivity) this.binding.third).binding.editImage.setVisibility(View.VISIBLE);
                    ((MyFlowerBouquetsActivity) this.binding.third).binding.emptyLayout.setVisibility(View.GONE);
                    return;
                }
                ((MyFlowerBouquetsActivity) this.binding.third).binding.recyclerView.setVisibility(View.GONE);
                ((MyFlowerBouquetsActivity) this.binding.third).binding.editImage.setVisibility(View.GONE);
                ((MyFlowerBouquetsActivity) this.binding.third).binding.emptyLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
