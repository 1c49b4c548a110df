// Stand-in for the colour picker library com.flask.colorpicker, which Maven Central does not serve;
// written from this app's calls alone.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
