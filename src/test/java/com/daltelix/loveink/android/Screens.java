/*
 * Shared base for the screen tests. It builds activities through Robolectric controllers and
 * records each one, follows the start requests that activities make, and taps toolbar icons and
 * colour picker swatches. After each action it drains the main looper, so posted work has run
 * before a test checks anything. Tests begin with main or open, then use follow to move from
 * screen to screen.
 */
package com.daltelix.loveink.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import com.daltelix.loveink.android.utils.MyApplication;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Moves through the app's screens as a user would in the tests, and closes them after each test:
 * a screen left open would be recreated by a later test's night-mode change.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    /**
     * Static because the helpers that register controllers are static; it is emptied after every
     * test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        opened.forEach(ActivityController::close);
        opened.clear();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and visible, so its views are
        // laid out when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return idle(controller.get());
    }

    /** Waits for MyApplication's background load of data.json; its flag may be left from a test before. */
    static void awaitData() throws InterruptedException {
        // Loops at most 100 times with 50 ms sleeps, about five seconds. It keeps waiting while
        // the flag is unset or while any thread still has a MyApplication frame on its stack, so a
        // stale flag cannot end the wait early.
        for (int i = 0; i < 100 && (!MyApplication.isDataLoaded() || Thread.getAllStackTraces().values().stream()
                .flatMap(Arrays::stream).anyMatch(f -> f.getClassName().startsWith(MyApplication.class.getName()))); i++) {
            Thread.sleep(50);
        }
    }

    /** The main screen once the data has loaded, as StartActivity waits for it. */
    static MainActivity main() throws InterruptedException {
        awaitData();
        return open(MainActivity.class, null);
    }

    static <T> T idle(T any) {
        // Runs every task already due on the main looper without moving the clock; delayed tasks
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
        return any;
    }

    /** Starts the activity that {@code from} asked for, checking it is the expected screen. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /** Taps the toolbar's navigation icon. */
    static void navigate(ViewGroup toolbar) {
        // Every ImageButton child is clicked, so the navigation icon should be the toolbar's only
        // image button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle(toolbar);
    }

    /** In the open colour picker, taps a swatch then the given button; returns the swatch's colour. */
    static int pick(int swatch, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        // The dialog's custom panel holds one group whose children are the swatches, indexed from
        // 0.
        View view = ((ViewGroup) custom.getChildAt(0)).getChildAt(swatch);
        view.performClick();
        dialog.getButton(button).performClick();
        idle(dialog);
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
