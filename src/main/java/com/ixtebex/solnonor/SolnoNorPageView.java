package com.ixtebex.solnonor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.work.FeatureActionHandler;

import bindings.PageBinding;

import kotlin.jvm.functions.Function1;

import solnonor.SolnoNorAdapter;

/**
 * The guide-video page that opens in place of the keys: a close button and the list of guide
 * videos. A tap on a video records it as watched and runs pageController.
 */
public final class SolnoNorPageView extends FrameLayout {
  public static final int DEFAULT_VALUE = 0;

  /** The list's adapter; a tap on a video goes to the page's click handler. */
  public final SolnoNorAdapter delegate;

  /** Runs after a video was tapped (set by the page's binder). */
  public Function1 pageController;

  public PageBinding binding;

  public SolnoNorPageView(Context context) {
    this(context, null);
  }

  public SolnoNorPageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    delegate = new SolnoNorAdapter(new FeatureActionHandler(2, this));
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    binding = PageBinding.bind(this);
  }
}
