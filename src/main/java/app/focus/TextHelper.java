/*
 * Returns its argument unchanged, as the same reference.
 */
package app.focus;

public final class TextHelper {
    private TextHelper() {
    }

    /** The code hides its strings; they are handed back as they stand. */
    public static String decode(String text) {
        return text;
    }
}
