package lantavan.flowerlanguage.flowerkeyandtheme;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.gesture.PermissionHelper;
import app.ui.ExtractDialogTask;
import app.ui.HomeMenuClickListener;
import app.ui.SettingsDialogListener;

import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.FlowerNoti;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.concurrent.Executors;

import util.BitmapUtils;

/**
 * The home screen: menu, Flower themes and My bouquets. The first start copies the bundled flower
 * data into app storage behind a dialog; every start arms the daily reminder.
 */
public class HomeActivity extends AppCompatActivity {
    // Set by the editor before it opens the gallery, so the return from it shows no app-open ad.
    public static boolean externalPickerOpened = false;
    public Dialog extractDialog;
    public ActivityResultLauncher<Intent> activityLauncher;
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Made only for what its constructor sets up; the instance is not kept.
        new BitmapUtils(this);
        // Registered in onCreate, since AndroidX refuses registration once the activity is
        // started. Index 2 is this launcher's result handler.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsDialogListener(this, 2));

        findViewById(R.id.btnMenu).setOnClickListener(new HomeMenuClickListener(this, 0));
        findViewById(R.id.btnFlowerTheme).setOnClickListener(new HomeMenuClickListener(this, 1));
        findViewById(R.id.btnMyBouquets).setOnClickListener(new HomeMenuClickListener(this, 2));

        setDailyReminder();

        // The flag lives in the same preferences file that BitmapUtils.editor writes.
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        // A missing flag counts as not yet extracted, so the first start always copies.
        if (!prefs.getBoolean("isDataExtract", false)) {
            extractDialog = new Dialog(this);
            extractDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            extractDialog.setContentView(R.layout.dialog_extract);
            // Cannot be dismissed while the copy runs.
            extractDialog.setCancelable(false);
            extractDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Created before the task starts, so it is set when the task runs.
            handler = new Handler(Looper.getMainLooper());
            // A new single-thread executor, so the copy runs off the main thread.
            Executors.newSingleThreadExecutor().execute(new ExtractDialogTask(this, 2));
        }
    }

    /**
     * Copies an asset file, or an asset folder with everything under it, to target.
     */
    public void copyAssets(String assetPath, File target) throws IOException {
        String[] names = getAssets().list(assetPath);
        // An asset path that lists nothing is a file.
        if (names == null || names.length == 0) {
            // Some asset managers list every file below a folder by its nested path (Robolectric
            // does), so the file's folder is made here as well.
            target.getParentFile().mkdirs();
            InputStream in = getAssets().open(assetPath);
            OutputStream out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end; only the bytes read each time are written.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
            return;
        }
        // Made before the children are copied into it.
        target.mkdirs();
        for (String name : names) {
            // Recurses once per nesting level. Asset paths are joined with "/" whatever the
            // platform separator.
            copyAssets(assetPath + "/" + name, new File(target, name));
        }
    }

    /**
     * Arms the first daily reminder for 9:30; FlowerNoti re-arms itself for the next day.
     */
    public void setDailyReminder() {
        Calendar calendar = Calendar.getInstance();
        // The date stays today's. Milliseconds keep their current value, so the time is 9:30:00
        // plus under a second.
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        // A time already past today would fire at once, so it moves to tomorrow.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent intent = new Intent(this, FlowerNoti.class);
        // The same request code, intent and flags as FlowerNoti's, so one alarm is pending at a
        // time.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, flags);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // set is inexact from API 19, so the reminder may come somewhat after 9:30.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handlePermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Notifications were refused: offer this app's settings page, where they can be turned on.
     */
    public void onNotificationPermissionDenied() {
        // Listener 0 is cancel, 1 opens the settings page.
        new AlertDialog.Builder(this)
                .setTitle(R.string.home_permission_title)
                .setMessage(R.string.home_permission_message)
                .setNegativeButton(R.string.home_permission_cancel, new SettingsDialogListener(this, 0))
                .setPositiveButton(R.string.home_permission_settings, new SettingsDialogListener(this, 1))
                .show();
    }
}
