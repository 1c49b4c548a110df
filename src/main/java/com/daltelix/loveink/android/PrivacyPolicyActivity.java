/*
 * Shows a fixed privacy policy. The text is built in code and set on a TextView, the toolbar's
 * navigation icon finishes the screen, and the root view is padded by the system bar insets
 * because the layout draws edge to edge.
 */
package com.daltelix.loveink.android;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.MaterialToolbar;

public class PrivacyPolicyActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_privacy_policy);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The main screen's app bar skips the bottom, but here all four sides are padded, so
            // the end of the text is not hidden behind the navigation bar; the insets are returned
            // unconsumed for child views.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        MaterialToolbar toolbar = findViewById(R.id.pp_toolbar);
        // Finishing returns to the screen below in the back stack, which is MainActivity when this
        // screen is opened from its drawer.
        toolbar.setNavigationOnClickListener(v -> finish());

        // Kept as one Java string rather than a resource, so wording changes are made here. Single
        // newlines break lines and double newlines separate sections, since setText shows the text
        // as plain characters without markup.
        String text = "App Name: Love Ink\n\n" +
                "1. Introduction\n" +
                "Welcome to Love Ink!\n" +
                "Your privacy is important to us. This Privacy Policy explains how we handle your information when you use our app.\n\n" +

                "2. Information We Collect\n" +
                "Love Ink does NOT collect, store, or share any personal information.\n" +
                "All images you create using the app are saved locally on your device and are not uploaded to any server.\n\n" +

                "3. Permissions We Use\n" +
                "Our app may request the following permissions:\n" +
                "\n" +
                "- Storage Permission:\n" +
                "  - To save your created love letter images to your device gallery.\n" +
                "  - To access saved images when you want to view or manage them.\n" +
                "\n" +
                "We only use these permissions for the purpose of allowing you to save and access your creations.\n\n" +

                "4. How We Use Your Data\n" +
                "Since we do not collect any personal data, there is no data usage, sharing, or selling involved.\n\n" +

                "5. Third-Party Services\n" +
                "Love Ink does not use any third-party services that collect personal information.\n\n" +

                "6. Security\n" +
                "Even though we do not collect personal data, we value your trust. We strive to use commercially acceptable means of protecting your information locally on your device.\n\n" +

                "7. Changes to This Privacy Policy\n" +
                "We may update our Privacy Policy from time to time. We will notify you of any changes by updating the 'Effective Date' at the top.\n\n" +

                "Quick Summary:\n" +
                "✅ No personal data collected\n" +
                "✅ Saves images locally only\n" +
                "✅ Storage permission needed just to save your creations\n";
        TextView textView = findViewById(R.id.pp_text_view);
        textView.setText(text);

    }
}
