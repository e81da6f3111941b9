/*
 * Keeps one SharedPreferences in a static field for reads by key; use must run before getInt,
 * which otherwise dereferences null.
 */
package app.focus.prefs;

import android.content.SharedPreferences;

/** The app's preferences, opened by {@code Spark.prepare}. */
public final class Prefs {
    private static SharedPreferences preferences;

    private Prefs() {
    }

    public static void use(SharedPreferences sharedPreferences) {
        // Each call replaces the previous preferences, so later reads come from the newest file
        // handed in.
        preferences = sharedPreferences;
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
