/*
 * Gathers values into one line and writes that line to the Android debug log when the builder is
 * turned into a string.
 */
package base.util.text.log;

import android.util.Log;

/** Builds one debug line; {@link #toString()} writes it under the tag and returns it. */
public final class LogBuilder {
    private final String tag;
    private final StringBuilder line = new StringBuilder();

    private LogBuilder(String tag) {
        this.tag = tag;
    }

    public static LogBuilder of(String tag) {
        return new LogBuilder(tag);
    }

    public LogBuilder append(Object value) {
        line.append(value);
        return this;
    }

    @Override
    public String toString() {
        String text = line.toString();
        // Logs again on every call, so a builder printed twice shows up twice in the log.
        Log.d(tag, text);
        return text;
    }
}
