/*
 * Glide request listener that turns the outcome of a drawable load into a runnable handed to
 * ThreadChecks.post. The runnable carries the controller, key, suggestion model, title holder and
 * response stored at construction, and neither override does more than build and post it.
 */
package com.ixtebex.vellabex;

import android.graphics.drawable.Drawable;

import bindings.AppIconFailedRunnable;
import app.bindings.AppSuggestionRunnable;

import app.keyboard.core.ThreadChecks;

import com.bumptech.glide.load.engine.GlideException;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class IconLoadCallback implements RequestListener<Drawable> {
  public final VellaBexController host;
  public final String key;
  public final AppSuggestionModel model;
  public final VellaBexResponse response;
  public final ObjectRef<String> titleRef;

  public IconLoadCallback(
      VellaBexController host,
      String key,
      AppSuggestionModel model,
      ObjectRef<String> titleRef,
      VellaBexResponse response) {
    this.host = host;
    this.key = key;
    this.model = model;
    this.titleRef = titleRef;
    this.response = response;
  }

  @Override
  public void i(GlideException glideError, Target<Drawable> target) {
    // The exception and target are ignored; only host, the literal 0 and key reach
    // AppIconFailedRunnable.
    ThreadChecks.post(new AppIconFailedRunnable(host, 0, key));
  }

  @Override
  public void g(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource) {
    // this.model is the stored AppSuggestionModel, while the bare model is Glide's load-model
    // parameter that shadows the field; both are forwarded, the drawable is not.
    ThreadChecks.post(new AppSuggestionRunnable(host, key, this.model, titleRef, model, response));
  }
}
