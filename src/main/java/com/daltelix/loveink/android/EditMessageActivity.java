/*
 * Lets the user write or edit a letter in a text field on a styled panel, then export that panel
 * as a PNG into the device's image gallery. onCreate fills the field from the "message" extra and
 * wires the toolbar, the style menu and the save button. setupMenu wires the sliders, gradient
 * pickers and font buttons inside the expandable sub-menus, and hideMenu collapses them. The
 * fields bgCol, gradStart and gradEnd hold the background state shared by all the colour pickers.
 * Saving goes through a permission step on older Android versions, then saveLayoutAsImage renders
 * the panel and saveBitmapToGallery writes it through MediaStore.
 */
package com.daltelix.loveink.android;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.IOException;
import java.io.OutputStream;

public class EditMessageActivity extends AppCompatActivity {
    /**
     * The panel whose background the colour and gradient actions replace, and whose drawing
     * becomes the exported image.
     */
    private LinearLayout canvasLayout;
    private AppCompatEditText etMessage;
    /**
     * Current alignment, one of "left", "center" or "right". Each tap of the align button cycles
     * it center → right → left → center.
     */
    private String textAlign = "center";
    /**
     * Gradient colours, where 0 means "not chosen yet". Choosing a solid background resets both to
     * 0. A picked colour whose int value is 0 (fully transparent black) is therefore treated the
     * same as unset.
     */
    private int gradStart = 0;
    private int gradEnd = 0;
    /**
     * Last solid background colour, set to app_primary in onCreate. It is the starting colour of
     * the background and gradient pickers, and it fills in whichever gradient end has not been
     * chosen.
     */
    private int bgCol = 0;
    // Handles the user's response to the storage permission request.
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // The Activity Result API requires the launcher to be registered before the
                // activity starts, hence the field initializer. This callback runs only after the
                // save button requests the permission on pre-Q devices.
                if (isGranted) {
                    // Permission granted: Save the layout
                    saveLayoutAsImage();
                } else {
                    // Handle permission denied
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_edit_message);
        // With edge-to-edge enabled, content would draw under the status and navigation bars, so
        // the root view is padded by the current system-bar insets each time they change.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // A null or empty extra puts the screen in "Create Letter" mode with an empty field; any
        // other text is loaded for editing.
        String message = getIntent().getStringExtra("message");
        MaterialToolbar editToolbar = findViewById(R.id.edit_toolbar);
        editToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        canvasLayout = findViewById(R.id.edit_til);
        etMessage = findViewById(R.id.etMessage);
        if (message != null && !message.isEmpty()) {
            editToolbar.setTitle("Edit Letter");
            etMessage.setText(message);
        } else {
            editToolbar.setTitle("Create Letter");
        }
        // Seeds the solid colour so the pickers and gradient fallbacks have a real colour before
        // the user chooses one.
        bgCol = getColor(R.color.app_primary);

        TextView tvTextSize = findViewById(R.id.edit_menu_text_size);
        TextView tvTextColor = findViewById(R.id.edit_menu_text_color);
        TextView tvTextAlign = findViewById(R.id.edit_menu_text_align);
        TextView tvTextFonts = findViewById(R.id.edit_menu_fonts);
        TextView tvBgColor = findViewById(R.id.edit_menu_color);
        TextView tvPadding = findViewById(R.id.edit_menu_padding);
        TextView tvGradient = findViewById(R.id.edit_menu_gradient);
        TextView tvSave = findViewById(R.id.edit_menu_save);

        // Each sub-menu button first collapses all expanded panels, so at most one is visible at a
        // time.
        tvTextSize.setOnClickListener(v -> {
            hideMenu();
            findViewById(R.id.edit_menu_text_size_expanded).setVisibility(View.VISIBLE);
        });
        tvTextFonts.setOnClickListener(v -> {
            hideMenu();
            findViewById(R.id.edit_menu_text_font_expanded).setVisibility(View.VISIBLE);
        });
        tvPadding.setOnClickListener(v -> {
            hideMenu();
            findViewById(R.id.edit_menu_padding_expanded).setVisibility(View.VISIBLE);
        });
        tvGradient.setOnClickListener(v -> {
            hideMenu();
            findViewById(R.id.edit_menu_gradient_expanded).setVisibility(View.VISIBLE);
        });
        tvTextColor.setOnClickListener(v -> {
            hideMenu();
            // The picker starts from the field's current default text colour. Only the "Select"
            // button applies a colour, because the live-selection callback does nothing.
            ColorPickerDialogBuilder.with(this)
                    .setTitle("Choose color")
                    .initialColor(etMessage.getTextColors().getDefaultColor())
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                        }
                    })
                    .setPositiveButton("Select", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors) {
                            etMessage.setTextColor(lastSelectedColor);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build()
                    .show();
        });

        tvBgColor.setOnClickListener(v -> {
            hideMenu();
            ColorPickerDialogBuilder.with(this)
                    .setTitle("Choose color")
                    .initialColor(bgCol)
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                        }
                    })
                    .setPositiveButton("Select", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int selectedColor, Integer[] allColors) {
                            // Clearing both gradient ends means a later gradient pick starts again
                            // from this new solid colour rather than from an old gradient.
                            bgCol = selectedColor;
                            gradStart = 0;
                            gradEnd = 0;
                            // The curved drawable is set again because a gradient may have
                            // replaced it; the tint then recolours that shape with the chosen
                            // colour.
                            canvasLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_curved, null));
                            canvasLayout.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .build()
                    .show();
        });

        tvTextAlign.setOnClickListener(v -> {
            hideMenu();
            // The icon set here shows the alignment the next tap will apply, not the current one.
            // For example, from "center" the text becomes END-aligned and the icon switches to
            // align_right.
            switch (textAlign) {
                case "left":
                    tvTextAlign.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_align_center, 0, 0);
                    etMessage.setGravity(Gravity.CENTER);
                    textAlign = "center";
                    break;
                case "right":
                    tvTextAlign.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_align_left, 0, 0);
                    etMessage.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    textAlign = "left";
                    break;
                case "center":
                    tvTextAlign.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_align_right, 0, 0);
                    etMessage.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    textAlign = "right";
                    break;
            }
        });

        tvSave.setOnClickListener(v -> {
            hideMenu();
            // Focus is cleared before capture so the field is drawn without its focused state.
            etMessage.clearFocus();
            // 1. Check Android Version (Scoped storage from API 29 doesn't need permission)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                // 2. Check if permission is ALREADY granted
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Permission is already there, just save
                    saveLayoutAsImage();
                } else {
                    // 3. Request the standard permission
                    requestPermissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

            } else {
                // For Android 10 (API 29) and above, no permission needed
                saveLayoutAsImage();
            }

        });
        // Must run after etMessage is assigned, because the padding setup inside calls
        // etMessage.setPadding straight away.
        setupMenu();
    }

    private void setupMenu() {

        SeekBar sbTextSize = findViewById(R.id.edit_menu_seekbar_text_size);
        // SeekBar.setMin exists only from API 26. On older devices the minimum stays 0, so the
        // text size can reach 0 there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sbTextSize.setMin(8);
        }
        sbTextSize.setMax(96);
        // The starting progress is set before the listener is attached, so it does not resize the
        // text. The field keeps its layout size until the slider moves.
        sbTextSize.setProgress(16);
        sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // When user moves the slider
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // TextView.setTextSize(float) takes scaled pixels, so progress 16 gives 16sp text.
                etMessage.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        findViewById(R.id.edit_menu_text_size_done).setOnClickListener(v -> {
            hideMenu();
        });

        SeekBar sbPaddingLeft = findViewById(R.id.edit_menu_seekbar_padding_left);
        SeekBar sbPaddingRight = findViewById(R.id.edit_menu_seekbar_padding_right);
        SeekBar sbPaddingTop = findViewById(R.id.edit_menu_seekbar_padding_top);
        SeekBar sbPaddingBottom = findViewById(R.id.edit_menu_seekbar_padding_bottom);
        // One-element arrays let the anonymous listeners change the values, because captured
        // locals must be effectively final. Each listener updates one side and reapplies all four
        // sides together.
        final int[] left = {32};
        final int[] right = {32};
        final int[] top = {32};
        final int[] bottom = {32};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sbPaddingLeft.setMin(0);
            sbPaddingRight.setMin(0);
            sbPaddingTop.setMin(0);
            sbPaddingBottom.setMin(0);
        }
        sbPaddingLeft.setMax(160);
        sbPaddingRight.setMax(160);
        sbPaddingTop.setMax(160);
        sbPaddingBottom.setMax(160);
        sbPaddingLeft.setProgress(32);
        sbPaddingRight.setProgress(32);
        sbPaddingTop.setProgress(32);
        sbPaddingBottom.setProgress(32);
        // Applies the initial 32 on every side. The setProgress calls above ran before any
        // listener existed, so this is the only place the starting padding is set. setPadding uses
        // raw pixels, not dp.
        etMessage.setPadding(left[0], top[0], right[0], bottom[0]);
        sbPaddingLeft.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                left[0] = progress;
                etMessage.setPadding(left[0], top[0], right[0], bottom[0]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        sbPaddingRight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                right[0] = progress;
                etMessage.setPadding(left[0], top[0], right[0], bottom[0]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        sbPaddingTop.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                top[0] = progress;
                etMessage.setPadding(left[0], top[0], right[0], bottom[0]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        sbPaddingBottom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                bottom[0] = progress;
                etMessage.setPadding(left[0], top[0], right[0], bottom[0]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        findViewById(R.id.edit_menu_padding_done).setOnClickListener(v -> {
            hideMenu();
        });

        // Sets the top colour of the gradient. The picker always starts from bgCol, not from the
        // current gradient colours.
        findViewById(R.id.edit_menu_gradient_first).setOnClickListener(v -> {

            ColorPickerDialogBuilder.with(this)
                    .setTitle("Choose color")
                    .initialColor(bgCol)
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                        }
                    })
                    .setPositiveButton("Select", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int selectedColor, Integer[] allColors) {
                            gradStart = selectedColor;
                            // If no end colour has been chosen, the current solid colour is used.
                            // Example: bgCol is red and the user picks blue here, so the panel
                            // fades from blue at the top to red at the bottom.
                            if (gradEnd == 0) {
                                gradEnd = bgCol;
                            }
                            GradientDrawable gd = new GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    new int[]{ gradStart, gradEnd} // Start color // End color
                            );
                            // 16dp is converted to pixels so the corners keep the same physical
                            // size on any screen density.
                            gd.setCornerRadius(dpToPx(16));
                            // The tint is removed first, because a tint left over from the
                            // solid-colour path would recolour the whole gradient.
                            canvasLayout.setBackgroundTintList(null);
                            canvasLayout.setBackground(gd);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build()
                    .show();
        });
        // Mirror of the first gradient picker: it sets the bottom colour and falls back to bgCol
        // for an unset top colour.
        findViewById(R.id.edit_menu_gradient_second).setOnClickListener(v -> {

            ColorPickerDialogBuilder.with(this)
                    .setTitle("Choose color")
                    .initialColor(bgCol)
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                        }
                    })
                    .setPositiveButton("Select", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int selectedColor, Integer[] allColors) {
                            gradEnd = selectedColor;
                            if (gradStart == 0) {
                                gradStart = bgCol;
                            }
                            GradientDrawable gd = new GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    new int[]{ gradStart, gradEnd} // Start color // End color
                            );
                            gd.setCornerRadius(dpToPx(16));
                            canvasLayout.setBackgroundTintList(null);
                            canvasLayout.setBackground(gd);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build()
                    .show();
        });
        findViewById(R.id.edit_menu_gradient_done).setOnClickListener(v -> {
            hideMenu();
        });

        // Each font is loaded once here and reused by its button, rather than loaded on every tap.
        Typeface typeface_poppins = ResourcesCompat.getFont(this, R.font.poppins_regular);
        Typeface typeface_montserrat = ResourcesCompat.getFont(this, R.font.montserrat_regular);
        Typeface typeface_freehand = ResourcesCompat.getFont(this, R.font.freehand_regular);
        Typeface typeface_kaushan_script = ResourcesCompat.getFont(this, R.font.kaushan_script_regular);
        Typeface typeface_indie_flower = ResourcesCompat.getFont(this, R.font.indie_flower_regular);
        Typeface typeface_dyna_puff = ResourcesCompat.getFont(this, R.font.dyna_puff_regular);
        Typeface typeface_imperial_script = ResourcesCompat.getFont(this, R.font.imperial_script_regular);
        // Font buttons apply the font immediately but leave the font panel open; only the "done"
        // button closes it.
        findViewById(R.id.edit_menu_text_font_poppins).setOnClickListener(v -> {
            etMessage.setTypeface(typeface_poppins);
        });
        findViewById(R.id.edit_menu_text_font_montserrat).setOnClickListener(v -> {
            etMessage.setTypeface(typeface_montserrat);
        });
        findViewById(R.id.edit_menu_text_font_freehand).setOnClickListener(v -> {
            etMessage.setTypeface(typeface_freehand);
        });
        findViewById(R.id.edit_menu_text_font_kaushan_script).setOnClickListener(v -> {
            etMessage.setTypeface(typeface_kaushan_script);
        });
        findViewById(R.id.edit_menu_text_font_indie_flower).setOnClickListener(v -> {
            etMessage.setTypeface(typeface_indie_flower);
        });
        findViewById(R.id.edit_menu_text_font_dyna_puff).setOnClickListener(v -> {
            etMessage.setTypeface(typeface_dyna_puff);
        });
        findViewById(R.id.edit_menu_text_font_imperial_script).setOnClickListener(v -> {
            etMessage.setTypeface(typeface_imperial_script);
        });
        findViewById(R.id.edit_menu_text_font_done).setOnClickListener(v -> {
            hideMenu();
        });
    }

    /**
     * GONE, rather than INVISIBLE, makes the collapsed panels take no space in the layout.
     */
    private void hideMenu() {
        findViewById(R.id.edit_menu_text_size_expanded).setVisibility(View.GONE);
        findViewById(R.id.edit_menu_padding_expanded).setVisibility(View.GONE);
        findViewById(R.id.edit_menu_gradient_expanded).setVisibility(View.GONE);
        findViewById(R.id.edit_menu_text_font_expanded).setVisibility(View.GONE);
    }

    private int dpToPx(int dp) {
        // Rounds dp times the screen density. Example: at density 2.75, 16dp gives 44 pixels.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Uses the panel's current laid-out size, so the panel must already have been measured;
     * Bitmap.createBitmap rejects a width or height of 0. ARGB_8888 keeps transparency, so areas
     * outside the rounded corners stay transparent in the PNG.
     */
    private void saveLayoutAsImage() {
        // 1. Create a Bitmap with the same dimensions as your LinearLayout
        Bitmap bitmap = Bitmap.createBitmap(canvasLayout.getWidth(), canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);

        // 2. Use a Canvas to "draw" the layout onto the Bitmap
        Canvas canvas = new Canvas(bitmap);
        // Renders the panel's background and children onto the bitmap at the bitmap's origin, at
        // its on-screen pixel size.
        canvasLayout.draw(canvas);

        // 3. Save the Bitmap using MediaStore
        saveBitmapToGallery(bitmap);
    }

    /**
     * Creates a MediaStore image entry, streams the PNG into it and reports the outcome in a
     * toast. Any exception in the try block, including a null stream reaching compress, is caught
     * and shown to the user rather than crashing the screen.
     */
    private void saveBitmapToGallery(Bitmap bitmap) {
        ContentResolver resolver = getContentResolver();
        OutputStream fos = null;

        try {
            // 1. Set up the file metadata
            ContentValues contentValues = new ContentValues();
            // The current time in milliseconds gives each export its own name, for example
            // "layout_<millis>.png".
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "layout_" + System.currentTimeMillis() + ".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

            // For Android 10+ (Scoped Storage)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH exists only from API 29, so this places the file in
                // Pictures/MyLayouts there. On older versions MediaStore chooses the location
                // itself.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MyLayouts");
            }

            // 2. Insert into MediaStore
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            // 3. SAFETY CHECK: If imageUri is null, it means the insert failed
            if (imageUri != null) {
                // The stream is kept in fos so the finally block can close it whether or not
                // compression succeeds.
                fos = resolver.openOutputStream(imageUri);

                // Compress the bitmap as PNG
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                // PNG is lossless, so Android ignores the quality value of 100 passed to compress.
                Toast.makeText(this, "Saved Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Failed to create MediaStore entry", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // The exception message goes into a long toast so the reason for the failure is
            // visible on the device.
            e.printStackTrace();
            Toast.makeText(this, "Save Failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            // Runs on success and on failure alike, so an opened stream is always closed. A
            // failure while closing is only logged and does not change the toast already shown.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
