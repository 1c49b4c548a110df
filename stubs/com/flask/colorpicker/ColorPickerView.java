// Stand-in for the colour picker library com.flask.colorpicker, which Maven Central does not serve;
// written from this app's calls alone.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

/**
 * A grid of swatches spaced evenly around the hue circle. A tap selects a swatch and reports it
 * to the listener; until then the selected colour is the initial one.
 */
public class ColorPickerView extends GridLayout {
    /** The stand-in draws the same swatches for every wheel type. */
    public enum WHEEL_TYPE { FLOWER }

    private int selectedColor;

    /**
     * The library's view draws a colour wheel. This stub lays out density plain swatches instead,
     * in six columns, at fixed saturation and brightness.
     */
    public ColorPickerView(Context context, int initialColor, int density, OnColorSelectedListener listener) {
        super(context);
        selectedColor = initialColor;
        setColumnCount(6);
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < density; i++) {
            int color = Color.HSVToColor(new float[]{360f * i / density, 0.8f, 0.9f});
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                selectedColor = color;
                // The chosen swatch stays bright and the others fade, so the choice shows.
                for (int j = 0; j < getChildCount(); j++) {
                    getChildAt(j).setAlpha(getChildAt(j) == v ? 1f : 0.4f);
                }
                if (listener != null) {
                    listener.onColorSelected(color);
                }
            });
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            addView(swatch, params);
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
