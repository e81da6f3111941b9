/*
 * Reacts to focus on the history tab. On a gain it runs Spark.prepare if the static Spark.ready
 * flag is false, then lights the tab. If Prefs.getInt for PageIndex.STATE_KEY returns anything
 * other than 0, focus goes to the user tab. Otherwise the pager shows the history page, the
 * fragment is refreshed and its first item selected when its content is hidden. On a loss the off
 * background returns.
 */
package app.focus;

import android.view.View;

import com.xtremee.p2pultraa.R;

import org.bitspark.android.Spark;

import app.focus.prefs.Prefs;
import base.util.text.log.LogBuilder;

public class HistoryFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public HistoryFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        LogBuilder.of("").append(TextHelper.decode("")).append(hasFocus).toString();
        if (hasFocus) {
            if (!Spark.ready) {
                Spark.prepare(this.spark);
            }
            this.spark.historyTab.setBackgroundResource(R.mipmap.history_on_bg);
            // The tab background is already set, but the pager has not moved yet, so a non-zero
            // state never reaches the history page.
            if (Prefs.getInt(PageIndex.STATE_KEY, -65535) != 0) {
                this.spark.userTab.requestFocus();
                return;
            }
            this.spark.viewPager.setCurrentItem(PageIndex.HISTORY);
            this.spark.historyFragment.refresh();
            // A null contentLayout counts as visible. So select(0) runs only when the layout
            // exists and is INVISIBLE or GONE.
            int vis = this.spark.historyFragment.contentLayout != null ? this.spark.historyFragment.contentLayout.getVisibility() : View.VISIBLE;
            if (vis != View.VISIBLE) {
                this.spark.historyFragment.select(0);
            }
            return;
        }
        this.spark.historyTab.setBackgroundResource(R.mipmap.history_off_bg);
    }
}
