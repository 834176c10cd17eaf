/*
 * Decides whether to show an affiliate suggestion above the keyboard and animates the panel in and
 * out. showMatchingLinks reads the text before the cursor and matches it against each item's
 * keyword groups. It then puts a substituted copy of the match into the suggestions view's adapter
 * and posts ShowLinksRunnable, which makes the panel visible and slides it up. hideLinks slides
 * the panel down, and HideLinksAction then hides it. lazyView must be assigned before any of these
 * run, and the animating flag causes overlapping slides to be ignored.
 */
package affiliate;

import android.net.Uri;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.ixtebex.afflliatesuggestions.AffiliateSuggestionsView;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.settings.SettingsStore;

import kotlin.Unit;
import kotlin.Triple;

import kotlin.collections.CollectionsKt;

import app.core.ImeService;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class AffiliateLinksController {
    public final ImeService keyboardService;
    /**
     * Carries the delayed show. Its queue is cleared before each new show and when nothing
     * matches, so an old show does not run after a newer decision.
     */
    public final Handler handler = new Handler();

    /**
     * Only read here: when it is set, a match still updates the adapter but does not reopen a
     * hidden panel.
     */
    public boolean dismissed;
    /**
     * True from the start of a slide until its end callback runs; slideLinks ignores calls while
     * it is set.
     */
    public boolean animating;
    public final String packageName = "";
    /**
     * Typed as Object but read as a list of AffiliateLinkItem; an empty list turns matching off.
     */
    public Object affiliateItems = kotlin.collections.EmptyList.INSTANCE;
    public LazyView lazyView;

    public AffiliateLinksController(
            ImeService keyboardService
    ) {
        this.keyboardService = keyboardService;
    }

    public final void slideLinks(
            float fromYDelta,
            float toYDelta,
            long duration,
            kotlin.jvm.functions.Function0<Unit> actionCallback
    ) {
        // A request made during a running slide is dropped, not queued, so its callback never
        // runs.
        if (animating) {
            return;
        } else {
            // Only the Y offset changes. A fromYDelta equal to the links height starts the panel
            // shifted down by its own height.
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, fromYDelta, toYDelta);
            animation.setDuration(duration);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationEnd(Animation animation) {
                    // The callback runs before animating is cleared, so any slide the callback
                    // starts itself would be ignored.
                    actionCallback.invoke();
                    AffiliateLinksController.this.animating = false;
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {}

                @Override
                public final void onAnimationStart(Animation animation) {}
            });

            var lazyView = this.lazyView;
            if (lazyView != null) {
                lazyView.startAnimation(animation);
                // animating is set only after the animation has been started on an existing
                // lazyView.
                this.animating = true;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lazyView");
                throw null;
            }
        }
    }

    public final void hideLinks() {
        var lazyView = this.lazyView;
        if (lazyView != null) {
            // Does nothing when the panel is not shown or no inflated suggestions view is found,
            // so repeated calls have no effect.
            if (lazyView.isShown()) {
                var lazyView2 = this.lazyView;
                if (lazyView2 != null) {
                    AffiliateSuggestionsView view = lazyView2.findInflated(AffiliateSuggestionsView.class);
                    if (view != null) {
                        // Slides from rest down by the links height over 300 ms; HideLinksAction
                        // then sets the view to GONE.
                        slideLinks(
                                0.0f,
                                view.getLinksHeight(),
                                300L,
                                new HideLinksAction(this)
                        );
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lazyView");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lazyView");
            throw null;
        }
    }

    // Returns true if matching link was found and displayed
    public final boolean showMatchingLinks() {
        // Matching is skipped when there are no items or when the suggestions mode setting is any
        // value other than 1.
        if (((List<?>) affiliateItems).isEmpty() || SettingsStore
                .INSTANCE
                .keyboardSettings
                .affiliateSuggestionsMode != 1) {
            return false;
        } else {
            // Only up to 100 characters before the cursor are searched; a null result is treated
            // as empty text.
            CharSequence beforeCursor = keyboardService.inputLogic.inputConnection.getTextBeforeCursor(100);
            String textBeforeCursor = "";
            if (beforeCursor != null) {
                textBeforeCursor = beforeCursor.toString();
            }

            List<AffiliateLinkItem> items = (List)affiliateItems;
            Triple matchingItem = null;
            Iterator itemIterator = items.iterator();

            // Every item and every group is scanned with no early exit, so when several keywords
            // match, the last match in list order wins.
            while (itemIterator.hasNext()) {
                AffiliateLinkItem item = (AffiliateLinkItem)itemIterator.next();

                if (item.getKeywords() != null) {
                    List<List<String>> items2 = item.getKeywords();
                    Iterator keywordListIterator = items2.iterator();

                    while (keywordListIterator.hasNext()) {
                        List keywords = (List)keywordListIterator.next();
                        if (keywords != null && !keywords.isEmpty()) {
                            Iterator keywordIterator = keywords.iterator();
                            int index = 0;

                            while (keywordIterator.hasNext()) {
                                // Each entry is placed into the pattern as regex source, not
                                // quoted, so any regex syntax in it takes effect.
                                String heyya = (String)keywordIterator.next();

                                // The first entry is the list's keyword; it only matches when it stands alone
                                if ((index != 0 || keywords.size() <= 1) && Pattern
                                        .compile("\\b" + heyya + "\\b", 2)
                                        .matcher(textBeforeCursor)
                                        .find()) {
                                    // Example: for the group [shoes, sneakers, boots] and the text
                                    // "new Boots", index 2 matches case-insensitively (flag 2 is
                                    // Pattern.CASE_INSENSITIVE) at word boundaries. The triple
                                    // then records "shoes" as the keyword, plus the whole searched
                                    // text.
                                    matchingItem = new Triple(item, keywords.get(0), textBeforeCursor);
                                }
                                index++;
                            }
                        }
                    }
                }
            }

            if (matchingItem == null) {
                // With no match, any pending show is cancelled and a visible panel slides away.
                handler.removeCallbacksAndMessages((Object)null);
                hideLinks();
                return false;
            } else {
                AffiliateLinkItem item = (AffiliateLinkItem)matchingItem.getFirst();
                String keyword = (String)matchingItem.getSecond();
                String text = (String)matchingItem.getThird();
                // {keyword} is replaced as-is in the text and title but URL-encoded in the url,
                // and {query} gets the encoded searched text; keyword "red shoes" turns
                // "s={keyword}" into "s=red%20shoes".
                String fullText = item.getText().replace("{keyword}", keyword);
                String url = item.getAffiliateUrl().replace("{keyword}", Uri.encode(keyword));
                url = url.replace("{query}", Uri.encode(text));
                String webViewTitle = item.getWebViewTitle();
                if (webViewTitle != null) {
                    webViewTitle = webViewTitle.replace("{keyword}", keyword);
                } else {
                    // Without a title template, the substituted display text is used as the title
                    // as well.
                    webViewTitle = fullText;
                }

                AffiliateLinkItem finalItem = AffiliateLinkItem.copyWithTexts(item, fullText, url, webViewTitle);
                AffiliateSuggestionsView affiliateSuggestions;
                var lazyView = this.lazyView;
                if (lazyView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lazyView");
                    throw null;
                }

                affiliateSuggestions = lazyView.inflate(AffiliateSuggestionsView.class);
                List<AffiliateLinkItem> newItems = CollectionsKt.listOf(finalItem);

                AffiliateLinkAdapter affiliateLinkAdapter = affiliateSuggestions.affiliateLinkAdapter;
                if (affiliateLinkAdapter != null) {
                    // The adapter now holds only the current match, replacing whatever it showed
                    // before.
                    affiliateLinkAdapter.items = newItems;
                    affiliateLinkAdapter.notifyDataSetChanged();
                    lazyView = this.lazyView;
                    if (lazyView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lazyView");
                        throw null;
                    } else if (lazyView.isShown()) {
                        return true;
                    } else if (dismissed) {
                        return false;
                    } else {
                        handler.removeCallbacksAndMessages((Object)null);
                        // The show runs on the handler after 1 ms instead of inline. It gets the
                        // unsubstituted item, whose id is the same as the display copy's.
                        handler.postDelayed(
                                new ShowLinksRunnable(this, affiliateSuggestions, item),
                                1L
                        );
                        return true;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("affiliateLinkAdapter");
                    throw null;
                }
            }
        }
    }
}
