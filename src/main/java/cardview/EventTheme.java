/*
 * Immutable pair of a drawable resource id and a display name, read by EventThemeAdapter for each
 * grid cell.
 */
package cardview;

/**
 * One event tile on the select-event screen: its theme picture and its name.
 */
public final class EventTheme {
    public final int imageResId;
    public final String name;

    public EventTheme(int imageResId, String name) {
        this.imageResId = imageResId;
        this.name = name;
    }
}
