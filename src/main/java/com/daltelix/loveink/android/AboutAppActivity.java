/*
 * Shows a fixed description of the app together with its installed version name, and closes when
 * the toolbar's navigation icon is tapped. The version is read from the package manager once, in
 * onCreate, and joined into a single string that fills one text view.
 */
package com.daltelix.loveink.android;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.MaterialToolbar;

public class AboutAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_about_app);
        // Pads the root view by the system bar insets, because edge-to-edge drawing would
        // otherwise let the content run under the status and navigation bars. Returning the insets
        // unconsumed lets child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        MaterialToolbar toolbar = findViewById(R.id.about_toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        // Starts empty so that a failed lookup still produces text, reading "Version " with
        // nothing after it, rather than "Version null".
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("VersionError", "Failed to get app version", e);
        }
        String text = "Love Ink\nVersion " + version + "\n\n" +
                "Love Ink helps you write love letters. Pick a ready message from one of the " +
                "categories, or start a letter of your own.\n\n" +
                "Style it with the text size, colour, alignment and font, a background colour or " +
                "gradient and its padding, then save the letter as an image to your gallery and " +
                "share it with the one you love.\n";
        TextView textView = findViewById(R.id.about_text_view);
        textView.setText(text);
    }
}
