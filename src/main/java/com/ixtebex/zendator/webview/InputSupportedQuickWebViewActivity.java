/*
 * Subclasses QuickWebViewActivity without adding any members or overrides.
 */
package com.ixtebex.zendator.webview;

public final class InputSupportedQuickWebViewActivity extends QuickWebViewActivity {}
