package lantavan.flowerlanguage.flowerkeyandtheme;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ui.AppOpenAdManager;

import listener.AdShowListener;

/**
 * The application: owns the app-open ad and shows it each time the app comes to the foreground.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, AdShowListener {
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;
    // Activities between onStart and onStop; going from 0 to 1 means the app came to the foreground.
    public int startedActivities = 0;
    // A stop for a rotation is followed by the new activity's start; that is no return to the app.
    public boolean changingConfigurations = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before the ad is loaded, so the first activity's start is counted.
        registerActivityLifecycleCallbacks(this);
        appOpenAdManager = new AppOpenAdManager(this);
        appOpenAdManager.loadAd(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracked on every start, whether or not an ad shows.
        currentActivity = activity;
        startedActivities++;
        // A new screen starts before the old one stops. Going from Home to My bouquets counts 1 to
        // 2, then back to 1, so no ad shows. Only a start from 0 is a return to the app.
        if (startedActivities != 1 || changingConfigurations) {
            return;
        }
        // The return from the gallery picker the editor opened shows no ad; the flag is used once.
        if (HomeActivity.externalPickerOpened) {
            HomeActivity.externalPickerOpened = false;
            return;
        }
        // This application is the AdShowListener told when the ad is done.
        appOpenAdManager.showAdIfAvailable(currentActivity, this);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Taken from the stopping activity and read by the next start.
        changingConfigurations = activity.isChangingConfigurations();
        // Back at 0 when every activity is stopped, that is, the app is in the background.
        startedActivities--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onShowAdComplete() {
        // Nothing waits for the app-open ad.
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
