/*
 * Tests app start. The splash must open the main screen with every category from the raw data file
 * loaded and mapped. Pressing back during the splash must stop the later start. The saved dark
 * mode choice must be applied when the splash opens.
 */
package com.daltelix.loveink.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.daltelix.loveink.android.model.Category;
import com.daltelix.loveink.android.model.CategoryListWrapper;
import com.daltelix.loveink.android.model.CategoryRaw;
import com.daltelix.loveink.android.utils.MyApplication;
import com.daltelix.loveink.android.utils.ThemePref;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;

public class StartTest extends Screens {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashOpensMainWithEveryCategoryLoaded() throws Exception {
        StartActivity splash = open(StartActivity.class, null);
        awaitData();
        // Three seconds of simulated time let the splash's delayed start of MainActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        // Parses the raw data file again with Gson, so the loaded categories can be compared field
        // by field with their source.
        List<CategoryRaw> raw = new Gson().fromJson(new InputStreamReader(app.getResources().openRawResource(R.raw.data)),
                CategoryListWrapper.class).getCategories();
        List<Category> loaded = MyApplication.getCategoryList();
        assertEquals(7, raw.size());
        assertEquals(raw.size(), loaded.size());
        for (int i = 0; i < raw.size(); i++) {
            assertEquals(raw.get(i).getCategory(), loaded.get(i).getName());
            assertEquals(raw.get(i).getMessages(), loaded.get(i).getMessages());
            // getIdentifier returns 0 for a missing drawable, so each image name must match a real
            // drawable, and the loaded id must equal that drawable's id.
            int id = app.getResources().getIdentifier(raw.get(i).getImage(), "drawable", app.getPackageName());
            assertTrue(id != 0);
            assertEquals(id, loaded.get(i).getImageId());
        }
    }

    @Test
    public void backDuringTheSplashOpensNothingLater() throws Exception {
        awaitData();
        // The splash is built directly rather than through open, so it can be paused, stopped and
        // destroyed by hand right after back is pressed.
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
        splash.get().getOnBackPressedDispatcher().onBackPressed();
        splash.pause().stop().destroy();
        // Even after the splash's three-second wait has passed, the destroyed splash must have
        // asked to start no activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void savedDarkModeIsAppliedAtStart() {
        // The preference is written before each splash is created; each open builds a new splash,
        // which must apply the mode saved at that moment.
        new ThemePref(app).setDarkMode(true);
        open(StartActivity.class, null);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        new ThemePref(app).setDarkMode(false);
        open(StartActivity.class, null);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
