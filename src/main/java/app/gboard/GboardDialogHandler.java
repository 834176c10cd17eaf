/*
 * Function1 with two jobs chosen by kind. Kind 0 takes a DialogDisplay and tells the held
 * DialogManager to dismiss the disable-Gboard dialog. Any other kind takes a list of handwriting
 * word suggestions and cleans it. It then pushes the list to the suggestion strip through the
 * handwriting controller's host service, or restores the default layout when nothing is left.
 */
package app.gboard;

import app.core.ImeService;
import app.dialog2.DialogDisplay;
import app.dialog2.DialogManager;
import app.dialog2.DialogType;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.topview.TopViewController2;
import com.ixtebex.topview.TopViewState;

import handwriting.HandwritingController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import prediction.SuggestedWords;

public final class GboardDialogHandler implements Function1 {
    public final Object target;
    public final int kind;

    public GboardDialogHandler(String downgradedTitle, HandwritingController controller) {
        // Kind 1 sends invoke to the suggestion branch; the switch treats every non-zero kind the
        // same way.
        kind = 1;
        target = controller;
    }
    public GboardDialogHandler(DialogManager dialogManager) {
        kind = 0;
        target = dialogManager;
    }
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DialogManager manager = (DialogManager) target;
                ((DialogDisplay) obj).getClass();
                manager.dismiss(DialogType.DisableGboardDialog);
                return Unit.INSTANCE;
            default:
                List gboardWordSuggestions = (List) obj;
                HandwritingController controller = (HandwritingController) target;
                gboardWordSuggestions.getClass();
                // Only the one character before the cursor is read. A null result is treated as
                // empty text, which makes the word-character test fail.
                CharSequence beforeText = controller.host.inputLogic.textCache.getTextBeforeCursor(1);
                if (beforeText == null) {
                    beforeText = "";
                }
                // spaces are stripped unless the flag is set and the previous character is not a word character
                if (!controller.cancelled || (beforeText.length() > 0
                        && SettingsStore.INSTANCE.keyboardSettings.isWordCharacter(beforeText.charAt(0)))) {
                    // Example: ["a b", "ab", " "] becomes ["ab", "ab", ""] after spaces are
                    // removed, ["ab", ""] after distinct, and ["ab"] once the empty entry is
                    // dropped. distinct keeps first-seen order, so rank order survives the
                    // cleanup.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(gboardWordSuggestions, 10));
                    Iterator it = gboardWordSuggestions.iterator();
                    while (it.hasNext()) {
                        arrayList.add(StringsKt.replace((String) it.next(), " ", "", false));
                    }
                    Collection distinct = (Collection) CollectionsKt.distinct(arrayList);
                    gboardWordSuggestions = new ArrayList(distinct);
                    gboardWordSuggestions.remove(""); // drop suggestions that consisted only of spaces
                }
                ImeService ime = controller.host;
                // A list that arrived empty, or was emptied by the cleanup, goes back to the
                // default layout instead of showing an empty strip.
                if (gboardWordSuggestions.isEmpty()) {
                    ime.applyDefaultLayout();
                } else {
                    ArrayList arr = new ArrayList();
                    Iterator it2 = gboardWordSuggestions.iterator();
                    int i = 0;
                    while (it2.hasNext()) {
                        String s = (String) it2.next();
                        // Scores drop by one per position, so the first word gets
                        // Integer.MAX_VALUE, the second Integer.MAX_VALUE minus 1, and so on. The
                        // incoming order becomes the rank order.
                        arr.add(new SuggestedWords.SuggestedWordInfo(s, s, Integer.MAX_VALUE - i, 8, "handwriting", SuggestedWords.SuggestedWordInfo.kindFromName("handwriting", s, s, false), null, false, false, false, false));
                        i++;
                    }
                    SuggestedWords result = new SuggestedWords(arr, null, false, kotlin.collections.MapsKt.emptyMap());
                    // The same SuggestedWords goes to input logic for display first, then to the
                    // service's own suggestion update after the promoted tile is refreshed.
                    ime.inputLogic.showSuggestions(ime.settings.keyboardSettings, result, ime.mKeyboardSwitcher);
                    ime.refreshPromotedTile();
                    ime.updateSuggestions(result);
                    TopViewController2 topView = ime.topView;
                    topView.getClass();
                    // Clearing the revert state before refreshVisibility means the top view lays
                    // out with no reverted suggestion left to offer.
                    topView.revertState = TopViewState.RevertedSuggestionState.EmptyRevertedSuggestion.EMPTY;
                    topView.refreshVisibility();
                }
                return Unit.INSTANCE;
        }
    }
}
