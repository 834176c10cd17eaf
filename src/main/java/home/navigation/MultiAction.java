/*
 * Zero-argument callback whose branch is fixed by kind at construction; each branch casts the
 * untyped target to the type it expects, so a kind paired with the wrong target fails with
 * ClassCastException only when invoked. Kind 0 switches the bottom navigation to tab 2, which
 * NavigationBarContent shows as Settings. Kind 2 builds the feature button list from a
 * TopViewState, and any kind above 2 refreshes the visible sticker page.
 */
package home.navigation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.stickers.ui.StickerPageView;

import com.ixtebex.home.components.HomeBottomNavigation;
import com.ixtebex.stickers.common.StickersScreen;
import com.ixtebex.topview.TopViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

import app.topview.compose.ButtonState;
import keyboard.featurebutton.FeatureButtonState;

public final class MultiAction implements Function0 {

    public final int kind;
    public final Object target;

    public MultiAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((HomeBottomNavigation) target).onTabClicked(2);
                return Unit.INSTANCE;
            case 1:
                // R8 merged WorkManager's cancel-all-work task in here (it cancels the scheduled
                // jobs and resets the work database); WorkManager runs its own, so nothing here
                // handles it.
                return Unit.INSTANCE;
            case 2:
                TopViewState topViewState = (TopViewState) target;
                // The built list holds five entries in a fixed order: text sticker, emoji and GIF,
                // then either translation or number pad, then themes.
                PersistentList.Builder builder = ExtensionsKt.persistentListOf().builder();
                FeatureButtonState featureButtonState = new FeatureButtonState(FeatureButtonState.FeatureButton.TEXT_STICKER, topViewState.textStickerButtonState);
                builder.add(featureButtonState);
                featureButtonState = new FeatureButtonState(FeatureButtonState.FeatureButton.EMOJI, topViewState.emojiButtonState);
                builder.add(featureButtonState);
                featureButtonState = new FeatureButtonState(FeatureButtonState.FeatureButton.GIF, topViewState.gifButtonState);
                builder.add(featureButtonState);
                // Translation takes the fourth slot only when its state is not UNSUPPORTED;
                // otherwise the shared numberPadState fills it, so the count stays at five.
                if(topViewState.translationIconState != ButtonState.UNSUPPORTED) {
                    FeatureButtonState f = new FeatureButtonState(FeatureButtonState.FeatureButton.TRANSLATION,
                            topViewState.translationIconState);
                    builder.add(f);
                }
                else {
                    builder.add(FeatureButtonState.numberPadState);
                }
                builder.add(FeatureButtonState.themesState);
                return builder.build();
            default:
                StickersScreen screen = (StickersScreen) target;
                ViewPager viewPager = screen.binding.firstPager;
                int currentItem = viewPager.getCurrentItem();
                // The page is found only if it was tagged with an Integer equal to the current
                // index; a missing page, or one that is not a StickerPageView, is skipped without
                // error.
                View currentPage = viewPager.findViewWithTag(currentItem);
                if (currentPage instanceof StickerPageView) {
                    StickerPageView stickerPageView = (StickerPageView) currentPage;
                    stickerPageView.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
