/*
 * Posts a notification that, when tapped, opens this app's own launcher activity, with the app
 * icon drawn into a bitmap as its small icon. showNofation first looks up the launcher activity
 * class name, builds a PendingIntent from it and renders the icon. On Android O and later it then
 * creates a channel before posting. Any exception along that path is printed and no notification
 * is posted.
 */
package com.gyf.xtfcactus.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.Iterator;
import java.util.List;

public class N
{
  public static void showNofation(Context context, String channelId, String channelName, boolean playSound, boolean showBadge, int notificationId, String title, String content, int number)
  {
    NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
    try
    {
      // If no launcher activity belongs to this package, the name is empty, Class.forName throws,
      // and the catch below drops the notification.
      String launcherName = getLauncherActivityName(context);
      Class<?> launcherClass = Class.forName(launcherName);
      Intent launchIntent = new Intent(context, launcherClass);
      launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
      Bitmap iconBitmap = getCurIconBitmap(context);
      Notification.Builder builder = new Notification.Builder(context).setContentTitle(title).setContentText(content).setContentIntent(pendingIntent).setSmallIcon(Icon.createWithBitmap(iconBitmap));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      {
        // Sound and badge settings are fixed when the channel is first created; later calls with
        // the same channelId do not change them.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setShowBadge(showBadge);
        if (!playSound)
          channel.setSound(null, null);
        else
          builder.setPriority(Notification.PRIORITY_MAX);
        notificationManager.createNotificationChannel(channel);
        // The number is the count shown on the launcher badge when showBadge is true.
        builder.setNumber(number);
        builder.setChannelId(channelId);
      }
      notificationManager.notify(notificationId, builder.build());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static Bitmap getCurIconBitmap(Context context)
  {
    try
    {
      ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
      Drawable applicationIcon = context.getPackageManager().getApplicationIcon(applicationInfo);
      // The bitmap uses the icon's intrinsic size; a drawable without one reports -1, createBitmap
      // throws, and the method returns null.
      Bitmap bitmap = Bitmap.createBitmap(applicationIcon.getIntrinsicWidth(), applicationIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // Without bounds matching the canvas, the drawable would draw into its default empty bounds
      // and leave the bitmap blank.
      applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      applicationIcon.draw(canvas);
      return bitmap;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static String getLauncherActivityName(Context context)
  {
    Intent intent = new Intent("android.intent.action.MAIN", null);
    intent.addCategory("android.intent.category.LAUNCHER");
    // The query returns launcher activities of every installed app, so the loop keeps the first
    // one whose package is this app's.
    List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
    if (list == null || list.isEmpty())
      return "";
    Iterator<ResolveInfo> iterator = list.iterator();
    while (iterator.hasNext())
    {
      ResolveInfo info = iterator.next();
      if (info.activityInfo.packageName.equals(context.getPackageName()))
      {
        return info.activityInfo.name;
      }
    }
    return "";
  }
}
