/*
 * Handles focus on the menu tab the same way the history tab does, but it also records the static
 * Spark.focusCode. On a gain it prepares Spark if needed, lights the tab and sets focusCode to
 * 100. It then either redirects focus to the user tab or shows, refreshes and possibly selects the
 * menu page. On a loss it restores the off background.
 */
package app.focus;

import android.view.View;

import com.xtremee.p2pultraa.R;

import org.bitspark.android.Spark;

import app.focus.prefs.Prefs;
import base.util.text.log.LogBuilder;

public class MenuFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public MenuFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // focusCode is read here before it is assigned below, so the log holds the value left by
        // the previous focus event.
        LogBuilder.of("").append(TextHelper.decode("")).append(hasFocus).append(TextHelper.decode("")).append(Spark.focusCode).toString();
        if (hasFocus) {
            if (!Spark.ready) {
                Spark.prepare(this.spark);
            }
            this.spark.menuTab.setBackgroundResource(R.mipmap.menu_on_bg);
            // This assignment comes before the state check, so focusCode becomes 100 even when
            // focus is then sent to the user tab.
            Spark.focusCode = 100;
            // A non-zero stored state sends the focus to the user tab instead
            if (Prefs.getInt(PageIndex.STATE_KEY, -65535) != 0) {
                this.spark.userTab.requestFocus();
                return;
            }
            this.spark.viewPager.setCurrentItem(PageIndex.MENU);
            this.spark.menuFragment.refresh();
            // When contentLayout is null the fallback is VISIBLE, which skips select(0). The first
            // item is selected only for an existing but hidden layout.
            int vis = this.spark.menuFragment.contentLayout != null ? this.spark.menuFragment.contentLayout.getVisibility() : View.VISIBLE;
            if (vis != View.VISIBLE) {
                this.spark.menuFragment.select(0);
            }
            return;
        }
        this.spark.menuTab.setBackgroundResource(R.mipmap.menu_off_bg);
    }
}
