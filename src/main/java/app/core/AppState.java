/*
 * Static fields behind a private constructor, so each value lives for the whole process. The
 * screens that write these values and the screens that read them share them with no
 * synchronisation and no reset. selectedCard is typed Object, so its readers must cast it.
 */
package app.core;

/**
 * Process-wide state handed between the create-card screens (the older screens keep the same
 * values in RimanHelper). One field per value: whoever writes it and whoever reads it use this name.
 */
public final class AppState {
    /**
     * How the details form opens: 1 = blank (set by Home), 0 = refilled from "Key_Edit_1" (set by
     * Save and Share's Edit).
     */
    public static int detailsMode = 1;

    /**
     * Preset messages of the chosen event, published by the card detail screen for the message list.
     */
    public static String[] messageArray;

    /**
     * Message picked in the message list; the card detail screen shows it instead of the first preset.
     */
    public static String selectedMessage;

    /**
     * Card style state read by the card style screen.
     */
    public static int cardState = 0;

    /**
     * Card chosen for the current event; cleared whenever a new event is picked.
     */
    public static Object selectedCard;

    /**
     * Private so the class is never instantiated and serves only as a holder of static fields.
     */
    private AppState() {
    }
}
