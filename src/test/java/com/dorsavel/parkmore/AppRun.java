package com.dorsavel.parkmore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests and the launcher: a fresh stand-in server on the port url_root
 * names, activities built from the intents the app starts, and the main looper run while the
 * network answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        // The app builds its request URLs from url_root, so the server must listen on the port
        // that url_root names.
        server = StubServer.start(Uri.parse(app.getString(R.string.url_root)).getPort());
        // App.user is static and would otherwise carry a signed-in user over from the previous
        // test.
        App.user = null;
    }

    @After
    public void stopServer() {
        server.stop();
        // Runs what the test left queued, e.g. ButterKnife's re-enabling of taps: a static flag that
        // would stay off for the next test and swallow its taps.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity an intent names and takes it to the resumed state. */
    protected static Activity open(Intent intent) throws Exception {
        // Needs an explicit intent with a component; the named class must be an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Activity open(Class<? extends Activity> type) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app starts within 6 s, opened as the phone would; else null. */
    protected Activity next() throws Exception {
        // 60 rounds of 100 ms looper time give the 6 s. The real 20 ms sleeps let replies from the
        // network threads arrive.
        for (int i = 0; i < 60; i++) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return open(intent);
            }
            pass(100);
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper, time passing, until the condition holds; fails after 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds of 20 ms give 10 s of looper time. Idling before each check lets posted work
        // run first.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts a user sees on the activity, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is hidden, or sits under a hidden parent, is skipped with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static void saveLogin(Context context, int userId) {
        // ISFIRST=false skips the welcome pages; the stored userId is the user the splash signs in
        // automatically.
        context.getSharedPreferences("username.xml", Context.MODE_PRIVATE).edit()
                .putBoolean("ISFIRST", false).putInt("userId", userId).commit();
    }
}
