/*
 * Keeps the user tab in step with its focus. Gaining focus shows its "on" background and moves the
 * pager to the user page, and losing focus restores the "off" background.
 */
package app.focus;

import android.view.View;

import com.xtremee.p2pultraa.R;

import org.bitspark.android.Spark;

import base.util.text.log.LogBuilder;

public class UserFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public UserFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        LogBuilder.of("").append(TextHelper.decode("")).append(hasFocus).toString();
        if (hasFocus) {
            this.spark.userTab.setBackgroundResource(R.mipmap.user_on_bg);
            // The other tabs redirect focus here when the stored state is non-zero, so this page
            // is where they land.
            this.spark.viewPager.setCurrentItem(PageIndex.USER);
            return;
        }
        this.spark.userTab.setBackgroundResource(R.mipmap.user_off_bg);
    }
}
