/*
 * Tests the letter editor opened from the main screen's create-letter button: closing it from the
 * toolbar, the expandable text size, padding, gradient and font panels, the colour pickers,
 * alignment cycling, and saving the letter as an image. Each test gets a fresh editor from the
 * setup method and drives it with taps, seek bars and Screens.pick. It then checks the message
 * text view, or the background, padding and pixels of the letter container.
 */
package com.daltelix.loveink.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

public class EditorTest extends Screens {
    private EditMessageActivity editor;
    private TextView message;
    private View letter;

    @Before
    public void openFromCreateLetter() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.main_create_letter).performClick();
        editor = follow(main, EditMessageActivity.class);
        message = editor.findViewById(R.id.etMessage);
        // The letter is the container whose background the colour tests read and whose pixels the
        // save test samples.
        letter = editor.findViewById(R.id.edit_til);
    }

    /**
     * Clicks the view, runs the queued main-thread work so that panels and dialogs update, and
     * returns the same view for further checks.
     */
    private View tap(int id) {
        editor.findViewById(id).performClick();
        return idle(editor.findViewById(id));
    }

    private boolean shown(int id) {
        return editor.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void toolbarIconClosesTheEditor() {
        navigate(editor.findViewById(R.id.edit_toolbar));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void sliderSetsTheTextSizeAndOnlyOnePanelShows() {
        // All four panels start hidden; opening one later must hide the one that was open.
        assertTrue(!shown(R.id.edit_menu_text_size_expanded) && !shown(R.id.edit_menu_padding_expanded)
                && !shown(R.id.edit_menu_gradient_expanded) && !shown(R.id.edit_menu_text_font_expanded));
        tap(R.id.edit_menu_text_size);
        assertTrue(shown(R.id.edit_menu_text_size_expanded));
        ((SeekBar) editor.findViewById(R.id.edit_menu_seekbar_text_size)).setProgress(40);
        // Progress is treated as sp: a progress of 40 is 40 sp converted to pixels with the
        // display metrics, and the check allows a 0.01 difference.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, editor.getResources().getDisplayMetrics());
        assertEquals(px, message.getTextSize(), 0.01);
        tap(R.id.edit_menu_padding);
        assertTrue(shown(R.id.edit_menu_padding_expanded) && !shown(R.id.edit_menu_text_size_expanded));
        tap(R.id.edit_menu_padding_done);
        assertTrue(!shown(R.id.edit_menu_padding_expanded));
    }

    @Test
    public void pickerSelectSetsTheTextColourAndCancelKeepsIt() {
        tap(R.id.edit_menu_text_color);
        // Taps swatch 3 and then the positive button; the swatch's colour must become the text
        // colour.
        int picked = pick(3, DialogInterface.BUTTON_POSITIVE);
        assertEquals(picked, message.getCurrentTextColor());
        tap(R.id.edit_menu_text_color);
        // The negative button discards the tapped swatch, so the text keeps the colour picked
        // before.
        pick(8, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(picked, message.getCurrentTextColor());
    }

    @Test
    public void alignmentCyclesWithItsIcon() {
        // Each tap moves the alignment on and changes the button's top icon: right, then left,
        // then centre, so the third tap lands on centre.
        int[][] steps = {{Gravity.END | Gravity.CENTER_VERTICAL, R.drawable.icon_align_right},
                {Gravity.START | Gravity.CENTER_VERTICAL, R.drawable.icon_align_left},
                {Gravity.CENTER, R.drawable.icon_align_center}};
        for (int[] step : steps) {
            TextView align = (TextView) tap(R.id.edit_menu_text_align);
            assertEquals(step[0], message.getGravity());
            // Index 1 of the compound drawables is the top one, and Robolectric's shadow records
            // which resource created it.
            assertEquals(step[1], shadowOf(align.getCompoundDrawables()[1]).getCreatedFromResId());
        }
    }

    @Test
    public void eachFontButtonSetsItsFont() {
        tap(R.id.edit_menu_fonts);
        assertTrue(shown(R.id.edit_menu_text_font_expanded));
        int[][] buttons = {{R.id.edit_menu_text_font_poppins, R.font.poppins_regular},
                {R.id.edit_menu_text_font_montserrat, R.font.montserrat_regular},
                {R.id.edit_menu_text_font_freehand, R.font.freehand_regular},
                {R.id.edit_menu_text_font_kaushan_script, R.font.kaushan_script_regular},
                {R.id.edit_menu_text_font_indie_flower, R.font.indie_flower_regular},
                {R.id.edit_menu_text_font_dyna_puff, R.font.dyna_puff_regular},
                {R.id.edit_menu_text_font_imperial_script, R.font.imperial_script_regular}};
        for (int[] button : buttons) {
            tap(button[0]);
            assertNotSame(Typeface.DEFAULT, message.getTypeface());
            // The check is by identity, so it relies on getFont returning the same Typeface
            // instance the button applied.
            assertSame(ResourcesCompat.getFont(editor, button[1]), message.getTypeface());
        }
        tap(R.id.edit_menu_text_font_done);
        assertTrue(!shown(R.id.edit_menu_text_font_expanded));
    }

    @Test
    public void paddingSlidersSetTheirSide() {
        tap(R.id.edit_menu_padding);
        ((SeekBar) editor.findViewById(R.id.edit_menu_seekbar_padding_left)).setProgress(100);
        ((SeekBar) editor.findViewById(R.id.edit_menu_seekbar_padding_bottom)).setProgress(5);
        // Only the left and bottom sliders moved, to 100 and 5; top and right must stay at 32, so
        // each slider changes only its own side.
        assertArrayEquals(new int[]{100, 32, 32, 5}, new int[]{message.getPaddingLeft(),
                message.getPaddingTop(), message.getPaddingRight(), message.getPaddingBottom()});
    }

    @Test
    public void backgroundAndGradientColourTheLetter() {
        int primary = editor.getColor(R.color.app_primary);
        tap(R.id.edit_menu_gradient);
        assertTrue(shown(R.id.edit_menu_gradient_expanded));
        tap(R.id.edit_menu_gradient_first);
        int first = pick(0, DialogInterface.BUTTON_POSITIVE);
        // Picking only the first gradient colour leaves the second at app_primary.
        assertArrayEquals(new int[]{first, primary}, ((GradientDrawable) letter.getBackground()).getColors());

        // A solid background clears the gradient, and the next gradient falls back to it.
        tap(R.id.edit_menu_color);
        int solid = pick(4, DialogInterface.BUTTON_POSITIVE);
        assertEquals(solid, letter.getBackgroundTintList().getDefaultColor());
        tap(R.id.edit_menu_gradient_second);
        int second = pick(8, DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new int[]{solid, second}, ((GradientDrawable) letter.getBackground()).getColors());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesTheLetterAsAPngToTheGallery() {
        ShadowContentResolver resolver = shadowOf(editor.getContentResolver());
        // Robolectric's resolver stands in for the gallery; it gives the insert the id after this one.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The insert gets id 1, so the PNG bytes the editor writes to that content URI land in
        // this buffer.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), png);
        tap(R.id.edit_menu_save);

        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", values.get(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures/MyLayouts", values.get(MediaStore.MediaColumns.RELATIVE_PATH));
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        assertEquals(letter.getWidth(), saved.getWidth());
        assertEquals(letter.getHeight(), saved.getHeight());
        // A pixel 4 in from the left edge at half the height must be app_primary, which shows that
        // the letter's drawn background reached the image.
        assertEquals(editor.getColor(R.color.app_primary), saved.getPixel(4, saved.getHeight() / 2));
    }
}
