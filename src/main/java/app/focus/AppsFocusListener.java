/*
 * Keeps the apps tab's look in step with its focus. Gaining focus shows the "on" background and
 * switches the shared view pager to the apps page, and losing focus restores the "off" background.
 */
package app.focus;

import android.view.View;

import com.xtremee.p2pultraa.R;

import org.bitspark.android.Spark;

import base.util.text.log.LogBuilder;

public class AppsFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public AppsFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        LogBuilder.of("").append(TextHelper.decode("")).append(hasFocus).toString();
        if (hasFocus) {
            this.spark.appsTab.setBackgroundResource(R.mipmap.apps_on_bg);
            // Only a focus gain moves the pager. Losing focus leaves whatever page is current in
            // place.
            this.spark.viewPager.setCurrentItem(PageIndex.APPS);
            return;
        }
        this.spark.appsTab.setBackgroundResource(R.mipmap.apps_off_bg);
    }
}
