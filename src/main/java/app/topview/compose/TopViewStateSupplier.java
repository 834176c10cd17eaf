/*
 * Supplies the feature icons of a TopViewState, built from its dynamic top-view icon and a flag
 * that is true only when the mic icon state is UNSUPPORTED.
 */
package app.topview.compose;

import com.ixtebex.topview.TopViewState;

import kotlin.jvm.functions.Function0;

public final class TopViewStateSupplier implements Function0 {
  public final TopViewState state;

  public TopViewStateSupplier(TopViewState topViewState) {
    this.state = topViewState;
  }

  @Override
  public final Object invoke() {
    TopViewState topViewState = this.state;
    return topViewState.featureIcons(
        topViewState.dynamicIconInTopView, topViewState.micIconState.iconState == ButtonState.UNSUPPORTED);
  }
}
