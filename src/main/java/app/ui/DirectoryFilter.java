package app.ui;

import java.io.File;
import java.io.FileFilter;

/**
 * File filter whose accept returns true only for paths that are existing directories.
 */
public final class DirectoryFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return file.isDirectory();
    }
}
