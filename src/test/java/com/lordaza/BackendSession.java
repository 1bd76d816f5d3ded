/*
 * Gives every Robolectric test a fresh backend and a signed-in user. Before each test it resets
 * ButterKnife's click flag, starts a Backend, pins its current day, and writes the base URL, API
 * key and the user's ids into the preferences that the screens read. After each test it stops the
 * backend. Subclasses then drive screens and use three helpers: waitUntil pumps the main looper
 * while answers arrive, shown checks visibility, and layOut gives a list a fixed size so its rows
 * get bound.
 */
package com.lordaza;

import static org.junit.Assert.fail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.lordaza.backend.Backend;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.VariableBag;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend replacement for each test and signs its user in, as the app's session
 * would: the base URL, key and the user's ids in the preferences.
 */
public abstract class BackendSession {
    /**
     * A new one is made for each test. Tests may edit its data JSON before a screen loads, then
     * read it afterwards to check what the screen sent.
     */
    protected Backend backend;
    protected PreferenceManager preferenceManager;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife drops a tap until the one before it has been handled on the main thread; a
        // test that ends right after a tap leaves that flag behind for the next test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null is passed as the receiver.
        enabled.setBoolean(null, true);
        backend = new Backend(0);
        // A fixed day makes date-dependent answers the same on every run, whatever the real clock
        // says.
        backend.today = LocalDate.of(2026, 3, 20);
        // Every id stored below comes from this one record, so the screens ask for data about a
        // user the backend holds.
        JsonObject user = backend.user("11");
        preferenceManager = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferenceManager.setBaseUrl(backend.url());
        // The key is read from the backend's own data, so the key the app sends matches the
        // backend's.
        preferenceManager.setKeyValueString(PreferenceManager.API_KEY, backend.data.get("api_key").getAsString());
        preferenceManager.setRegisteredUserId(user.get("user_id").getAsString());
        preferenceManager.setSocietyId(user.get("society_id").getAsString());
        preferenceManager.setKeyValueString(PreferenceManager.UNIT_ID, user.get("unit_id").getAsString());
        preferenceManager.setKeyValueString(PreferenceManager.BLOCK_ID, user.get("block_id").getAsString());
        preferenceManager.setKeyValueString(PreferenceManager.FLOOR_ID, user.get("floor_id").getAsString());
        preferenceManager.setKeyValueString(PreferenceManager.LANGUAGE_ID, "1");
        preferenceManager.setKeyValueString(VariableBag.USER_Mobile, user.get("mobile").getAsString());
    }

    @After
    public void stopBackend() {
        // @After runs even when the test fails, so each test starts with a backend of its own.
        backend.stop();
    }

    // Runs the main looper until the condition holds, as answers arrive from the backend.
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the tasks already posted to the main looper, so callbacks posted from other
            // threads take effect before the condition is read. A condition that already holds
            // therefore returns after one idle, with no sleep.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            // fail throws an AssertionError, which ends the loop.
            if (System.currentTimeMillis() > end) fail("timed out waiting for the backend's answer");
            try {
                // The short pause gives background threads time to post their results before the
                // next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than swallowed.
                throw new AssertionError(e);
            }
        }
    }

    public static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    // Lays a list out, so that its rows exist.
    public static void layOut(View view) {
        // EXACTLY specs force a size of 1080 by 1920 pixels. Without a measure and layout, a
        // RecyclerView binds no rows and findViewHolderForAdapterPosition returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
