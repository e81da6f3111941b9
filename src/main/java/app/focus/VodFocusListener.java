/*
 * Handles focus on the VOD tab. On a gain it lights the tab, prepares Spark if the static ready
 * flag is false, and redirects focus to the user tab when the stored state is non-zero. Otherwise
 * it shows the VOD page and selects its first item if the content is hidden. On a loss it restores
 * the off background.
 */
package app.focus;

import android.view.View;

import com.xtremee.p2pultraa.R;

import org.bitspark.android.Spark;

import app.focus.prefs.Prefs;
import base.util.text.log.LogBuilder;

public class VodFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public VodFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        LogBuilder.of("").append(TextHelper.decode("")).append(hasFocus).toString();
        if (hasFocus) {
            // The background is set before Spark.prepare runs, the reverse of the history and menu
            // tabs. Also, no refresh call precedes the visibility check.
            this.spark.vodTab.setBackgroundResource(R.mipmap.vod_on_bg);
            if (!Spark.ready) {
                Spark.prepare(this.spark);
            }
            if (Prefs.getInt(PageIndex.STATE_KEY, -65535) != 0) {
                this.spark.userTab.requestFocus();
                return;
            }
            this.spark.viewPager.setCurrentItem(PageIndex.VOD);
            // A null contentLayout is treated as visible, so select(0) is skipped in that case.
            int vis = this.spark.vodFragment.contentLayout != null ? this.spark.vodFragment.contentLayout.getVisibility() : View.VISIBLE;
            if (vis != View.VISIBLE) {
                this.spark.vodFragment.select(0);
            }
            return;
        }
        this.spark.vodTab.setBackgroundResource(R.mipmap.vod_off_bg);
    }
}
