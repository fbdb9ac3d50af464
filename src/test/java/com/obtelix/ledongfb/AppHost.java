package com.obtelix.ledongfb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.neliveplayer.LocalProxy;
import com.obtelix.ledongfb.server.StandInServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;

/**
 * The host's part, for the tests and the start: the stand-in server with its seed data behind the proxy setting,
 * Retrofit answering on the main looper as it does on a device, the clock and looper run, and each started
 * activity opened the way the system would open it.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Starts (or resets) the stand-in server and makes Retrofit take the platform it takes on a device. A click
     * that an earlier test left pending in ButterKnife's debounce (re-enabled by the looper, which that test may
     * not have run) is let go, as a new process would start.
     */
    public static void start() {
        StandInServer.start();
        StandInServer.reset();
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Opens the activity that an intent names, as the system would: created, started, resumed and drawn. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the manifest's launcher activity. */
    public static Activity launch() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Logs a seed user in through the app's login screen, as a user does; true once the app has kept the session. */
    public static boolean login(String phone, String password) {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), com.obtelix.ledongfb.activity.LoginActivity.class));
        ((TextView) login.findViewById(R.id.input_mail_or_phone_number)).setText(phone);
        ((TextView) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return waitFor(login::isFinishing);
    }

    /** Opens the activity that {@code from} started last, or returns null when it started none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : open(intent);
    }

    /** Lets {@code millis} of the app's clock pass, running the main looper and waiting for network answers. */
    public static void run(long millis) {
        for (long t = 0; t <= millis; t += 100) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        settle();
    }

    /** Runs the main looper until {@code done} holds, for at most five seconds of real time. */
    public static boolean waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            sleep(20);
        }
        return false;
    }

    /** Gives answers in flight time to arrive and runs what they posted. */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(15);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Pulls a list for its next page while every answer is unreadable (the request fails), then once more;
     * returns the second request's address, or null when the list sent none.
     */
    public static String retryAfterFailedLoadMore(BGARefreshLayout list) {
        try (LocalProxy offline = new LocalProxy()) {
            offline.answer = "offline";
            list.beginLoadingMore();
            run(300);
            offline.lastUri = null;
            list.beginLoadingMore();
            run(300);
            return offline.lastUri;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a user sees on a screen, in order, joined by " | ". */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
