/*
 * Robolectric tests of the web views placed in Spark's layouts: the address each loads, the
 * progress bar each keeps as its first child, and titulo's text-size setter taking a name. Every
 * test builds a fresh visible Spark. onPage moves the pager so the page's fragment has inflated
 * its layout before the view is looked up, and address reads the last URL that Robolectric's
 * shadow recorded for a view.
 */
package com.telrelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.xtremee.p2pultraa.R;

import org.bitspark.android.PageFragment;
import org.bitspark.android.Spark;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.focus.PageIndex;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    /**
     * Every expected address is this prefix, a path word and the same two trailing segments.
     */
    private static final String INCLUDES = "https://media.example/v1/includes/";

    private Spark spark;

    @Before
    public void start() {
        // Cleared because ready is static and would otherwise keep its value from an earlier test
        // in the same run.
        Spark.ready = false;
        spark = Robolectric.buildActivity(Spark.class).create().start().resume().visible().get();
    }

    /** The web view with this id on the page at this position, once the pager has shown it. */
    private WebView onPage(int page, int id) {
        // Moving the pager creates the page's fragment: from page 0 only pages 0 and 1 exist by
        // default, so USER at 5 would still have a null contentLayout without this.
        spark.viewPager.setCurrentItem(page);
        // getItem returns the instance stored in Spark's array, so this reads the very fragment
        // the pager shows.
        View content = ((PageFragment) ((FragmentPagerAdapter) spark.viewPager.getAdapter()).getItem(page)).contentLayout;
        return content.findViewById(id);
    }

    private static String address(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void eachWebViewStandsInItsPlaceWithItsAddress() {
        // The first two views are looked up on the activity, without moving the pager.
        assertEquals(INCLUDES + "bg/125/666", address((bg) spark.findViewById(R.id.bg)));
        assertEquals(INCLUDES + "logo/125/666", address((logo) spark.findViewById(R.id.logo)));
        assertEquals(INCLUDES + "slide/125/666", address((banner) onPage(PageIndex.MENU, R.id.banner)));
        assertEquals(INCLUDES + "logocanais/125/666", address((logocanais) onPage(PageIndex.MENU, R.id.logocanais)));
        assertEquals(INCLUDES + "textTitle/125/666", address((titulo) onPage(PageIndex.VOD, R.id.titulo)));
        assertEquals(INCLUDES + "favoritos/125/666", address((collect) onPage(PageIndex.HISTORY, R.id.collect)));
        assertEquals(INCLUDES + "avatar/125/666", address((avatar) onPage(PageIndex.USER, R.id.avatar)));
    }

    @Test
    public void progressBarShowsUntilTheAddressHasLoaded() {
        WebView view = onPage(PageIndex.MENU, R.id.banner);
        // Assumes the progress bar is child 0 of the web view.
        View progressBar = view.getChildAt(0);
        // The chrome client is driven by hand: 100 must hide the bar, and a later 40 must show it
        // again, so hiding is not final.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, progressBar.getVisibility());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
    }

    @Test
    public void progressBarIsHorizontalAndFollowsTheLoad() {
        for (WebView view : new WebView[] {onPage(PageIndex.MENU, R.id.logocanais), onPage(PageIndex.VOD, R.id.titulo)}) {
            ProgressBar progressBar = (ProgressBar) view.getChildAt(0);
            // After 40 the bar must be determinate, report the same 40 and have a progress
            // drawable.
            shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
            assertFalse(progressBar.isIndeterminate());
            assertEquals(40, progressBar.getProgress());
            assertNotNull(progressBar.getProgressDrawable());
        }
    }

    @Test
    public void tituloSetsTheTextSizeByName() {
        titulo view = (titulo) onPage(PageIndex.VOD, R.id.titulo);
        // The name is expected to map to the WebSettings.TextSize constant of that name and land
        // in the view's settings.
        view.setTextSize("LARGER");
        assertEquals(WebSettings.TextSize.LARGER, view.getSettings().getTextSize());
    }
}
