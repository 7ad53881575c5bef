package com.fenvarix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.fenvarix.stubs.SalonServer;
import com.fenvarix.stubs.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the server stand-in, signed in through the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected SalonServer server;

    @Before
    public void startServer() throws Exception {
        server = SalonServer.start(new File(System.getProperty("data", "stubs/salon-data.json")), 0);
        signIn(System.getProperty("session", "stubs/session-owner.json"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void signIn(String sessionFile) throws Exception {
        SignIn.signIn(RuntimeEnvironment.getApplication(), new File(sessionFile), server.url());
    }

    protected void setSetting(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    protected MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Starts the activity that the given one asked to start.
     */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the activity that the given one asked to start, lets its first request (sent half a
     * second after start) go out, and closes it before the server answers; then lets the answers come.
     */
    protected void closeBeforeTheAnswers(Activity from, Class<? extends Activity> type) throws InterruptedException {
        synchronized (server) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            controller.pause().stop().destroy();
        }
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main thread run, and time pass, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
