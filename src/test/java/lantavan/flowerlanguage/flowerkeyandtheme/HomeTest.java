/*
 * Tests HomeActivity under Robolectric: the first-start copy of bundled FlowerData, the menu
 * popup's policy, rate and share entries, the notification-permission gate on the two main
 * buttons, the daily reminder alarm and its receiver, and when the app-open ad is shown. Each test
 * seeds the shared preferences and the static picker flag, starts the activity through startHome,
 * then idles the main looper so that work posted during start has run before asserting. Ad loads
 * and shows from AppOpenAd answer through main-looper posts, so those tests idle again after each
 * lifecycle step.
 */
package lantavan.flowerlanguage.flowerkeyandtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.appopen.AppOpenAd;

import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.FlowerNoti;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import app.ui.AppOpenAdManager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The application Robolectric built from the manifest; its appOpenAdManager field is read by
     * the ad tests.
     */
    private MyApplication app;
    /**
     * The store the tests seed and read "isDataExtract" in: false or absent means the start copies
     * FlowerData, true means it skips the copy.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The manifest's application class is what Robolectric created.
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // Opened under the app_name string, so the tests' "isDataExtract" writes land where
        // HomeActivity reads the flag.
        prefs = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
        // The flag is static, and noAdOnReturnFromPickerOrWhileShowing sets it, so each test
        // resets it to start from the same state.
        HomeActivity.externalPickerOpened = false;
    }

    private ActivityController<HomeActivity> startHome() {
        // setup() drives create, start and resume. The idle then runs the callbacks posted during
        // start, such as the ad load's onAdLoaded.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private HomeActivity startHomeWithDataCopied() {
        // commit() writes synchronously, so the flag is already stored when onCreate reads it and
        // the copy is skipped.
        prefs.edit().putBoolean("isDataExtract", true).commit();
        return startHome().get();
    }

    /**
     * Polls every 20 ms, idling the main looper each round, until the copy sets the flag or 5
     * seconds pass.
     */
    private void waitForExtract() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!prefs.getBoolean("isDataExtract", false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs whatever the copy posted after setting the flag, such as closing the
        // extract dialog checked in the first test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Files under an asset folder, counted through the asset tree. */
    private int countAssetFiles(String path) throws IOException {
        String[] names = app.getAssets().list(path);
        if (names == null || names.length == 0) {
            // A path with no children counts as one file, because listing a file path gives an
            // empty array. So the tree "FlowerData/a/x.png, FlowerData/b.png" counts 2.
            return 1;
        }
        int count = 0;
        for (String name : names) {
            count += countAssetFiles(path + "/" + name);
        }
        return count;
    }

    private int countFiles(File file) {
        if (file.isFile()) {
            return 1;
        }
        int count = 0;
        File[] files = file.listFiles();
        // Recurses into each child, so only regular files add to the count and folders add nothing
        // themselves.
        for (File child : files) {
            count += countFiles(child);
        }
        return count;
    }

    // The first start copies the bundled FlowerData behind the extract dialog.
    @Test
    public void firstStartCopiesBundledData() throws Exception {
        HomeActivity home = startHome().get();
        waitForExtract();

        assertNotNull(home.extractDialog);
        // No other dialog was shown after the extract dialog.
        assertSame(home.extractDialog, ShadowDialog.getLatestDialog());
        assertFalse(home.extractDialog.isShowing());
        assertTrue(prefs.getBoolean("isDataExtract", false));
        File data = new File(app.getFilesDir(), "FlowerData");
        String[] themes = new File(data, "keyboard/sub_theme").list();
        assertTrue(themes.length >= 2);
        // Equal counts mean every asset file was copied into filesDir.
        assertEquals(countAssetFiles("FlowerData"), countFiles(data));
    }

    @Test
    public void laterStartCopiesNothing() throws Exception {
        HomeActivity home = startHomeWithDataCopied();
        // The sleep and idle give any copy a chance to start, so a missing FlowerData folder shows
        // that no copy ran rather than one not yet finished.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(home.extractDialog);
        assertFalse(new File(app.getFilesDir(), "FlowerData").exists());
    }

    // The menu popup's Privacy entry opens the policy page, which has a way back.
    @Test
    public void menuPopupOpensPolicyPage() {
        HomeActivity home = startHomeWithDataCopied();
        home.findViewById(R.id.btnMenu).performClick();
        // The popup is fetched from the application shadow, which records the latest popup shown.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.btnPrivacy).performClick();
        // Choosing an entry dismisses the popup before starting the next screen.
        assertFalse(popup.isShowing());
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), started.getComponent().getClassName());

        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, started).setup().get();
        TextView text = policy.findViewById(R.id.txtPolicy);
        assertTrue(text.getText().toString().contains("placeholder"));
        policy.findViewById(R.id.btnBackPolicy).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void menuPopupRateAndShare() {
        HomeActivity home = startHomeWithDataCopied();
        // Only the suffix is fixed, so the checks leave the scheme and host prefix of the store
        // link free.
        String storePage = "play.google.com/store/apps/details?id=" + app.getPackageName();

        home.findViewById(R.id.btnMenu).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btnRateUs).performClick();
        assertFalse(popup.isShowing());
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getData().toString().endsWith(storePage));

        home.findViewById(R.id.btnMenu).performClick();
        // Fetched again because the second menu click shows a new popup.
        popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btnShareApp).performClick();
        assertFalse(popup.isShowing());
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(app.getString(R.string.app_name)));
        assertTrue(text.endsWith(storePage));
    }

    // With notifications granted, both buttons open their screens.
    @Test
    public void buttonsOpenScreensWhenGranted() {
        // With the permission granted, the clicks start screens directly instead of requesting
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = startHomeWithDataCopied();

        home.findViewById(R.id.btnFlowerTheme).performClick();
        assertEquals(FlowerThemeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnMyBouquets).performClick();
        assertEquals(MyFlowerBouquetsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionOffersSettings() {
        HomeActivity home = startHomeWithDataCopied();
        // Without the grant, the click requests POST_NOTIFICATIONS instead of opening the theme
        // screen.
        home.findViewById(R.id.btnFlowerTheme).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // The system's permission prompt is what starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());

        // The recorded request gets no answer on its own, so the test delivers the denial itself.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(home).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());

        // Cancel only closes the dialog.
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dialog's posted dismissal finish before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Asked again and refused again, Settings opens this app's details page.
        home.findViewById(R.id.btnMyBouquets).performClick();
        request = shadowOf(home).getLastRequestedPermission();
        // Consumes the permission-prompt intent, so the next call returns the Settings intent.
        shadowOf(home).getNextStartedActivity();
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The details page is chosen by a "package:" uri naming this app.
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
    }

    // The start arms the reminder; the receiver posts the notification and re-arms.
    @Test
    public void dailyReminderPostsAndRearms() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        startHomeWithDataCopied();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // The start schedules exactly one alarm.
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm first = scheduled.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, first.getType());
        // The alarm's PendingIntent, when fired, delivers to the FlowerNoti receiver.
        Intent fired = shadowOf(first.operation).getSavedIntent();
        assertEquals(FlowerNoti.class.getName(), fired.getComponent().getClassName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(first.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The 9:30 trigger lies in the future, so the start never arms a time that has already
        // passed.
        assertTrue(first.getTriggerAtMs() > System.currentTimeMillis());

        // Calling the receiver directly with the saved intent acts like the alarm going off.
        new FlowerNoti().onReceive(app, fired);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("default", posted.get(0).getChannelId());
        // Tapping the notification opens HomeActivity.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());

        scheduled = alarms.getScheduledAlarms();
        // Still one alarm, so re-arming replaces the first rather than adding a second.
        assertEquals(1, scheduled.size());
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 9);
        today.set(Calendar.MINUTE, 30);
        today.set(Calendar.SECOND, 0);
        // Compared in whole seconds, because Calendar.getInstance keeps the current milliseconds.
        // The re-arm is today at 9:30:00 plus 86400 s, for example 09:30 today becomes 09:30
        // tomorrow.
        assertEquals(today.getTimeInMillis() / 1000 + 86400, scheduled.get(0).getTriggerAtMs() / 1000);
    }

    // Coming back to the app shows the loaded app-open ad, then a new one loads.
    @Test
    public void appOpenAdShowsOnReturn() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        prefs.edit().putBoolean("isDataExtract", true).commit();
        // Seeding the preferences between build and setup still precedes onCreate, so the copy is
        // skipped as in startHomeWithDataCopied.
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAdManager manager = app.appOpenAdManager;
        AppOpenAd loaded = manager.ad;
        // The first ad loaded during setup, via onAdLoaded.
        assertNotNull(loaded);
        // Clearing the log makes the count below see only what the return logs.
        ShadowLog.clear();

        controller.pause().stop();
        // Going to the background and back is what triggers showing the ad.
        controller.restart().resume();
        // Runs the show's posted shown and dismissed callbacks, plus the onAdLoaded of the reload
        // that follows.
        shadowOf(Looper.getMainLooper()).idle();

        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAdManager")) {
            if (item.msg.equals("onAdShowedFullScreenContent.")) {
                shown++;
            }
        }
        // Exactly one show, so resuming does not show the ad twice.
        assertEquals(1, shown);
        assertFalse(manager.isShowing);
        assertNotNull(manager.ad);
        // A different instance means a fresh ad was loaded after the shown one was used.
        assertNotSame(loaded, manager.ad);
    }

    @Test
    public void noAdOnReturnFromPickerOrWhileShowing() {
        prefs.edit().putBoolean("isDataExtract", true).commit();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAdManager manager = app.appOpenAdManager;
        AppOpenAd loaded = manager.ad;

        // Marks the return as coming from an external picker, which must show no ad.
        HomeActivity.externalPickerOpened = true;
        controller.pause().stop();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(loaded, manager.ad);
        // The return consumes the flag, so the next return can show an ad again.
        assertFalse(HomeActivity.externalPickerOpened);

        // While an ad counts as showing, showAdIfAvailable must leave the loaded ad untouched.
        manager.isShowing = true;
        manager.showAdIfAvailable(controller.get(), app);
        assertSame(loaded, manager.ad);
    }
}
