package com.ixtebex.common.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.toolbar.DeshToolbar;

import android.webkit.WebView;

/**
 * The views of WebViewActivity's layout. The field names are the ones WebViewActivity reads: x
 * the root, y the loading indicator, D the toolbar, E the web view.
 */
public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout x;
    public final LinearLayout y;
    public final DeshToolbar D;
    public final WebView E;

    public WebViewBinding(ConstraintLayout root, LinearLayout progressLayout, DeshToolbar toolbar, WebView webView) {
        this.x = root;
        this.y = progressLayout;
        this.D = toolbar;
        this.E = webView;
    }

    @Override
    public View getRoot() {
        return x;
    }
}
