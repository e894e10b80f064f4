package app.ui;

import lantavan.flowerlanguage.flowerkeyandtheme.HomeActivity;

import java.io.File;
import java.io.FileFilter;

/**
 * File filter that keeps regular files whose lower-cased name ends in .webp, .jpg, .jpeg or .png;
 * the activity it holds plays no part in the check.
 */
public final class ImageFileFilter implements FileFilter {
    public final HomeActivity activity;

    public ImageFileFilter(HomeActivity activity) {
        this.activity = activity;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        // Lower-casing makes the match case-insensitive, so PHOTO.JPG passes.
        String name = file.getName().toLowerCase();
        return name.endsWith(".webp") || name.endsWith(".jpg")
                || name.endsWith(".jpeg") || name.endsWith(".png");
    }
}
