package app.ui;

import lantavan.flowerlanguage.flowerkeyandtheme.HomeActivity;

import util.BitmapUtils;

/**
 * Runs one step of the home screen's extract dialog. Mode 0 shows it. Any other mode saves
 * isDataExtract as true, then dismisses it.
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
            default:
                BitmapUtils.editor.putBoolean("isDataExtract", true);
                BitmapUtils.editor.commit();
                homeActivity.extractDialog.dismiss();
                return;
        }
    }
}
