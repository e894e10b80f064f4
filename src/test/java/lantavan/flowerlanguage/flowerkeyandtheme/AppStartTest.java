/*
 * Resolves the launcher intent against the app's own package and starts the activity it names
 * through Robolectric. It then polls the main looper until the first-start data copy has made its
 * folder and set the isDataExtract preference. Once the folder is confirmed, the decor view is
 * drawn into a bitmap and written as a PNG.
 */
package lantavan.flowerlanguage.flowerkeyandtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does: the manifest's Application, then the activity that answers the
 * launcher intent. Also the README's start command; it saves the screen to target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherStartsHomeThroughMyApplication() throws Exception {
        // The cast fails if the manifest names a different Application class.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // setPackage above keeps resolution to this app's own activities.
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(HomeActivity.class.getName(), info.activityInfo.name);

        launch.setClassName(app, info.activityInfo.name);
        // The class comes from the resolved info rather than a literal, and setup runs create,
        // start and resume.
        Activity home = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // The first start copies the bundled data on a background thread.
        File data = new File(home.getFilesDir(), "FlowerData/keyboard/sub_theme");
        // Up to 250 rounds of 20 ms, about five seconds; the loop never fails by itself, the
        // assertion after it does.
        for (int i = 0; i < 250 && !(data.isDirectory() && app.getSharedPreferences(app.getString(R.string.app_name), 0).getBoolean("isDataExtract", false)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(data.isDirectory());

        View root = home.getWindow().getDecorView();
        // Sized to the decor view as laid out by setup.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File(System.getProperty("user.dir"), "target/home-screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
