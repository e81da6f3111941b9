/*
 * A driver, not a check: it asserts nothing and only prints, so it passes whatever the tabs do
 * unless a lookup or cast throws.
 */
package org.bitspark.android;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts Spark on Robolectric, the host that stands in for the TV box, and focuses the tabs named in
 * the property {@code tabs} (default: all six), printing where each one leads. Not a test: the README
 * starts it with {@code mvn -q test -Dtest=SparkRunner -Dtabs=menu,vod,user}.
 */
@RunWith(RobolectricTestRunner.class)
public class SparkRunner {
    @Test
    public void run() {
        Spark spark = Robolectric.buildActivity(Spark.class).create().start().resume().visible().get();
        TextView[] tabs = {spark.menuTab, spark.vodTab, spark.historyTab, spark.appsTab, spark.settingsTab, spark.userTab};
        // Names match a tab's visible text ignoring case and surrounding spaces, so "VOD" and "
        // vod" both work; an unknown name matches nothing and prints nothing.
        for (String name : System.getProperty("tabs", "menu,vod,history,apps,settings,user").split(",")) {
            for (TextView tab : tabs) {
                if (tab.getText().toString().equalsIgnoreCase(name.trim())) {
                    // Focus comes first so the tab's listener can move the pager before show reads
                    // the current page.
                    tab.requestFocus();
                    show(spark, tab);
                }
            }
        }
    }

    private static void show(Spark spark, TextView tab) {
        // Reads focus from the window because a tab may pass focus on, as the menu tab does to the
        // user tab when no state is stored.
        View focused = spark.getWindow().getDecorView().findFocus();
        System.out.println("tab " + tab.getText() + ": page " + spark.viewPager.getCurrentItem()
                + ", focus on " + (focused instanceof TextView ? ((TextView) focused).getText() : focused));
        FragmentPagerAdapter pages = (FragmentPagerAdapter) spark.viewPager.getAdapter();
        // contentLayout is null if the pager has not yet created the current page.
        ViewGroup shown = (ViewGroup) ((PageFragment) pages.getItem(spark.viewPager.getCurrentItem())).contentLayout;
        for (int i = 0; i < shown.getChildCount(); i++) {
            // Every child is cast to WebView, so a page holding any other kind of view throws
            // ClassCastException here.
            WebView view = (WebView) shown.getChildAt(i);
            System.out.println("  " + view.getClass().getSimpleName() + " " + shadowOf(view).getLastLoadedUrl());
        }
    }
}
