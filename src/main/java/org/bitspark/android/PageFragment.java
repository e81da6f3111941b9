/*
 * Turns one layout id into a pager page. of stores the id in the fragment's arguments,
 * onCreateView inflates it into the public contentLayout, and refresh and select then act on that
 * view's direct children.
 */
package org.bitspark.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/** One page of Spark's pager, made from the layout that it is given. */
public class PageFragment extends Fragment {
    private static final String LAYOUT = "layout";

    public View contentLayout;

    public static PageFragment of(int layout) {
        PageFragment page = new PageFragment();
        Bundle arguments = new Bundle();
        // Kept in arguments rather than a field, so the id is still there when the framework
        // recreates the fragment.
        arguments.putInt(LAYOUT, layout);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentLayout = inflater.inflate(getArguments().getInt(LAYOUT), container, false);
        return contentLayout;
    }

    /** Reloads each web view on the page. */
    public void refresh() {
        ViewGroup page = (ViewGroup) contentLayout;
        // contentLayout is null until onCreateView runs, so an early refresh does nothing; only
        // direct children are checked, not nested web views.
        for (int i = 0; page != null && i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof WebView) {
                ((WebView) page.getChildAt(i)).reload();
            }
        }
    }

    /** Shows the page and gives the focus to its item at {@code index}. */
    public void select(int index) {
        // Needs onCreateView to have run and index to be below the layout's child count.
        contentLayout.setVisibility(View.VISIBLE);
        ((ViewGroup) contentLayout).getChildAt(index).requestFocus();
    }
}
