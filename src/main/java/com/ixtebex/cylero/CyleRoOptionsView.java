package com.ixtebex.cylero;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixtebex.R;

import databinding.WritingAssistantOptionsBinding;

/**
 * The writing assistant's options bar shown in the top view: a horizontal list of options and a
 * button that collapses the bar. The binder sets the adapter once the view is attached.
 */
public final class CyleRoOptionsView extends FrameLayout {
  public static final int DEFAULT_FLAGS = 0;

  public final WritingAssistantOptionsBinding binding;
  public OptionsBarAdapter adapter;

  public CyleRoOptionsView(Context context) {
    this(context, null);
  }

  public CyleRoOptionsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.writing_assistant_options, this, true);
    binding = WritingAssistantOptionsBinding.bind(this);
  }
}
