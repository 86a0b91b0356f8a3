/*
 * Robolectric tests that pin down how N posts notifications and what it needs before it posts.
 * Each test drives N's static calls against the shadowed notification manager and package manager,
 * then reads back the posted notifications, their channels and the started activities. The last
 * two tests remove one input each, the sized app icon or the launcher activity, and check that
 * nothing gets posted.
 */
package com.gyf.xtfcactus.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.sx688.cc.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Robolectric supplies the shadowed framework that shadowOf reads, so no device is needed.
 */
@RunWith(RobolectricTestRunner.class)
public class NTest
{
  /**
   * JUnit builds a new instance for each test, so these fields pick up the application Robolectric
   * prepares for that test.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager manager = (NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);

  @Test
  public void showNofationPostsOnTheChannelAndOpensTheLauncherActivity() throws Exception
  {
    N.showNofation(app, "quiet", "Quiet", false, true, 1, "t1", "c1", 3);
    N.showNofation(app, "loud", "Loud", true, false, 2, "t2", "c2", 5);
    // This reuses id 1 from the first call, so it replaces that notification. That is why the
    // count below is 2, and why notification 1 carries t3, c3 and 7.
    N.showNofation(app, "quiet", "Quiet", false, true, 1, "t3", "c3", 7);
    assertEquals(2, shadowOf(manager).size());
    Notification first = shadowOf(manager).getNotification(1);
    Notification second = shadowOf(manager).getNotification(2);
    assertEquals("t3", first.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("c3", first.extras.getString(Notification.EXTRA_TEXT));
    assertEquals(7, first.number);
    assertEquals("quiet", first.getChannelId());
    assertEquals(48, first.getSmallIcon().getBitmap().getWidth());
    assertEquals("t2", second.extras.getString(Notification.EXTRA_TITLE));
    assertEquals(5, second.number);
    // Only the call with true as its fourth argument is expected to raise the priority to max.
    assertEquals(Notification.PRIORITY_MAX, second.priority);
    assertNotEquals(Notification.PRIORITY_MAX, first.priority);
    NotificationChannel quiet = manager.getNotificationChannel("quiet");
    NotificationChannel loud = manager.getNotificationChannel("loud");
    // The quiet channel is expected to be high importance with no sound, although its fourth
    // argument was false.
    assertEquals(NotificationManager.IMPORTANCE_HIGH, quiet.getImportance());
    assertTrue(quiet.canShowBadge());
    assertNull(quiet.getSound());
    assertEquals(false, loud.canShowBadge());
    assertEquals("Loud", loud.getName());

    // Firing the content intent lets the shadow record the activity it starts, so the target and
    // flags can be checked.
    first.contentIntent.send();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void getCurIconBitmapPaintsTheAppIconAtItsOwnSize()
  {
    Drawable icon = app.getPackageManager().getApplicationIcon(app.getApplicationInfo());
    Bitmap bitmap = N.getCurIconBitmap(app);
    assertEquals(icon.getIntrinsicWidth(), bitmap.getWidth());
    assertEquals(icon.getIntrinsicHeight(), bitmap.getHeight());
    // A non-zero centre pixel shows the icon was really drawn, not just left as a blank bitmap of
    // the right size.
    assertNotEquals(0, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
  }

  @Test
  public void getLauncherActivityNamePassesOverOtherPackages()
  {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    ResolveInfo other = new ResolveInfo();
    other.activityInfo = new ActivityInfo();
    other.activityInfo.packageName = "other.app";
    other.activityInfo.name = "other.app.Home";
    // The other package's entry resolves first, as the next line confirms, so the name can only
    // match if that entry is skipped.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, other);
    assertEquals("other.app", app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.packageName);
    assertEquals(MainActivity.class.getName(), N.getLauncherActivityName(app));
  }

  @Test
  public void nothingIsPostedWithoutSizedIcon()
  {
    // A ColorDrawable has no intrinsic size (it reports -1), so there is no width or height to
    // make a bitmap from.
    shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new ColorDrawable(0xff0000ff));
    assertNull(N.getCurIconBitmap(app));
    N.showNofation(app, "c", "C", false, false, 1, "t", "c", 1);
    assertEquals(0, shadowOf(manager).size());
  }

  @Test
  public void nothingIsPostedWithoutLauncherActivity()
  {
    // With MainActivity gone, nothing in this package answers the launcher intent.
    shadowOf(app.getPackageManager()).removeActivity(new ComponentName(app, MainActivity.class));
    assertEquals("", N.getLauncherActivityName(app));
    N.showNofation(app, "c", "C", false, false, 1, "t", "c", 1);
    assertEquals(0, shadowOf(manager).size());
  }
}
