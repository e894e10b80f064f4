/*
 * A broadcast receiver that, each time it fires, posts a high-priority notification which opens
 * HomeActivity, then schedules itself again for 09:30 on the following day. Each delivery re-arms
 * the next alarm, so the chain runs only after some other code sends the first broadcast.
 */
package lantavan.flowerlanguage.flowerkeyandtheme.utilClass;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import lantavan.flowerlanguage.flowerkeyandtheme.HomeActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import java.util.Calendar;
import java.util.Random;

public class FlowerNoti extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String appName = context.getResources().getString(R.string.app_name);
        Random random = new Random();

        // CLEAR_TOP finishes any activities above an existing HomeActivity in the task instead of
        // stacking another copy on top.
        Intent destination = new Intent(context, HomeActivity.class);
        destination.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent destinationIntent;
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there; older versions get UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            destinationIntent = PendingIntent.getActivity(context, 0, destination, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else {
            destinationIntent = PendingIntent.getActivity(context, 0, destination, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A random id means each delivery adds a new notification rather than replacing the
        // previous one.
        int id = random.nextInt();

        // Re-creating a channel whose id already exists only updates its name and description, so
        // calling this on every delivery keeps a single "default" channel.
        NotificationChannel notificationChannel = new NotificationChannel("default", "Channel name",
                NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription("Channel description");
        manager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "default");

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        builder.setLargeIcon(largeIcon);

        builder.setSmallIcon(R.drawable.notification_icon);

        String title = context.getResources().getString(R.string.app_name);
        builder.setContentTitle(title);
        builder.setContentText("Express your feelings through custom-designed flower bouquets using " + appName + " app.");

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText("Express your feelings through custom-designed flower bouquets using " + appName + " app.");
        builder.setStyle(bigTextStyle);

        // setSound also picks the default stream and the notification audio attributes.
        builder.setSound(notificationSound);
        // High priority
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Tapping the notification dismisses it and fires destinationIntent.
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(destinationIntent);

        manager.notify(id, builder.build());

        Calendar calendar = Calendar.getInstance();
        // Today's date is kept and the clock set to 09:30:00, so adding one day below gives
        // tomorrow's slot whatever the current time is. For example, a broadcast received at 14:10
        // on day D sets the calendar to D 09:30, and adding 86400000 ms gives D+1 09:30.
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);

        Intent dailyIntent = new Intent(context, FlowerNoti.class);
        PendingIntent dailyPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The component and request code 0 are the same each time, so the alarm set below
            // replaces any pending one instead of adding another.
            dailyPendingIntent = PendingIntent.getBroadcast(context, 0, dailyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            dailyPendingIntent = PendingIntent.getBroadcast(context, 0, dailyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // On newer Android versions set is inexact, so the system may deliver the broadcast
        // somewhat after 09:30; RTC_WAKEUP wakes the device if it is asleep.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 86400000L, dailyPendingIntent);
    }
}
