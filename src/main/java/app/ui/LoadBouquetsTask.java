package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import holder.ItemStyleBinding;
import runnables.DelayedUiTask;

/**
 * One Runnable class with two steps: action 0 scans storage off the UI thread, then posts action 1
 * to update the views on the UI thread.
 */
public final class LoadBouquetsTask implements Runnable {
    public final int action;
    public final ItemStyleBinding binding;

    public LoadBouquetsTask(ItemStyleBinding itemStyleBinding, int i) {
        this.action = i;
        this.binding = itemStyleBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // Collect the saved bouquet images, then update the list on the UI thread
                ((MyFlowerBouquetsActivity) this.binding.third).imagePaths = new ArrayList();
                ((MyFlowerBouquetsActivity) this.binding.third).selectedFlags = new ArrayList();
                // Only the first external media directory is scanned; a missing folder leaves both
                // lists empty and shows the empty layout.
                File file = new File(((MyFlowerBouquetsActivity) this.binding.third).getExternalMediaDirs()[0], ((MyFlowerBouquetsActivity) this.binding.third).getString(R.string.app_name2));
                if (file.exists()) {
                    for (String str : file.list()) {
                        File file2 = new File(file.getPath() + "/" + str);
                        // The match is a plain suffix test, so a name such as "xjpg" also passes,
                        // and ".jpeg" files do not.
                        if (file2.getName().endsWith("jpg") || file2.getName().endsWith("png")) {
                            ((MyFlowerBouquetsActivity) this.binding.third).imagePaths.add(file2.getPath());
                            ((MyFlowerBouquetsActivity) this.binding.third).selectedFlags.add(Boolean.FALSE);
                        }
                    }
                }
                ((MyFlowerBouquetsActivity) this.binding.third).runOnUiThread(new LoadBouquetsTask(this.binding, 1));
                return;
            default:
                Dialog dialog = (Dialog) this.binding.first;
                if (dialog != null && dialog.isShowing()) {
                    ((Dialog) this.binding.first).dismiss();
                }
                // The sort orders only imagePaths and leaves selectedFlags alone; that is harmless
                // only while every flag is still FALSE.
                Collections.sort(((MyFlowerBouquetsActivity) this.binding.third).imagePaths, new StringComparator(2));
                // Reversing the name order puts the newest (timestamp-named) bouquet first.
                Collections.reverse(((MyFlowerBouquetsActivity) this.binding.third).imagePaths);
                ((RecyclerView) ((MyFlowerBouquetsActivity) this.binding.third).binding.recyclerView).setLayoutManager(new GridLayoutManager((MyFlowerBouquetsActivity) this.binding.third, 2));
                // The 80 ms delay lets the new layout manager be set before the delayed task runs.
                new Handler().postDelayed(new DelayedUiTask(24, this.binding), 80L);
                // Exactly one of the list and the empty layout is shown; the action icon follows
                // the list.
                if (((MyFlowerBouquetsActivity) this.binding.third).imagePaths.size() > 0) {
                    ((RecyclerView) ((MyFlowerBouquetsActivity) this.binding.third).binding.recyclerView).setVisibility(0);
                    ((ImageView) ((MyFlowerBouquetsActivity) this.binding.third).binding.editImage).setVisibility(0);
                    ((RelativeLayout) ((MyFlowerBouquetsActivity) this.binding.third).binding.emptyLayout).setVisibility(8);
                    return;
                }
                ((RecyclerView) ((MyFlowerBouquetsActivity) this.binding.third).binding.recyclerView).setVisibility(8);
                ((ImageView) ((MyFlowerBouquetsActivity) this.binding.third).binding.editImage).setVisibility(8);
                ((RelativeLayout) ((MyFlowerBouquetsActivity) this.binding.third).binding.emptyLayout).setVisibility(0);
                return;
        }
    }
}
