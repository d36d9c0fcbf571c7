/*
 * Callback contract for a colour dialog: one call for each chosen colour, and one when the dialog
 * closes.
 */
package colorpicker;

/**
 * Receives the colour picked in the colour dialog, and its closing.
 */
public interface ColorPickerListener {
    void onColorChanged(int color);

    void onPickerClosed();
}
