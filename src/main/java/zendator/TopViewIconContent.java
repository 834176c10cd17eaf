/*
 * Composable that draws a clickable close image for the top view panel. It loads a drawable
 * resource, sizes it to full height and 24, adds a ripple indication, and attaches a click
 * callback built from the captured TopViewController. The callback is kept in the composer's
 * remembered slot and is rebuilt only when the controller instance changes or nothing has been
 * stored yet.
 */
package zendator;

import com.ixtebex.topview.TopViewController;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.ImageKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.IndicationNodeFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.widgets.ClickCallback;

public final class TopViewIconContent implements Function2 {
  public final TopViewController $topView;

  public TopViewIconContent(TopViewController topViewController) {
    this.$topView = topViewController;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    Composer composer = (Composer) $composer;
    int changed = (Integer) $changed;
    if (app.compose.ComposeJava.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
      androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231088, composer, 0);
      Modifier modifier = app.compose.ComposeJava.size(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(Modifier.Companion, 1.0f), 24);
      IndicationNodeFactory indication = app.compose.ComposeJava.ripple(0.0f, 6, 0L, false);
      TopViewController topViewController = this.$topView;
      boolean changedTopView = composer.changedInstance(topViewController);
      Object remembered = composer.rememberedValue();
      // Reusing the same callback object keeps the clickable modifier's input stable between
      // recompositions.
      if (changedTopView || remembered == Composer.Companion.getEmpty()) {
        remembered = new ClickCallback(1, topViewController);
        composer.updateRememberedValue(remembered);
      }
      // The content description "Close" is what accessibility services read for this image.
      ImageKt.Image(painter, "Close", app.compose.ComposeJava.clickable(modifier, null, indication, null, (Function0) remembered, 61), null, null, 0.0f, null, composer, 48, 120);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
