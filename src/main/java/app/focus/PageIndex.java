/*
 * Constants shared by Spark's pager, its tabs and the tests: six page positions and one preference
 * key.
 */
package app.focus;

/** The pager's positions, in the order of the tabs, and the key of the account's state. */
public interface PageIndex {
    int MENU = 0;
    int VOD = 1;
    int HISTORY = 2;
    int APPS = 3;
    int SETTINGS = 4;
    int USER = 5;

    /**
     * SparkTest stores an int under this key in the default preferences before Spark starts.
     */
    String STATE_KEY = "state";
}
