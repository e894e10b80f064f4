package app.ui;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.view.View;

import lantavan.flowerlanguage.flowerkeyandtheme.PreviewActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import java.io.File;
import java.io.IOException;

import util.BitmapUtils;

/**
 * Buttons of Preview's dialogs. Action 0 is the delete dialog's yes: the file is deleted and the
 * screen left. Actions 1, 2 and 3 are the wallpaper dialog's lock screen, home screen and both.
 */
public final class PreviewDialogListener implements View.OnClickListener {
    public final PreviewActivity activity;
    public final Dialog dialog;
    public final int action;

    public PreviewDialogListener(PreviewActivity activity, Dialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Which wallpapers to set, for the actions that reach the code below the switch.
        int which;
        switch (this.action) {
            case 0: {
                File file = new File(activity.imagePath);
                // Whether or not delete succeeds, the scan, the toast and leaving the screen all
                // follow.
                file.delete();
                // The rescan makes the media store drop the deleted file.
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/*"}, null);
                this.dialog.dismiss();
                BitmapUtils.showToast(activity, activity.getString(R.string.preview_deleted));
                // Leaving goes the same way as the back button.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1:
                which = WallpaperManager.FLAG_LOCK;
                break;
            case 2:
                which = WallpaperManager.FLAG_SYSTEM;
                break;
            default:
                // Any action other than 0, 1 and 2 sets both the lock and home screens.
                which = WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM;
                break;
        }
        // The saved file is decoded again at full size from the same path.
        Bitmap bitmap = BitmapFactory.decodeFile(activity.imagePath);
        try {
            // A null crop hint uses the whole picture. allowBackup true lets the system back this
            // wallpaper up.
            WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, which);
            BitmapUtils.showToast(activity, activity.getString(R.string.preview_wallpaper_done));
        } catch (IOException e) {
            BitmapUtils.showToast(activity, activity.getString(R.string.preview_wallpaper_failed));
        }
        this.dialog.dismiss();
    }
}
