/*
 * Robolectric tests of Spark's tabs: which page and focus each gives, the background image it
 * swaps on focus and blur, how the stored state changes where menu, vod and history lead, and what
 * those three tabs do to their page's visibility and web views. reset clears the static fields
 * before each test, and start writes the state before the activity is built so that Prefs finds it
 * on the first read.
 */
package org.bitspark.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.xtremee.p2pultraa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.focus.PageIndex;
import app.focus.prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SparkTest {
    private Spark spark;

    @Before
    public void reset() {
        Spark.ready = false;
        // Both fields are static, so a value from an earlier test would leak in without this.
        Spark.focusCode = 0;
    }

    /** Starts Spark as its users do; a state of null leaves the account's state unset. */
    private void start(Integer state) {
        // Written to the application's default preferences, the file prepare opens, and committed
        // synchronously before the activity is created.
        if (state != null) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putInt(PageIndex.STATE_KEY, state).commit();
        }
        spark = Robolectric.buildActivity(Spark.class).create().start().resume().visible().get();
    }

    private static int image(View tab) {
        // Names the image by the resource id its background drawable was made from, through
        // Robolectric's shadow.
        return shadowOf(tab.getBackground()).getCreatedFromResId();
    }

    /** Focus on a tab shows its page and its lit image; blur puts its dark image back. */
    private void assertTab(TextView tab, int page, int onImage, int offImage) {
        tab.requestFocus();
        assertTrue(tab.isFocused());
        assertEquals(page, spark.viewPager.getCurrentItem());
        assertEquals(onImage, image(tab));
        // Blur goes straight to the listener instead of moving focus, so only the image change is
        // checked.
        tab.getOnFocusChangeListener().onFocusChange(tab, false);
        assertEquals(offImage, image(tab));
    }

    @Test
    public void startShowsSixWordedTabsOverSixPages() {
        start(null);
        TextView[] tabs = {spark.menuTab, spark.vodTab, spark.historyTab, spark.appsTab, spark.settingsTab, spark.userTab};
        String[] words = {"Menu", "VOD", "History", "Apps", "Settings", "User"};
        // At start only the user tab shows its lit image; the other five show their dark ones.
        int[] images = {R.mipmap.menu_off_bg, R.mipmap.vod_off_bg, R.mipmap.history_off_bg, R.mipmap.apps_off_bg,
                R.mipmap.setting_off_bg, R.mipmap.user_on_bg};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(words[i], tabs[i].getText().toString());
            // The tab's word is the assertion message, so a failure names the tab.
            assertEquals(words[i], images[i], image(tabs[i]));
        }
        assertEquals(6, spark.viewPager.getAdapter().getCount());
    }

    @Test
    public void menuTabOpensTheMenuPage() {
        start(0);
        // Focus moves away first, because a view that already has focus gets no new focus change
        // when asked again.
        spark.userTab.requestFocus();
        assertTab(spark.menuTab, PageIndex.MENU, R.mipmap.menu_on_bg, R.mipmap.menu_off_bg);
        assertTrue(Spark.ready);
        assertEquals(100, Spark.focusCode);
    }

    @Test
    public void vodTabOpensTheVodPage() {
        start(0);
        assertTab(spark.vodTab, PageIndex.VOD, R.mipmap.vod_on_bg, R.mipmap.vod_off_bg);
    }

    @Test
    public void historyTabOpensTheHistoryPage() {
        start(0);
        assertTab(spark.historyTab, PageIndex.HISTORY, R.mipmap.history_on_bg, R.mipmap.history_off_bg);
    }

    @Test
    public void appsTabOpensTheAppsPage() {
        // Apps, settings and user are expected to open their own pages whatever the state, so
        // these tests leave it unset.
        start(null);
        assertTab(spark.appsTab, PageIndex.APPS, R.mipmap.apps_on_bg, R.mipmap.apps_off_bg);
    }

    @Test
    public void settingsTabOpensTheSettingsPage() {
        start(null);
        assertTab(spark.settingsTab, PageIndex.SETTINGS, R.mipmap.setting_on_bg, R.mipmap.setting_off_bg);
    }

    @Test
    public void userTabOpensTheUserPage() {
        start(null);
        spark.appsTab.requestFocus();
        assertTab(spark.userTab, PageIndex.USER, R.mipmap.user_on_bg, R.mipmap.user_off_bg);
    }

    @Test
    public void unsetStateSendsMenuVodAndHistoryToUser() {
        start(null);
        for (TextView tab : new TextView[] {spark.menuTab, spark.vodTab, spark.historyTab}) {
            spark.appsTab.requestFocus();
            tab.requestFocus();
            // With no stored state, each of the three tabs must hand focus and the page to the
            // user tab.
            assertTrue(spark.userTab.isFocused());
            assertEquals(PageIndex.USER, spark.viewPager.getCurrentItem());
        }
    }

    @Test
    public void prepareRunsOnceAndKeepsThePreferencesItOpened() {
        start(0);
        assertTrue(Spark.ready);
        SharedPreferences other = spark.getSharedPreferences("other", 0);
        // Started with state 0, under which vod opens its own page; once Prefs reads a file
        // holding 1, vod must send focus to user. The state is thus read through Prefs at each
        // focus, and prepare, already marked ready, must not point Prefs back at the default file.
        other.edit().putInt(PageIndex.STATE_KEY, 1).commit();
        Prefs.use(other);
        spark.vodTab.requestFocus();
        assertTrue(spark.userTab.isFocused());
    }

    /** Robolectric's WebView declines focus, so only the page's showing is seen here. */
    @Test
    public void hiddenContentIsShownAgain() {
        start(0);
        TextView[] tabs = {spark.menuTab, spark.vodTab, spark.historyTab};
        PageFragment[] pages = {spark.menuFragment, spark.vodFragment, spark.historyFragment};
        for (int i = 0; i < tabs.length; i++) {
            // Apps takes focus each round, so the next tab's request is a real change of focus.
            spark.appsTab.requestFocus();
            // Hidden by hand; the tab's focus must make the page visible again.
            pages[i].contentLayout.setVisibility(View.GONE);
            tabs[i].requestFocus();
            assertEquals(View.VISIBLE, pages[i].contentLayout.getVisibility());
        }
    }

    @Test
    public void menuAndHistoryReloadTheirPagesAndVodDoesNot() {
        start(0);
        TextView[] tabs = {spark.menuTab, spark.historyTab, spark.vodTab};
        PageFragment[] pages = {spark.menuFragment, spark.historyFragment, spark.vodFragment};
        for (int i = 0; i < tabs.length; i++) {
            spark.appsTab.requestFocus();
            // Child 0 of each page is taken to be its web view.
            WebView view = (WebView) ((ViewGroup) pages[i].contentLayout).getChildAt(0);
            int reloads = shadowOf(view).getReloadInvocations();
            tabs[i].requestFocus();
            // For i=0 (menu) and i=1 (history) the count must rise by one; for i=2 (vod) it must
            // stay the same.
            assertEquals(i < 2 ? reloads + 1 : reloads, shadowOf(view).getReloadInvocations());
        }
    }
}
