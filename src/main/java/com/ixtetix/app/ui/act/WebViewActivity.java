/*
 * start() puts a title and URL into the intent. The toolbar reads the title before the layout
 * exists, and initialize loads the URL into the layout's WebView.
 */
package com.ixtetix.app.ui.act;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.ixtetix.app.R;
import com.ixtetix.app.base.ToolbarActivity;
import com.softgarden.baselibrary.basetoolbar.BaseToolbar;

/**
 * Shows a web page under a toolbar with its title.
 */
public class WebViewActivity extends ToolbarActivity {
    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("title", title)
                .putExtra("url", url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // Returning a builder here is what makes ToolbarActivity add a toolbar; only the intent
        // and resources are used, since views are not bound yet.
        return builder.setTitle(getIntent().getStringExtra("title"))
                .setBackButton(R.drawable.ic_back)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void initialize() {
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("url"));
    }
}
