/*
 * Adapts a Kotlin no-argument function to a view click listener, invoking it on every click.
 */
package app.stickers.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
	public final kotlin.jvm.functions.Function0 action;

	public ActionClickListener(kotlin.jvm.functions.Function0 action) {
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		action.invoke();
	}
}
