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

    public ExtractDialogTask(HomeActivity homeActivity, int i) {
        this.mode = i;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                homeActivity.extractDialog.show();
                return;
            case 2:
                homeActivity.handler.post(new ExtractDialogTask(homeActivity, 0));
                try {
                    homeActivity.copyAssets("FlowerData", new File(homeActivity.getFilesDir(), "FlowerData"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                homeActivity.handler.post(new ExtractDialogTask(homeActivity, 1));
                return;
            default:
                BitmapUtils.editor.putBoolean("isDataExtract", true);
                BitmapUtils.editor.commit();
                homeActivity.extractDialog.dismiss();
                return;
        }
    }
}
