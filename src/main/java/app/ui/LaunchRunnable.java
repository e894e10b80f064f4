package app.ui;

import android.content.Intent;
import android.os.Handler;

import app.gesture.BouquetImageView;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * The job depends on mode. In mode 0 it removes the last typed letter and the last flower,
 * repeatedly. In mode 1 it starts an activity. In any other mode it drains a dispatcher queue.
 */
public final class LaunchRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public Object task;

    public LaunchRunnable(Object obj, int i, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.task = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Object owner = this.owner;
        switch (i) {
            case 0: {
                CreateBouquetActivity activity = (CreateBouquetActivity) owner;
                // Each list is trimmed only when it is non-empty, so repeating past empty does
                // nothing.
                if (activity.typedText.length() > 0) {
                    StringBuilder typedText = activity.typedText;
                    typedText.deleteCharAt(typedText.length() - 1);
                    activity.binding.typedTextView.setText(activity.typedText.toString());
                }
                if (!activity.flowerViews.isEmpty()) {
                    ArrayList flowerViews = activity.flowerViews;
                    BouquetImageView flowerView = (BouquetImageView) flowerViews.remove(flowerViews.size() - 1);
                    activity.binding.flowerLayout.removeView(flowerView);
                    ArrayList letterItems = activity.letterItems;
                    // letterItems loses its last entry together with the last flower view.
                    letterItems.remove(letterItems.size() - 1);
                }
                // A new adapter is built on every tick over the shortened letterItems.
                ItemSelector itemSelector = activity.itemSelector = new ItemSelector(activity, activity.letterItems);
                activity.binding.recyclerView.setAdapter(itemSelector);
                activity.updateViews();
                // runs again after 170 ms on the same handler
                ((Handler) task).postDelayed(this, 170L);
                return;
            }
            case 1:
                ((LaunchHelper) owner).context.startActivity((Intent) task);
                return;
            default: {
                // runs queued tasks; after 16 in a row it hands itself back to the dispatcher if asked to
                int count = 0;
                e7.f_2 dispatcher;
                a7.p_2 baseDispatcher;
                while (true) {
                    try {
                        ((Runnable) task).run();
                    } catch (Throwable e) {
                        // An exception from a task is handed off and does not stop the loop.
                        com.bumptech.glide.c_2.w(l6.j_2.k, e);
                    }
                    dispatcher = (e7.f_2) owner;
                    AtomicIntegerFieldUpdater updater = e7.f_2.q;
                    Runnable next = dispatcher.i();
                    // The count is taken from imagePaths, while the flags loop runs over
                    // selectedFlags.
                    if (next == null) {
                        return;
                    }
                    task = next;
                    // count is never reset. Once past 16, h() is checked after every further task.
                    if (++count < 16) {
                        continue;
                    }
                    baseDispatcher = dispatcher.m;
                    if (baseDispatcher.h()) {
                        break;
                    }
                }
                baseDispatcher.g(dispatcher, this);
                return;
            }
        }
    }
}
