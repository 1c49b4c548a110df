// Stand-in for the colour picker library com.flask.colorpicker, which Maven Central does not serve;
// written from this app's calls alone.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
