/*
 * Builds the home screen. A toolbar icon opens a side drawer, a list shows the categories held by
 * MyApplication, and a button starts EditMessageActivity. The drawer header shows the app version
 * and links for sharing, rating, the privacy policy and the about screen, each closing the drawer
 * first, plus a dark-mode switch stored through ThemePref. All wiring happens once in onCreate,
 * which registers the back handler last. From then on, back presses show or hide an exit bottom
 * sheet kept in a field.
 */
package com.daltelix.loveink.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelix.loveink.android.adapter.CategoryAdapter;
import com.daltelix.loveink.android.fragments.ExitBottomSheetFragment;
import com.daltelix.loveink.android.utils.MyApplication;
import com.daltelix.loveink.android.utils.ThemePref;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class MainActivity extends AppCompatActivity {

    /**
     * Created on the first back press and then reused, so later presses check the same instance.
     */
    private ExitBottomSheetFragment exitBottomSheetFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        // EdgeToEdge lets the layout draw under the status and navigation bars, so the app bar is
        // padded by their top and side insets. Returning the insets unconsumed lets other views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_appbar), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
            return insets;
        });
        ThemePref themePref = new ThemePref(this);
        DrawerLayout drawerLayout = findViewById(R.id.main_drawer_layout);
        NavigationView navigationView = findViewById(R.id.main_navigation_view);
        MaterialToolbar toolbar = findViewById(R.id.main_toolbar);
        RecyclerView recyclerView = findViewById(R.id.main_recycler_view);

        toolbar.setNavigationOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CategoryAdapter adapter = new CategoryAdapter(this, MyApplication.getCategoryList());
        recyclerView.setAdapter(adapter);

        findViewById(R.id.main_create_letter).setOnClickListener(v -> {
            Intent intent = new Intent(this, EditMessageActivity.class);
            intent.putExtra("message", "");
            startActivity(intent);
        });

        // Index 0 is the first header view; when it is null, none of the drawer items, the version
        // label or the dark-mode switch are wired.
        View headerView = navigationView.getHeaderView(0);
        if (headerView != null) {
            SwitchMaterial menuDarkSwitch = headerView.findViewById(R.id.menu_dark_mode_switch);
            TextView menuAbout = headerView.findViewById(R.id.menu_about);
            TextView menuPP = headerView.findViewById(R.id.menu_privacy_policy);
            TextView menuRate = headerView.findViewById(R.id.menu_rate);
            TextView menuShare = headerView.findViewById(R.id.menu_share);
            TextView menuVersion = headerView.findViewById(R.id.menu_version);
            try {
                // Flags 0 asks for basic package data, which includes versionName, so a name of
                // 1.4 shows as v1.4; if the lookup fails, the error is logged and the label keeps
                // its layout text.
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String versionName = "v" + packageInfo.versionName;
                menuVersion.setText(versionName);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("VersionError", "Failed to get app version", e);
            }

            // Shares a plain-text message with this app's store web link; the chooser asks for a
            // target app each time, and any failure is only logged.
            menuShare.setOnClickListener(v -> {
                drawerLayout.closeDrawer(GravityCompat.START);
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this app!");
                    String shareMessage = "Hey! Check out this amazing app:\n\n";
                    shareMessage += "https://play.google.com/store/apps/details?id=" + getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                    Log.e("ShareAppError", "Error while trying to share the app", e);
                }
            });

            menuRate.setOnClickListener(v -> {
                drawerLayout.closeDrawer(GravityCompat.START);
                // A store app handles the market: scheme; if none can, startActivity throws
                // ActivityNotFoundException and the same listing opens through the https address
                // instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack once it is left, and
                // NEW_DOCUMENT with MULTIPLE_TASK open it in its own task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(new Intent(Intent.ACTION_VIEW, webUri));
                }
            });

            menuPP.setOnClickListener(v -> {
                drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
            });
            menuAbout.setOnClickListener(v -> {
                drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(this, AboutAppActivity.class));
            });

            // Posted so it runs after the header is attached. The saved value is set before the
            // listener exists, so restoring it neither saves the preference again nor changes the
            // night mode. After that, each toggle saves the choice and calls setDefaultNightMode,
            // which makes AppCompat recreate started activities in the new theme.
            menuDarkSwitch.post(() -> {
                menuDarkSwitch.setChecked(themePref.isDarkMode());
                menuDarkSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    themePref.setDarkMode(isChecked);
                    AppCompatDelegate.setDefaultNightMode(isChecked ?
                            AppCompatDelegate.MODE_NIGHT_YES :
                            AppCompatDelegate.MODE_NIGHT_NO);
                });
            });
        }

        onBackPress();

    }

    private void onBackPress() {
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Registered with this activity as lifecycle owner, so it acts only while the activity is
        // started and is removed on destroy; because it is created enabled, it takes every back
        // press, and back never closes this screen directly.
        onBackPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Toggle the exit bottom sheet
                if (exitBottomSheetFragment == null) {
                    exitBottomSheetFragment = new ExitBottomSheetFragment();
                }
                // If the sheet is attached and showing, this press hides it; otherwise it is
                // shown, so repeated presses alternate. getTag() is null before the first show.
                if (exitBottomSheetFragment.isAdded() && exitBottomSheetFragment.isVisible()) {
                    exitBottomSheetFragment.dismiss();
                } else {
                    exitBottomSheetFragment.show(getSupportFragmentManager(), exitBottomSheetFragment.getTag());
                }
            }
        });

    }
}
