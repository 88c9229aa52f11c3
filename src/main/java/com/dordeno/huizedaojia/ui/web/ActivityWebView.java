/*
 * Shows the page named by the "url" extra in a WebView with JavaScript and DOM storage enabled. A
 * plain WebViewClient keeps link navigation inside this view instead of handing it to a browser.
 * The WebChromeClient copies each title the page reports into tv_title.
 */
package com.dordeno.huizedaojia.ui.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.base.BaseActivity;

/**
 * 打开 H5 页面，地址为 extra "url"，标题取网页标题
 */
public class ActivityWebView extends BaseActivity {
    private WebView web_view;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_web_view;
    }

    @Override
    protected int getTitleRes() {
        // Returns the id of the title bar view inside activity_web_view, not a layout.
        return R.id.title_bar;
    }

    @Override
    protected void initView() {
        web_view = findViewById(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        web_view.setWebViewClient(new WebViewClient());
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                ((TextView) findViewById(R.id.tv_title)).setText(title);
            }
        });
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}
