/*
 * Static holder for one index shared across screens; it starts at 0 and the class cannot be
 * instantiated.
 */
package favorites;

/**
 * Position of the favourite card to open.
 */
public final class FavoriteCards {
    public static int index;

    private FavoriteCards() {
    }
}
