/*
 * Drives the app under Robolectric to check that a first start of the main screen enqueues five
 * delayed reminder work requests, each backed by one JobScheduler job, posts exactly one alarm,
 * and that push data messages become notifications whose taps reach the main screen. setUp must
 * run before every test: it installs the keystore provider and a WorkManagerImpl built from the
 * application's own configuration, and tearDown clears it again. Reminders are forced to run
 * through WorkManagerImpl.startWork instead of waiting for their delay. For pushes, pushAndTap
 * feeds a broadcast to the Firebase processor and runs the service it starts. open then replays
 * the notification's tap through SplashScreen and MainActivity and returns the data of the VIEW
 * intent. waitFor links the background threads with the Robolectric main looper.
 */
package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.Activities.SplashScreen;
import com.zalrirel.facie.Firebase.FacieFirebaseMessagingService;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import keystore.AndroidKeyStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import prefs.AppPreferences;

/** Job 11: the reminders and the extra alarm the main screen sets, push messages and the links they carry. */
@RunWith(RobolectricTestRunner.class)
public class RemindersPushTest {
    /**
     * Robolectric creates a new Application for each test, so this field and the WorkManager built
     * on it in setUp are never shared between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Installed before WorkManager and any activity is created, so it is in place for
        // everything the tests start.
        AndroidKeyStoreProvider.install();
        // WorkManager keeps one instance per process: each test's application gets its own, as the app configures it.
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        // The cast on the line above throws ClassCastException unless the application implements
        // Configuration.Provider. setDelegate makes WorkManager.getInstance return this instance,
        // which runs its background work on the configuration's own executor.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    @After
    public void tearDown() {
        // Without this, the next test's WorkManager.getInstance could reach an instance bound to
        // this test's application.
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void freshMainScreenSetsRemindersAndOneAlarmAndAPushedLinkOpensThroughIt() throws Exception {
        // setup() runs create, start and resume. During that single call MainActivity enqueues the
        // reminders and sets the alarm, and the rest of the test inspects what it left behind.
        Robolectric.buildActivity(MainActivity.class).setup();
        // tag, type, id, delay in days: as MainActivity enqueues them
        Object[][] reminders = {{"first", "first", 1002, 1}, {"fifth", "first", 1510, 3},
                {"second", "second", 1069, 7}, {"third", "third", 1022, 14}, {"fourth", "fourth", 1032, 30}};
        // The cast relies on the delegate set in setUp. startWork, used below to run a reminder
        // early, exists only on WorkManagerImpl.
        WorkManagerImpl workManager = (WorkManagerImpl) WorkManager.getInstance(app);
        // Each delayed request is handed to JobScheduler, so the count must equal the five rows
        // above. A request enqueued twice would make six jobs, and this check would fail.
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(reminders.length, jobs.size());
        for (Object[] reminder : reminders) {
            List<WorkInfo> infos = workManager.getWorkInfosByTag((String) reminder[0]).get();
            assertEquals(1, infos.size());
            assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
            String id = infos.get(0).getId().toString();
            // WorkManager puts the work spec id in each job's extras under EXTRA_WORK_SPEC_ID,
            // which links the job to its work request. get() on the empty Optional throws if no
            // job carries this id.
            JobInfo job = jobs.stream().filter(j -> id.equals(j.getExtras().getString("EXTRA_WORK_SPEC_ID")))
                    .findFirst().get();
            // One minute of slack is allowed. For the "second" row the expected latency is 7 ×
            // 86,400,000 = 604,800,000 ms, so anything from 604,740,000 to 604,860,000 passes.
            assertEquals(TimeUnit.DAYS.toMillis((Integer) reminder[3]), job.getMinLatencyMillis(), 60_000);

            // When the day comes, the job scheduler starts the job (the host does its part here) and
            // WorkManager runs the reminder: a notification with its id and the text for its type.
            workManager.startWork(id);
            // The worker posts from a background thread, so the notification under the row's id
            // (third column) is polled for instead of read at once.
            waitFor(() -> shadowOf(notificationManager()).getNotification((Integer) reminder[2]) != null);
            Notification notification = shadowOf(notificationManager()).getNotification((Integer) reminder[2]);
            String text = shadowOf(notification).getContentText().toString();
            String prefix = "It has been a while. ";
            // Only the "third" and "fourth" types carry the prefix. For them, the text after the
            // prefix must be one of the seven reminder strings; for the other types the whole text
            // must be.
            boolean longTime = reminder[1].equals("third") || reminder[1].equals("fourth");
            assertEquals(longTime, text.startsWith(prefix));
            assertTrue(reminderTexts().contains(longTime ? text.substring(prefix.length()) : text));
            assertEquals("FaceFindNotificationChannel", notification.getChannelId());
            // A channel id alone is not enough: the channel must also be registered with
            // NotificationManager for the notification to be shown.
            assertNotNull(notificationManager().getNotificationChannel(notification.getChannelId()));
            // getSavedIntent reads back the Intent wrapped inside the PendingIntent that a tap
            // would send.
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        }
        // All five notifications are still posted at the end, so each reminder used its own id and
        // posted exactly once.
        assertEquals(reminders.length, notifications().size());

        // One alarm 18 h ahead, moved 12 h on when that falls between 0:00 and 8:59; a second start sets none.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        long at = alarms.getScheduledAlarms().get(0).getTriggerAtMs();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(at);
        // Because an 18-hour target that lands before 9:00 is moved 12 hours on, the trigger hour
        // is always 9 or later. For example, a start at 10:00 gives 4:00 the next day, which
        // becomes 16:00.
        assertTrue(calendar.get(Calendar.HOUR_OF_DAY) >= 9);
        assertEquals(MainActivity.class.getName(), shadowOf(alarms.getScheduledAlarms().get(0).operation)
                .getSavedIntent().getComponent().getClassName());
        // A second MainActivity on the same application must leave the alarm count at one, not add
        // another.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, alarms.getScheduledAlarms().size());

        // A push with a web link, after onboarding: its notification opens the launcher, which hands the
        // link to the main screen, which opens it.
        new AppPreferences(app).putBoolean("is_on_boarding_complete", true);
        assertEquals("https://example.com/news", open(pushAndTap("web", "https://example.com/news")));
    }

    @Test
    public void pushedInstagramAndMarketLinksOpenOnTheWebWithoutTheirApps() throws Exception {
        new AppPreferences(app).putBoolean("is_on_boarding_complete", true);
        // A browser that handles https VIEW intents, with DEFAULT and BROWSABLE, is the only match
        // on offer. checkActivities(true) makes startActivity throw for anything that resolves
        // nowhere. The app has no package for the social or store apps, so the pushed values must
        // become https URLs.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(app).checkActivities(true);

        // The bare value "facie" must be expanded into the profile URL, and the market value into
        // the store's details page for that package id.
        assertEquals("https://www.instagram.com/facie/", open(pushAndTap("instagram", "facie")));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.game",
                open(pushAndTap("market", "com.example.game")));
    }

    // A push message with one data key arrives while the app is in the background: Firebase shows it as a
    // notification. Returns what tapping it starts.
    private Intent pushAndTap(String key, String value) throws Exception {
        // The process list is replaced by a single entry for this pid marked IMPORTANCE_CACHED, so
        // the app is seen as not in the foreground.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        // Clearing first keeps the size() == 1 wait exact. In the first test, the five reminder
        // notifications would otherwise make it six.
        notificationManager().cancelAll();
        // gcm.n.title and gcm.n.body become the notification's title and text. A fresh random
        // message id keeps two pushes in one test from ever sharing one. The caller's key and
        // value ride along as data.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Facie").putExtra("gcm.n.body", "News")
                .putExtra("google.message_id", UUID.randomUUID().toString()).putExtra(key, value);
        // FCM's receiver hands a high-priority message to the app's messaging service (the host runs services).
        new FcmBroadcastProcessor(app).process(push.addFlags(Intent.FLAG_RECEIVER_FOREGROUND));
        // peekNextStartedService only looks, so the intent is still there for
        // getNextStartedService to take on the next line.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(FacieFirebaseMessagingService.class.getName(), start.getComponent().getClassName());
        // Robolectric records started services but does not run them, so the service is built with
        // the captured intent and its onStartCommand is called with startId 1.
        Robolectric.buildService(FacieFirebaseMessagingService.class, start).create().startCommand(0, 1);
        waitFor(() -> notifications().size() == 1);
        Intent tapped = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        // The data pair must survive onto the tap intent as a string extra under the same key,
        // because SplashScreen reads it from there.
        assertEquals(value, tapped.getStringExtra(key));
        return tapped;
    }

    // The launcher hands the notification's data on to the main screen. Returns the link the main screen opens.
    private String open(Intent tapped) throws Exception {
        assertEquals(SplashScreen.class.getName(), tapped.getComponent().getClassName());
        // setup() runs SplashScreen's lifecycle with the tap intent. The first activity it starts
        // must be MainActivity, carrying the data on.
        Activity splash = Robolectric.buildActivity(SplashScreen.class, tapped).setup().get();
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // MainActivity, started with the intent SplashScreen produced, must start an ACTION_VIEW
        // at once, and its data string is the link that gets returned.
        Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        return opened.getDataString();
    }

    private List<String> reminderTexts() {
        // The order does not matter, because callers only check membership with contains.
        int[] ids = {R.string.first_notification, R.string.second_notification, R.string.third_notfication,
                R.string.fourth_notification, R.string.fifth_notfication, R.string.sixth_notification,
                R.string.seventh_notfication};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = app.getString(ids[i]);
        }
        return Arrays.asList(texts);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private List<Notification> notifications() {
        return shadowOf(notificationManager()).getAllNotifications();
    }

    // WorkManager and Firebase run their work on their own threads: idle the main looper until it is done.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 15-second cap. Each round idles the main looper and then sleeps 20 ms, so posted
        // callbacks run between checks. Once the deadline passes, the assertion fails with "Timed
        // out".
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("Timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
