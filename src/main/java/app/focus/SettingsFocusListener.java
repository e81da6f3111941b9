/*
 * Keeps the settings tab in step with its focus. On a gain it shows the "on" background and moves
 * the shared pager to the settings page, and on a loss it restores the "off" background.
 */
package app.focus;

import android.view.View;

import com.xtremee.p2pultraa.R;

import org.bitspark.android.Spark;

import base.util.text.log.LogBuilder;

public class SettingsFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public SettingsFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        LogBuilder.of("").append(TextHelper.decode("")).append(hasFocus).toString();
        if (hasFocus) {
            this.spark.settingsTab.setBackgroundResource(R.mipmap.setting_on_bg);
            // The pager moves only on a focus gain. Losing focus does not change the page.
            this.spark.viewPager.setCurrentItem(PageIndex.SETTINGS);
            return;
        }
        this.spark.settingsTab.setBackgroundResource(R.mipmap.setting_off_bg);
    }
}
