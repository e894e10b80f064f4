package app.ui;

import lantavan.flowerlanguage.flowerkeyandtheme.HomeActivity;

import java.io.File;
import java.io.IOException;

import util.BitmapUtils;

/**
 * Runs one step of the home screen's extract dialog. Mode 0 shows it. Mode 2 runs off the main
 * thread: it copies the bundled FlowerData into app storage between posting mode 0 and mode 1. Any
 * other mode saves isDataExtract as true, then dismisses it.
 */
public final class ExtractDialogTask implements Runnable {
    public final int mode;
    public final HomeActivity activity;

    public ExtractDialogTask(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.extractDialog.show();
                return;
            case 2:
                activity.handler.post(new ExtractDialogTask(activity, 0));
                try {
                    activity.copyAssets("FlowerData", new File(activity.getFilesDir(), "FlowerData"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                activity.handler.post(new ExtractDialogTask(activity, 1));
                return;
            default:
                BitmapUtils.editor.putBoolean("isDataExtract", true);
                BitmapUtils.editor.commit();
                activity.extractDialog.dismiss();
                return;
        }
    }
}
