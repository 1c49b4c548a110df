/*
 * Tests the main screen's side menu and its back handling: the dark mode switch, the about and
 * privacy screens, rating, sharing, the version label and the exit sheet. Each test gets a fresh
 * MainActivity from Screens and taps a view. It then checks the intent the activity asked to
 * start, the saved theme preference, or the fragments it added.
 */
package com.daltelix.loveink.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.daltelix.loveink.android.fragments.ExitBottomSheetFragment;
import com.daltelix.loveink.android.utils.ThemePref;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Before;
import org.junit.Test;

public class DrawerTest extends Screens {
    /**
     * The web store page for this package; rating falls back to it and sharing puts it in the
     * shared text.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.daltelix.loveink.android";
    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        main = main();
    }

    /**
     * Clicks the view and returns the intent the activity then asked to start, or null if it
     * started none. Robolectric records the start instead of running it.
     */
    private Intent tap(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void darkModeSwitchSavesAndAppliesTheMode() {
        SwitchMaterial darkMode = main.findViewById(R.id.menu_dark_mode_switch);
        // The test expects the switch to start off, so a preference that has never been set must
        // mean light mode.
        assertFalse(darkMode.isChecked());
        darkMode.setChecked(true);
        assertTrue(new ThemePref(main).isDarkMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        darkMode.setChecked(false);
        assertFalse(new ThemePref(main).isDarkMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aboutAndPrivacyPolicyShowTheirTextAndClose() {
        main.findViewById(R.id.menu_about).performClick();
        AboutAppActivity about = follow(main, AboutAppActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.about_text_view)).getText().toString().contains("Version 1.0"));
        navigate(about.findViewById(R.id.about_toolbar));
        assertTrue(about.isFinishing());

        main.findViewById(R.id.menu_privacy_policy).performClick();
        PrivacyPolicyActivity policy = follow(main, PrivacyPolicyActivity.class);
        assertTrue(((TextView) policy.findViewById(R.id.pp_text_view)).getText().toString().contains("Privacy Policy"));
        navigate(policy.findViewById(R.id.pp_toolbar));
        assertTrue(policy.isFinishing());
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        // By default Robolectric accepts any started intent, whether or not an app resolves it, so
        // the first tap records the market URI.
        assertEquals("market://details?id=com.daltelix.loveink.android", tap(R.id.menu_rate).getDataString());

        // With no store app, only a browser resolves the web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        // With activity checks on, the market intent no longer resolves and only the web page has
        // a handler, so the second tap must end on the web URL.
        shadowOf(main.getApplication()).checkActivities(true);
        assertEquals(STORE_PAGE, tap(R.id.menu_rate).getDataString());
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = tap(R.id.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in its EXTRA_INTENT extra, and the link is looked
        // for in that intent's text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
    }

    @Test
    public void versionReadsTheManifestVersion() {
        assertEquals("v1.0", ((TextView) main.findViewById(R.id.menu_version)).getText().toString());
    }

    /**
     * Presses back and runs the pending main-thread work so that fragment transactions commit. It
     * returns the attached exit sheet, or null when there is none.
     */
    private Fragment backPressed() {
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(main);
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExitBottomSheetFragment).findFirst().orElse(null);
    }

    @Test
    public void backTogglesTheExitSheetWhoseButtonsCancelOrExit() {
        Fragment sheet = backPressed();
        assertTrue(sheet.isVisible());
        // A second back press while the sheet is showing must dismiss it, leaving no exit sheet
        // attached.
        assertEquals(null, backPressed());

        backPressed().getView().findViewById(R.id.exit_cancel).performClick();
        idle(main);
        assertFalse(sheet.isAdded());
        assertFalse(main.isFinishing());

        // Exit calls finishAffinity, so the main screen must be finishing afterwards.
        backPressed().getView().findViewById(R.id.exit_finish).performClick();
        assertTrue(main.isFinishing());
    }
}
