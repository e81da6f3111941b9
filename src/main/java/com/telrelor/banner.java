package com.telrelor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class banner extends WebView {
    private ProgressBar progressBar;
    private static final String DEFAULT_URL = "https://media.example/v1/includes/slide/125/666";

    public banner(Context context) {
        super(context);
        initialize(context);
    }

    public banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.TRANSPARENT); // Transparent background
        shape.setCornerRadius(7e-44F); // Set corner radius in pixels

        // Apply the shape as the background
        this.setBackground(shape);
        this.setBackgroundColor(Color.TRANSPARENT);
        // Initialize the ProgressBar
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, 10)); // Set the height of the ProgressBar
        addView(progressBar);

        // Enable JavaScript for the WebView
        getSettings().setJavaScriptEnabled(true);

        // Set a custom WebChromeClient to handle progress updates
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // Load the initial URL
        loadUrl(DEFAULT_URL);
    }

}
