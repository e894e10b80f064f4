package app.view;

/**
 * The answer side of a permission request made through PermissionHelper; HomeActivityHandler
 * holds the screen to open for it.
 */
public interface HomeCallback {
}
