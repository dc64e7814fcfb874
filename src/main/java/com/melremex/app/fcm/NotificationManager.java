package com.melremex.app.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.melremex.app.MainActivity;
import com.melremex.app.R;
import com.melremex.app.store.Preferences;
import com.melremex.app.utils.Constants;

import java.util.Map;

/**
 * Not android.app.NotificationManager, which is why the system service is named in full below.
 */
public class NotificationManager {
    private static CharSequence name = "perfumes_channel";
    private static String CHANNEL_ID = "perfumes_channel_01";

    public static void buildNotification(Context context, Map<String, String> pushMapParams, boolean isPushBroadcast) {
        // Null or empty data posts nothing.
        if (pushMapParams != null && pushMapParams.size() != 0) {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.putExtra(Constants.NOTIFICATION_TYPE_KEY, isPushBroadcast);
            intent.putExtra(Constants.NOTIFICATION_SHOULD_OPEN_MESSAGES, true);
            intent.putExtra(Constants.NOTIFICATION_ID_KEY, pushMapParams.get(Constants.NOTIFICATION_ID_KEY));

            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent. Each new push overwrites the previous extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            String message = pushMapParams.get(Constants.NOTIFICATION_TITLE_KEY);

            int notificationsCount = 0;

            if (isPushBroadcast) {
                // Adds one because the caller increments the stored count only afterwards. Stored
                // 0 gives 1, which shows the push title. Stored 2 gives 3, which shows the count
                // string with 3.
                notificationsCount = Preferences.getInstance(context).getNotificationsCount() + 1;

                if (notificationsCount != 1) {
                    message = context.getResources().getString(R.string.number_push_messages, notificationsCount);
                }
            }

            int icon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.mipmap.ic_launcher_notification_lollipop : R.mipmap.ic_launcher;

            int color = ContextCompat.getColor(context, R.color.rosa_pfc);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(message)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setColor(color)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(icon)
                    .setLights(color, 1000, 1000)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);

            android.app.NotificationManager notificationManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Creating a channel whose ID already exists does not reset settings the user changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = android.app.NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);

                notificationManager.createNotificationChannel(notificationChannel);
            }

            // The fixed ID makes each push replace the previous one instead of stacking. That is
            // why the text shows the combined count.
            notificationManager.notify(12345, mBuilder.build());

        }
    }

    /**
     * Returns false for a null context. Otherwise assumes at least one running task, since get(0)
     * throws on an empty list.
     */
    private static boolean isActivityOnTheTop(Context context) {
        if (context != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.RunningTaskInfo info = manager.getRunningTasks(Integer.MAX_VALUE).get(0);

            String topActivityName = info.topActivity.getPackageName();
            String appPackageName = context.getPackageName();

            if (topActivityName.equalsIgnoreCase(appPackageName)) {
                return true;
            }
        }
        return false;
    }
}
