/*
 * Switches the app's language at runtime by changing both the default Locale and the resource
 * configuration of the given context.
 */
package app.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleHelper {

    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // Sets the JVM default too, so formatting that relies on Locale.getDefault() follows the
        // new language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Changes this Resources object in place; text already shown stays as it was until it is
        // loaded again.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
