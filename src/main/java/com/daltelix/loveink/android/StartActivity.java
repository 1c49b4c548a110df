/*
 * Splash screen that applies the saved dark-mode choice and then waits on a main-thread Handler.
 * It moves on once MyApplication reports its data loaded or the minimum time has passed, then
 * opens MainActivity and finishes itself. Each check measures elapsed time from the start time
 * recorded in onCreate.
 */
package com.daltelix.loveink.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.daltelix.loveink.android.utils.MyApplication;
import com.daltelix.loveink.android.utils.ThemePref;

@SuppressWarnings("deprecation")
public class StartActivity extends AppCompatActivity {

    /**
     * In milliseconds; used both as the delay before each check and as the time after which the
     * screen moves on without data.
     */
    private static final int MINIMUM_SPLASH_TIME = 3000;
    private long startTime;
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The night mode is set before setContentView, so the splash layout is inflated in the
        // saved theme.
        ThemePref themePref = new ThemePref(this);
        if (themePref.isDarkMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_start);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        startTime = System.currentTimeMillis();
        checkDataAndTransition();
    }

    private void checkDataAndTransition() {
        // Check data readiness every 3 seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MyApplication.isDataLoaded()) {
                    // Data ready
                    navigateToMainActivity();
                } else {
                    long currentTime = System.currentTimeMillis();
                    // Elapsed time counts from startTime, not from this post: a check at 3200 ms
                    // elapsed without data is past the 3000 ms limit and navigates.
                    if (currentTime - startTime < MINIMUM_SPLASH_TIME) {
                        // Continue polling
                        checkDataAndTransition();
                    } else {
                        // Safety timeout reached, proceed anyway
                        navigateToMainActivity();
                    }
                }
            }
        }, MINIMUM_SPLASH_TIME);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, so a queued check cannot open MainActivity
        // after this screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void navigateToMainActivity() {
        startActivity(new Intent(StartActivity.this, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

}
