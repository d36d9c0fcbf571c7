/*
 * Application subclass whose only addition is a constant code set to zero.
 */
package app.grid;

import android.app.Application;

public final class App extends Application {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }
}
