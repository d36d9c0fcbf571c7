// Stand-in for QuadFlask colorpicker (com.flask.colorpicker.OnColorSelectedListener): told of each colour the user picks on the wheel or sliders.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
