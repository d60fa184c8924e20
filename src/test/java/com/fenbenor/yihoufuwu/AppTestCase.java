package com.fenbenor.yihoufuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.fenbenor.yihoufuwu.activity.LoginActivity;
import com.fenbenor.yihoufuwu.customdialog.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

/**
 * Runs the app under Robolectric against the API stand-in, as a user would: screens are launched
 * from the intents the app starts, and each wait lets OkHttp answer and the main looper run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static ApiServer server;
    /** Glide's loads not yet run to their end (which hands the image to the main looper). */
    private static final AtomicInteger imageLoads = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        ShadowRealCall.offline = false;
        if (!Glide.isSetup()) {
            Glide.setup(new GlideBuilder(RuntimeEnvironment.getApplication())
                    .setDiskCacheService(countedLoads()).setResizeService(countedLoads()));
        }
    }

    private static ExecutorService countedLoads() {
        return new ThreadPoolExecutor(2, 2, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            @Override
            public void execute(Runnable load) {
                imageLoads.incrementAndGet();
                super.execute(load);
            }

            @Override
            protected void afterExecute(Runnable load, Throwable failure) {
                imageLoads.decrementAndGet();
            }
        };
    }

    /** A test ends once the requests its screens sent are answered and the app has run the replies. */
    @After
    public void waitForOpenRequests() {
        waitFor("the replies to the open requests", () -> {
            if (ShadowRealCall.open.get() > 0 || imageLoads.get() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowRealCall.open.get() == 0 && imageLoads.get() == 0;
        });
    }

    /** From now on in this test, the app's requests fail as with no network (or succeed again). */
    protected static void offline(boolean on) {
        ShadowRealCall.offline = on;
    }

    /** Runs the main looper, 100 ms of its clock a round, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the stand-in to answer n more requests, then for the app to take the replies. */
    protected static void waitForReplies(int before, int n) {
        waitFor(n + " replies", () -> server.handled() >= before + n);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The next activity the app starts, launched from its intent; it must be of this class. */
    protected static <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor("a start of " + type.getSimpleName(), () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // permission requests and other intents with no component are passed over
            return next[0] != null && next[0].getComponent() != null;
        });
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Logs in on the login screen with a seed account (password 123456); answers the main screen. */
    protected static MainActivity logIn(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) view(login, R.id.ed_login_phone)).setText(phone);
        ((EditText) view(login, R.id.ed_login_password)).setText("123456");
        click(view(login, R.id.but_login));
        return follow(MainActivity.class);
    }

    /** Today plus days. */
    protected static Calendar offset(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    /** Today plus days, as "yyyy-MM-dd". */
    protected static String day(int days) {
        return ApiServer.DAY.format(offset(days).getTime());
    }

    /** In the date picker showing (it opens on today), turns the wheels to this date and confirms. */
    protected static void pickDate(Calendar date) {
        Dialog picker = ShadowDialog.getLatestDialog();
        LoopView year = picker.findViewById(R.id.loop_year);
        year.setCurrentItem(year.getSelectedItem() + date.get(Calendar.YEAR) - offset(0).get(Calendar.YEAR));
        ((LoopView) picker.findViewById(R.id.loop_month)).setCurrentItem(date.get(Calendar.MONTH));
        ((LoopView) picker.findViewById(R.id.loop_day)).setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        click(picker.findViewById(R.id.tv_date_confirm));
    }

    /** Scrolls the list to its end and pulls up (load more), or to its top and pulls down (refresh). */
    protected static void pull(ListView list, View refreshLayout, boolean up) {
        list.setSelection(up ? list.getCount() - 1 : 0);
        waitFor("the list's " + (up ? "end" : "top"), () -> !list.canScrollList(up ? 1 : -1));
        if (up) {
            Gestures.pullUp(refreshLayout);
        } else {
            Gestures.pullDown(refreshLayout);
        }
    }

    /** Waits for a list's request to end: its loading dialog, the latest dialog, closes. */
    protected static void waitForList() {
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the list", () -> !loading.isShowing());
    }

    /** Hands the result that a finished screen set back to the screen that started it. */
    protected static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <V extends View> V view(Activity activity, int id) {
        V view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        return view;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The showing dialog with this text, once it shows. */
    protected static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog with " + text, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts of the visible views under this one, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Whether a dialog with this text shows now. */
    protected static boolean showing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** A button or row of the dialog, found by its text. */
    protected static View dialogButton(Dialog dialog, String label) {
        View found = find(dialog.getWindow().getDecorView(), label);
        assertNotNull("no " + label + " in the dialog", found);
        return found;
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
