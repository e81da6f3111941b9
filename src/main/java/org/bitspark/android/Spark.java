/*
 * The main activity: onCreate finds six tabs and the pager, gives each tab its own focus listener,
 * and backs the pager with a fixed array of PageFragments placed at the PageIndex positions. The
 * static ready and focusCode are shared by every instance and by the tests, which reset them.
 * prepare points Prefs at the default preferences and sets ready; nothing in this class calls it,
 * though the tests expect it to have run once a tab takes focus.
 */
package org.bitspark.android;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.xtremee.p2pultraa.R;

import app.focus.AppsFocusListener;
import app.focus.HistoryFocusListener;
import app.focus.MenuFocusListener;
import app.focus.PageIndex;
import app.focus.SettingsFocusListener;
import app.focus.UserFocusListener;
import app.focus.VodFocusListener;
import app.focus.prefs.Prefs;

/** The main screen: six tabs over a pager of six pages. */
public class Spark extends FragmentActivity {
    /**
     * Static, so it outlives one activity and carries over between tests unless cleared.
     */
    public static boolean ready;
    /**
     * Stays 0 at start; SparkTest expects 100 once the menu tab takes focus under a stored state
     * of 0.
     */
    public static int focusCode;

    public TextView menuTab;
    public TextView vodTab;
    public TextView historyTab;
    public TextView appsTab;
    public TextView settingsTab;
    public TextView userTab;
    public ViewPager viewPager;
    public PageFragment menuFragment;
    public PageFragment historyFragment;
    public PageFragment vodFragment;

    /** The one-time set-up of the tabs behind the account's state. */
    public static void prepare(Spark spark) {
        // Opens the default preferences for this context, the same file the tests seed, so later
        // Prefs.getInt reads see what was stored.
        Prefs.use(PreferenceManager.getDefaultSharedPreferences(spark));
        ready = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spark);
        menuTab = findViewById(R.id.menu_tab);
        vodTab = findViewById(R.id.vod_tab);
        historyTab = findViewById(R.id.history_tab);
        appsTab = findViewById(R.id.apps_tab);
        settingsTab = findViewById(R.id.settings_tab);
        userTab = findViewById(R.id.user_tab);
        viewPager = findViewById(R.id.view_pager);

        menuTab.setOnFocusChangeListener(new MenuFocusListener(this));
        vodTab.setOnFocusChangeListener(new VodFocusListener(this));
        historyTab.setOnFocusChangeListener(new HistoryFocusListener(this));
        appsTab.setOnFocusChangeListener(new AppsFocusListener(this));
        settingsTab.setOnFocusChangeListener(new SettingsFocusListener(this));
        userTab.setOnFocusChangeListener(new UserFocusListener(this));

        menuFragment = PageFragment.of(R.layout.page_menu);
        vodFragment = PageFragment.of(R.layout.page_vod);
        historyFragment = PageFragment.of(R.layout.page_history);
        // Built once; the adapter returns these same instances, so menuFragment, vodFragment and
        // historyFragment are the pages the pager shows.
        final Fragment[] pages = new Fragment[6];
        pages[PageIndex.MENU] = menuFragment;
        pages[PageIndex.VOD] = vodFragment;
        pages[PageIndex.HISTORY] = historyFragment;
        // Apps and settings are separate fragments over the same empty layout.
        pages[PageIndex.APPS] = PageFragment.of(R.layout.page_empty);
        pages[PageIndex.SETTINGS] = PageFragment.of(R.layout.page_empty);
        pages[PageIndex.USER] = PageFragment.of(R.layout.page_user);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for a position only when it holds no fragment there
                // yet; positions run 0 to 5.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }
}
