/*
 * Opens the app's private shared preferences file once, at construction, and exposes it through
 * the public prefs field.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class LanguagePrefs {
    public SharedPreferences prefs;

    public LanguagePrefs(Context context) {
        prefs = context.getSharedPreferences("ShradhanjliApp", Context.MODE_PRIVATE);
    }
}
