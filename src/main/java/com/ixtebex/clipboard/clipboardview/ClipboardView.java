/*
 * Builds a clipboard panel inside a FrameLayout. The constructor inflates a layout, looks up its
 * child views into a MainScreenBinding, and puts two ClipboardAdapter lists, pinned and recent,
 * into staggered grids. Item callbacks from the adapters come back into the static helpers here,
 * which paste a clip, open the delete dialog or the edit flow, pin a recent clip, or toggle
 * selection mode. The selectionMode flag is shared state: the adapters read it through isEditing,
 * and taps on items, on empty list space, and the delete and edit callbacks clear it through
 * exitSelectionMode. updateViews reads the "clipboard_enabled" preference and the controller's
 * store to choose which sections are shown. The presenter must be assigned by outside code before
 * paste, delete, edit or pin have any effect, because each of them checks it for null first.
 */
package com.ixtebex.clipboard.clipboardview;

import errors.ErrorReporter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.viewbinding.ViewBindings;

import app.analytics.AnalyticsEvent;

import app.clipboard.ClipboardController;
import app.clipboard.ClipboardRepository;
import app.clipboard.DeleteItemCallback;
import app.clipboard.EditItemAction;

import prefs.PreferenceUtils;

import app.clipboard.ui.ClipboardClickListener;

import com.ixtebex.settings.SettingsStore;

import app.clipboard.ui.ClipboardActionListener;
import app.clipboard.ui.ClipboardAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.ImeService;



import grid.ColumnCalculator;

import app.clip.ClipType;
import app.clip.ClipboardModel;

import java.util.ArrayList;
import java.util.List;

import app.analytics4.AnalyticsLogger;

import app.dialog2.AlertDialogRequest;
import app.dialog2.DialogManager;
import app.dialog2.DialogType;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewListenerBinder;


import app.ui.binding.MainScreenBinding;

public final class ClipboardView extends FrameLayout {
    /** Read by listeners only to make sure this class is initialized. */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Controller behind every clip action. It is public and is not assigned anywhere in this
     * class. While it is null, paste, delete, edit and pin callbacks return without effect, and
     * updateViews fills both lists from an empty list.
     */
    public ClipboardController presenter;
    /**
     * True while a clip is highlighted after a long press. Both adapters read it through
     * isEditing. onItemClicked, the empty-space touch listener, the pin callback and the delete
     * and edit completion callbacks all reset it through exitSelectionMode. enterSelectionMode is
     * the only place that sets it to true.
     */
    public boolean selectionMode;
    /**
     * Holds the looked-up child views. It is filled once in the constructor and then read by
     * enterSelectionMode, exitSelectionMode and updateViews; the adapters and grids are wired to
     * the same views during construction.
     */
    public final MainScreenBinding binding;
    /**
     * Adapter for the pinned clips, created with false as its first argument. Its listener handles
     * delete, paste, edit and long press, and ignores pin toggling.
     */
    public final ClipboardAdapter pinnedAdapter;
    /**
     * Adapter for the recent clips, created with true as its first argument. Its listener handles
     * delete, paste, pinning and long press, and ignores edit requests.
     */
    public final ClipboardAdapter recentAdapter;

    public ClipboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot false returns the layout's own root view rather than this
        // FrameLayout. That lets the next line add it explicitly and lets the lookups below start
        // from that root.
        View inflate = LayoutInflater.from(getContext()).inflate(2131624011, this, false);
        addView(inflate);
        // i always holds the ID of the view currently being looked up. Each nested level needs one
        // more view to be non-null. Only when every lookup succeeds does the innermost block build
        // the binding and return. If any lookup returns null, control falls out of the nesting to
        // the error at the end, and i then names the view that was missing.
        int i = 2131427517;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
        if (appCompatImageView != null) {
            i = 2131427570;
            Button button = (Button) ViewBindings.findChildViewById(inflate, i);
            if (button != null) {
                i = 2131427576;
                ToggleButton toggleButton = (ToggleButton) ViewBindings.findChildViewById(inflate, i);
                if (toggleButton != null) {
                    i = 2131427582;
                    Button button2 = (Button) ViewBindings.findChildViewById(inflate, i);
                    if (button2 != null) {
                        i = 2131428140;
                        // This view and the five checked further down are only required to exist.
                        // Their lookups are checked for null, but the results are neither kept nor
                        // passed to the binding.
                        if (ViewBindings.findChildViewById(inflate, i) != null) {
                            i = 2131428310;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                            if (linearLayout != null) {
                                // The inflated root itself is cast to LinearLayout and becomes the
                                // binding's root. This cast requires the layout's top element to
                                // be a LinearLayout; any other type fails here with a
                                // ClassCastException, not with the missing-view error.
                                LinearLayout root = (LinearLayout) inflate;
                                i = 2131428314;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                if (linearLayout2 != null) {
                                    i = 2131428323;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (linearLayout3 != null) {
                                        i = 2131428336;
                                        ConstraintLayout constraintLayout =
                                                (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                        if (constraintLayout != null) {
                                            i = 2131428683;
                                            RecyclerView recyclerView =
                                                    (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                                            if (recyclerView != null) {
                                                i = 2131428684;
                                                RecyclerView recyclerView2 =
                                                        (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                                                if (recyclerView2 != null) {
                                                    i = 2131428871;
                                                    NestedScrollView nestedScrollView =
                                                            (NestedScrollView) ViewBindings.findChildViewById(inflate, i);
                                                    if (nestedScrollView != null) {
                                                        i = 2131428991;
                                                        if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                            i = 2131428992;
                                                            if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                                i = 2131428993;
                                                                if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                                    i = 2131428995;
                                                                    if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                                        i = 2131429021;
                                                                        if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                                            i = 2131429022;
                                                                            if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                                                i = 2131429071;
                                                                                TextView textView =
                                                                                        (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                if (textView != null) {
                                                                                    i = 2131429089;
                                                                                    TextView textView2 =
                                                                                            (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (textView2 != null) {
                                                                                        // Fourteen views go into the binding in a fixed
                                                                                        // order that must match the MainScreenBinding
                                                                                        // constructor's parameter order. Several arguments
                                                                                        // share a type, such as the three LinearLayouts, the
                                                                                        // two RecyclerViews and the two TextViews, so
                                                                                        // swapping two of them would still compile but bind
                                                                                        // the wrong views.
                                                                                        this.binding =
                                                                                                new MainScreenBinding(
                                                                                                        root,
                                                                                                        appCompatImageView,
                                                                                                        button,
                                                                                                        toggleButton,
                                                                                                        button2,
                                                                                                        linearLayout,
                                                                                                        linearLayout2,
                                                                                                        linearLayout3,
                                                                                                        constraintLayout,
                                                                                                        recyclerView,
                                                                                                        recyclerView2,
                                                                                                        nestedScrollView,
                                                                                                        textView,
                                                                                                        textView2);
                                                                                        // The pinned list's callbacks pass isPinned true to
                                                                                        // onItemClicked and isRecent false to
                                                                                        // showDeleteDialog. The delete callback uses that
                                                                                        // flag to know which list the clip came from.
                                                                                        this.pinnedAdapter =
                                                                                                new ClipboardAdapter(
                                                                                                        false,
                                                                                                        new ClipboardActionListener() {

                                                                                                            @Override
                                                                                                            public final void onItemDeleted(
                                                                                                                    ClipboardModel clip) {
                                                                                                                // Opens a confirmation dialog rather than deleting
                                                                                                                // at once. The delete only happens in
                                                                                                                // DeleteItemCallback once the positive button is
                                                                                                                // chosen.
                                                                                                                ClipboardView.showDeleteDialog(
                                                                                                                        ClipboardView.this,
                                                                                                                        clip,
                                                                                                                        false);
                                                                                                            }

                                                                                                            @Override
                                                                                                            public final void onItemSelected(
                                                                                                                    ClipboardModel clip) {
                                                                                                                // The true here ends up as the "pinned" source value
                                                                                                                // in the paste analytics event.
                                                                                                                ClipboardView.onItemClicked(
                                                                                                                        ClipboardView.this,
                                                                                                                        clip,
                                                                                                                        true);
                                                                                                            }

                                                                                                            @Override
                                                                                                            public final void onItemEdited(
                                                                                                                    ClipboardModel itemModel) {
                                                                                                                // Edit is offered only from the pinned list. Without
                                                                                                                // a presenter the request is dropped.
                                                                                                                ClipboardView clipboardView =
                                                                                                                        ClipboardView.this;
                                                                                                                ClipboardController controller =
                                                                                                                        clipboardView.presenter;
                                                                                                                if (controller != null) {
                                                                                                                    // The callback handed to EditItemAction ends
                                                                                                                    // selection mode whenever it is invoked. It returns
                                                                                                                    // Unit because the action expects a Kotlin
                                                                                                                    // Function0.
                                                                                                                    Function0<Unit> onDone =
                                                                                                                            () -> {
                                                                                                                                    clipboardView.exitSelectionMode();
                                                                                                                                    return Unit.INSTANCE; };
                                                                                                                    // The shortcuts UI is shown for this clip with an
                                                                                                                    // EditItemAction that holds the controller, the clip
                                                                                                                    // and the completion callback. The false argument is
                                                                                                                    // passed through unchanged.
                                                                                                                    controller.shortcuts.show(
                                                                                                                            false,
                                                                                                                            itemModel,
                                                                                                                            new EditItemAction(
                                                                                                                                    controller,
                                                                                                                                    itemModel,
                                                                                                                                    onDone));
                                                                                                                }
                                                                                                            }

                                                                                                            // A pinned clip has no pin action in this list, so
                                                                                                            // the toggle does nothing here.
                                                                                                            @Override
                                                                                                            public final void onItemPinToggled(
                                                                                                                    ClipboardModel clip) {}

                                                                                                            @Override
                                                                                                            public final boolean onItemLongPressed(
                                                                                                                    int position, boolean isRecent) {
                                                                                                                // A long press toggles selection mode through
                                                                                                                // enterSelectionMode. The returned flag is true only
                                                                                                                // when selection mode is on after the call; a second
                                                                                                                // long press while it is on turns it off and returns
                                                                                                                // false.
                                                                                                                return ClipboardView.enterSelectionMode(
                                                                                                                        ClipboardView.this,
                                                                                                                        position,
                                                                                                                        isRecent);
                                                                                                            }

                                                                                                            @Override
                                                                                                            public final boolean isEditing() {
                                                                                                                // The adapter asks this to decide whether items are
                                                                                                                // being shown in selection mode.
                                                                                                                return ClipboardView.this.selectionMode;
                                                                                                            }
                                                                                                        });
                                                                                        // The recent list's callbacks mirror the pinned ones
                                                                                        // but pass false to onItemClicked and true to
                                                                                        // showDeleteDialog, so paste analytics report
                                                                                        // "recent" and the delete callback targets the
                                                                                        // recent list.
                                                                                        this.recentAdapter =
                                                                                                new ClipboardAdapter(
                                                                                                        true,
                                                                                                        new ClipboardActionListener() {

                                                                                                            @Override
                                                                                                            public final void onItemDeleted(
                                                                                                                    ClipboardModel clip) {
                                                                                                                ClipboardView.showDeleteDialog(
                                                                                                                        ClipboardView.this,
                                                                                                                        clip,
                                                                                                                        true);
                                                                                                            }

                                                                                                            @Override
                                                                                                            public final void onItemSelected(
                                                                                                                    ClipboardModel clip) {
                                                                                                                ClipboardView.onItemClicked(
                                                                                                                        ClipboardView.this,
                                                                                                                        clip,
                                                                                                                        false);
                                                                                                            }

                                                                                                            // Recent clips are not editable from this list, so
                                                                                                            // edit requests are ignored.
                                                                                                            @Override
                                                                                                            public final void onItemEdited(
                                                                                                                    ClipboardModel itemModel) {}

                                                                                                            @Override
                                                                                                            public final void onItemPinToggled(
                                                                                                                    ClipboardModel clip) {
                                                                                                                // Moves a recent clip into the pinned list. The work
                                                                                                                // is done directly on the controller's store and
                                                                                                                // only when a presenter is set.
                                                                                                                ClipboardView clipboardView =
                                                                                                                        ClipboardView.this;
                                                                                                                ClipboardController controller =
                                                                                                                        clipboardView.presenter;
                                                                                                                if (controller != null) {
                                                                                                                    ClipboardRepository store =
                                                                                                                            controller.getStore();
                                                                                                                    ClipboardModel original;
                                                                                                                    // Non-media clips are pinned as plain text.
                                                                                                                    if (!clip.isGifOrImage()) {
                                                                                                                        original = clip;
                                                                                                                        // Only the copy, with its type argument set to
                                                                                                                        // ClipType.TEXT, goes into the pinned list. The
                                                                                                                        // original reference is kept so that deleteClip
                                                                                                                        // receives the exact object that was in the recent
                                                                                                                        // list, not the changed copy.
                                                                                                                        clip = ClipboardModel.copy$default(
                                                                                                                                original,
                                                                                                                                (String) null,
                                                                                                                                0L,
                                                                                                                                ClipType.TEXT,
                                                                                                                                23);
                                                                                                                    } else {
                                                                                                                        // Media clips are pinned as the same object, so
                                                                                                                        // original and clip refer to one instance.
                                                                                                                        original = clip;
                                                                                                                    }

                                                                                                                    // The clip is inserted at index 0, so the newest pin
                                                                                                                    // appears first. The pinned list is saved before the
                                                                                                                    // original is removed from the recent clips; the
                                                                                                                    // false passed to deleteClip is forwarded to the
                                                                                                                    // store unchanged.
                                                                                                                    store.pinnedClips.add(0, clip);
                                                                                                                    store.savePinnedClips();
                                                                                                                    store.deleteClip(original, false);
                                                                                                                    // Two separate events are logged for one pin: an
                                                                                                                    // item-level pinned event and a saved event tagged
                                                                                                                    // with type "pin".
                                                                                                                    AnalyticsLogger.logItemEvent(
                                                                                                                            AnalyticsEvent.CLIPBOARD_ITEM_PINNED,
                                                                                                                            null,
                                                                                                                            null);
                                                                                                                    AnalyticsLogger.logEvent(
                                                                                                                            AnalyticsEvent.CLIPBOARD_ITEM_SAVED,
                                                                                                                            "type",
                                                                                                                            "pin");
                                                                                                                    // The refresh goes through the controller's own
                                                                                                                    // clipboardView reference rather than this view, and
                                                                                                                    // is skipped when that reference is null.
                                                                                                                    ClipboardView view =
                                                                                                                            controller.clipboardView;
                                                                                                                    if (view != null) {
                                                                                                                        view.updateViews();
                                                                                                                    }
                                                                                                                }

                                                                                                                // This runs even without a presenter, so pressing
                                                                                                                // pin always leaves selection mode. When updateViews
                                                                                                                // ran above, selection was already reset, and this
                                                                                                                // call repeats the same reset and adapter refresh.
                                                                                                                clipboardView.exitSelectionMode();
                                                                                                            }

                                                                                                            @Override
                                                                                                            public final boolean onItemLongPressed(
                                                                                                                    int position, boolean isRecent) {
                                                                                                                return ClipboardView.enterSelectionMode(
                                                                                                                        ClipboardView.this,
                                                                                                                        position,
                                                                                                                        isRecent);
                                                                                                            }

                                                                                                            @Override
                                                                                                            public final boolean isEditing() {
                                                                                                                return ClipboardView.this.selectionMode;
                                                                                                            }
                                                                                                        });
                                                                                        Context viewContext = getContext();
                                                                                        // Both grids share one span count. It comes from
                                                                                        // ColumnCalculator with the current context and the
                                                                                        // values passed here, so both lists change together
                                                                                        // if the calculation changes.
                                                                                        int columns =
                                                                                                ColumnCalculator.calculate(
                                                                                                        viewContext,
                                                                                                        2131165292,
                                                                                                        2);
                                                                                        // The second constructor argument is the
                                                                                        // orientation, and 1 is
                                                                                        // StaggeredGridLayoutManager.VERTICAL, so both lists
                                                                                        // scroll vertically with items placed across the
                                                                                        // columns.
                                                                                        recyclerView.setLayoutManager(
                                                                                                new StaggeredGridLayoutManager(columns, 1));
                                                                                        recyclerView2.setLayoutManager(
                                                                                                new StaggeredGridLayoutManager(columns, 1));
                                                                                        // The pinned list is the first RecyclerView, the recent list the second.
                                                                                        recyclerView.setAdapter(this.pinnedAdapter);
                                                                                        recyclerView2.setAdapter(this.recentAdapter);
                                                                                        // Tapping empty space in a list leaves selection mode.
                                                                                        RecyclerView.OnItemTouchListener touchListener =
                                                                                                new RecyclerView.OnItemTouchListener() {
                                                                                                    @Override
                                                                                                    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

                                                                                                    @Override
                                                                                                    public final void onTouchEvent(
                                                                                                            RecyclerView rv,
                                                                                                            MotionEvent e) {}

                                                                                                    @Override
                                                                                                    public final boolean onInterceptTouchEvent(
                                                                                                            RecyclerView rv,
                                                                                                            MotionEvent e) {
                                                                                                        // Action 1 is MotionEvent.ACTION_UP, so only the
                                                                                                        // release that ends a gesture is examined. DOWN and
                                                                                                        // MOVE events always return false and reach the list
                                                                                                        // normally.
                                                                                                        if (e.getAction() == 1) {
                                                                                                            float ex = e.getX();
                                                                                                            float ey = e.getY();
                                                                                                            // Children are checked from the last index to the
                                                                                                            // first, so the child drawn on top is tested first.
                                                                                                            // Each child's bounds are shifted by its
                                                                                                            // translation, so items that are moved visually are
                                                                                                            // hit where they appear. For example, a child with
                                                                                                            // left 0, right 100 and translationX 20 accepts x
                                                                                                            // from 20 to 120, and the inclusive comparisons also
                                                                                                            // accept a touch exactly on an edge.
                                                                                                            int index = rv.getChildCount() - 1;
                                                                                                            View hitChild;
                                                                                                            while (true) {
                                                                                                                // Running past index 0 means no child was under the
                                                                                                                // finger, which leaves hitChild null.
                                                                                                                if (index < 0) {
                                                                                                                    hitChild = null;
                                                                                                                    break;
                                                                                                                }
                                                                                                                hitChild = rv.getChildAt(index);
                                                                                                                float dx = hitChild.getTranslationX();
                                                                                                                float dy = hitChild.getTranslationY();
                                                                                                                if (ex >= hitChild.getLeft() + dx
                                                                                                                        && ex <= hitChild.getRight() + dx
                                                                                                                        && ey >= hitChild.getTop() + dy
                                                                                                                        && ey <= hitChild.getBottom() + dy) {
                                                                                                                    break;
                                                                                                                }
                                                                                                                index--;
                                                                                                            }

                                                                                                            // A release on an item is left to that item's own
                                                                                                            // click or long-click handling.
                                                                                                            if (hitChild != null) {
                                                                                                                return false;
                                                                                                            }

                                                                                                            ClipboardView clipboardView =
                                                                                                                    ClipboardView.this;
                                                                                                            // A release on empty space consumes the event only
                                                                                                            // when it ends selection mode. Outside selection
                                                                                                            // mode it returns false, so the list handles the
                                                                                                            // release as usual.
                                                                                                            if (clipboardView.selectionMode) {
                                                                                                                clipboardView.exitSelectionMode();
                                                                                                                return true;
                                                                                                            }
                                                                                                            return false;
                                                                                                        }
                                                                                                        return false;
                                                                                                    }
                                                                                                };
                                                                                        // One listener instance serves both lists. It keeps
                                                                                        // no state of its own and always works on the list
                                                                                        // passed in as rv.
                                                                                        recyclerView2.addOnItemTouchListener(touchListener);
                                                                                        recyclerView.addOnItemTouchListener(touchListener);
                                                                                        // The tap handler for this container is a
                                                                                        // ClipboardClickListener that holds this view. It is
                                                                                        // installed through the binder's no-haptic variant
                                                                                        // rather than with setOnClickListener.
                                                                                        ViewListenerBinder.setNoHapticClickListener(
                                                                                                linearLayout2,
                                                                                                new ClipboardClickListener(this));
                                                                                        // One ColorStateList colors both header TextViews. A
                                                                                        // ColorStateList picks its color from the view's
                                                                                        // current state, so the selected flag that
                                                                                        // enterSelectionMode and exitSelectionMode toggle on
                                                                                        // these views can change the color shown, depending
                                                                                        // on the states the list defines.
                                                                                        ColorStateList textColors =
                                                                                                DeviceUtils.createCheckedColorStateList(
                                                                                                        getContext(),
                                                                                                        attrs,
                                                                                                        28,
                                                                                                        34);
                                                                                        textView.setTextColor(textColors);
                                                                                        textView2.setTextColor(textColors);
                                                                                        // Returning here skips the error path below. Every
                                                                                        // final field has been assigned by this point.
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. i still holds that view's ID, and
        // getResourceName turns it into a resource name for the exception message.
        ErrorReporter.throwNullPointer(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        // In Java, throw null raises a NullPointerException. It also shows the compiler that the
        // constructor cannot finish normally without assigning the final fields.
        throw null;
    }

    /**
     * Reads the current flag, defaulting to true when no value is stored, and writes its negation.
     * With nothing stored yet, the first click therefore turns the clipboard off. updateViews then
     * redraws the panel from the new value.
     */
    public static void onToggleClicked(ClipboardView view) {
        view.setClipboardEnabled(!SettingsStore.INSTANCE.localPrefs.getBoolean("clipboard_enabled", true));
        view.updateViews();
    }

    /**
     * Unlike the toggle, this always writes true. It logs its own button event before the
     * toggled-on event that setClipboardEnabled adds.
     */
    public static void onEnableClicked(ClipboardView view) {
        AnalyticsLogger.logEvent(AnalyticsEvent.CLIPBOARD_ENABLE_BUTTON_CLICKED);
        view.setClipboardEnabled(true);
        view.updateViews();
    }

    /**
     * Pastes a clip into the input field when an item is tapped. While selection mode is on, a tap
     * only leaves selection mode and pastes nothing.
     */
    public static final void onItemClicked(ClipboardView view, ClipboardModel item, boolean isPinned) {
        if (view.selectionMode) {
            view.exitSelectionMode();
            return;
        }
        ClipboardController controller = view.presenter;
        if (controller != null) {
            // The generic usage event is logged first, followed by a media or text click event
            // chosen by isGifOrImage, and then a paste event whose source is "pinned" or "recent"
            // depending on isPinned.
            AnalyticsLogger.logItemEvent(AnalyticsEvent.CLIPBOARD_USED, null, null);
            if (item.isGifOrImage()) {
                AnalyticsLogger.logItemEvent(AnalyticsEvent.CLIPBOARD_ITEM_MEDIA_CLICKED, null, null);
            } else {
                AnalyticsLogger.logItemEvent(AnalyticsEvent.CLIPBOARD_ITEM_CLICKED, null, null);
            }

            AnalyticsLogger.logEvent(AnalyticsEvent.CLIPBOARD_PAGE_PASTE, "source", isPinned ? "pinned" : "recent");
            // The paste happens after all analytics calls, and only when a presenter exists.
            controller.pasteIntoField(item);
        }
    }

    /**
     * Toggles selection mode and returns the new state. When it is already on, the call delegates
     * to exitSelectionMode and returns false. Otherwise it marks the header views as selected,
     * dims them, records the pressed position in the matching adapter and returns true.
     */
    public static final boolean enterSelectionMode(ClipboardView view, int position, boolean isRecent) {
        ClipboardAdapter recent = view.recentAdapter;
        ClipboardAdapter pinned = view.pinnedAdapter;
        if (view.selectionMode) {
            view.exitSelectionMode();
        } else {
            view.selectionMode = true;
            MainScreenBinding binding = view.binding;
            View scrollView = binding.mainContentScroll;
            TextView titleText = binding.tvPrice;
            TextView subtitleText = binding.tvPrice2;
            // The scroll container, both header TextViews and layoutPrice3 get the selected state,
            // and exitSelectionMode clears exactly the same four views.
            scrollView.setSelected(true);
            subtitleText.setSelected(true);
            titleText.setSelected(true);
            binding.layoutPrice3.setSelected(true);
            // The header texts drop to 20 percent opacity while selecting. exitSelectionMode
            // restores them to 1.0.
            subtitleText.setAlpha(0.2F);
            titleText.setAlpha(0.2F);
            // Only one adapter holds a real position; the other gets -2, the same value
            // exitSelectionMode writes. For example, a long press at position 3 in the recent list
            // gives recent.selectedPosition 3 and pinned.selectedPosition -2.
            if (isRecent) {
                recent.selectedPosition = position;
                pinned.selectedPosition = -2;
            } else {
                recent.selectedPosition = -2;
                pinned.selectedPosition = position;
            }

            // Both adapters are refreshed, because both selectedPosition values changed and both
            // read selectionMode through isEditing.
            recent.notifyDataSetChanged();
            pinned.notifyDataSetChanged();
        }

        return view.selectionMode;
    }

    /**
     * Asks for confirmation before deleting a clip and does nothing without a presenter. The
     * dialog is built for the keyboard's ImeService and shown through that service's
     * DialogManager.
     */
    public static final void showDeleteDialog(ClipboardView view, ClipboardModel clip, boolean isRecent) {
        ClipboardController controller = view.presenter;
        if (controller != null) {
            // After a confirmed delete, DeleteItemCallback can call this to end selection mode. It
            // returns Unit to satisfy Function0.
            Function0<Unit> onDeleted = () -> { view.exitSelectionMode(); return Unit.INSTANCE; };
            ImeService service = controller.ime;
            AlertDialogRequest request = AlertDialogRequest.Factory.createForKeyboard(service);
            request.setTitle(2132082784);
            String message =
                    service.getString(2132082783, clip.isImage() ? "image" : clip.isGif() ? "gif" : "text");
            request.setMessage(message);
            // Only the positive button carries an action. DeleteItemCallback gets the list flag,
            // the controller, the clip and the completion callback, while the negative button has
            // a null listener.
            request.setPositiveButton(
                    android.R.string.yes, new DeleteItemCallback(isRecent, controller, clip, onDeleted));
            request.setNegativeButton(android.R.string.no, null);
            DialogManager dialogManager = service.dialogManager;
            // The dialog is shown with the ClipboardClipDeleteDialog type and the flag true, both
            // passed to the dialog manager unchanged.
            dialogManager.show(DialogType.ClipboardClipDeleteDialog, request, true);
        }
    }

    /**
     * Persists the enabled flag under "clipboard_enabled" and logs an on or off event to match the
     * written value. It does not redraw; both callers run updateViews afterwards.
     */
    private final void setClipboardEnabled(boolean enabled) {
        PreferenceUtils.putBoolean(SettingsStore.INSTANCE.localPrefs, "clipboard_enabled", enabled);
        AnalyticsLogger.logEvent(enabled ? AnalyticsEvent.CLIPBOARD_TOGGLED_ON : AnalyticsEvent.CLIPBOARD_TOGGLED_OFF);
    }

    /**
     * Undoes every change made by enterSelectionMode: selected flags, dimming, the flag and both
     * positions. It can also run when selection mode is already off; it then resets the same state
     * again and refreshes both adapters, which is how updateViews uses it.
     */
    public final void exitSelectionMode() {
        MainScreenBinding binding = this.binding;
        binding.mainContentScroll.setSelected(false);
        TextView subtitleText = binding.tvPrice2;
        subtitleText.setSelected(false);
        TextView titleText = binding.tvPrice;
        titleText.setSelected(false);
        binding.layoutPrice3.setSelected(false);
        subtitleText.setAlpha(1.0F);
        titleText.setAlpha(1.0F);
        selectionMode = false;
        ClipboardAdapter recent = recentAdapter;
        // -2 is written to both adapters, so neither list keeps a highlighted position.
        recent.selectedPosition = -2;
        ClipboardAdapter pinned = pinnedAdapter;
        pinned.selectedPosition = -2;
        recent.notifyDataSetChanged();
        pinned.notifyDataSetChanged();
    }

    /**
     * Redraws the whole panel from the "clipboard_enabled" preference and the controller's store.
     * When the clipboard is disabled it only switches visibility. When it is enabled it also ends
     * selection mode and reloads both adapters.
     */
    public final void updateViews() {
        MainScreenBinding binding = this.binding;
        ToggleButton clipboardToggle = binding.tvToggle;
        View titleText = binding.tvPrice;
        View subtitleText = binding.tvPrice2;
        View iconContainer = binding.btBuyFree;
        View emptyView = binding.mainLayoutBg;
        View scrollView = binding.mainContentScroll;
        SettingsStore settings = SettingsStore.INSTANCE;
        // The toggle always mirrors the stored flag, defaulting to true, before either branch
        // runs.
        clipboardToggle.setChecked(settings.localPrefs.getBoolean("clipboard_enabled", true));
        // Disabled: only layoutPrice2 is shown, and the scroll area, mainLayoutBg and btBuyFree
        // are hidden. The adapters keep whatever items they already had.
        if (!settings.localPrefs.getBoolean("clipboard_enabled", true)) {
            binding.layoutPrice2.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            iconContainer.setVisibility(View.GONE);
            return;
        }
        // Enabled: layoutPrice2 is hidden and btBuyFree shown before the lists are reloaded.
        binding.layoutPrice2.setVisibility(View.GONE);
        iconContainer.setVisibility(View.VISIBLE);
        // This reset comes before the adapters reload, so no stale selected position survives a
        // data change.
        exitSelectionMode();
        ClipboardController controller = presenter;
        // Without a presenter, or when the store returns null lists, both lists fall back to
        // Kotlin's empty list. recentClips and pinnedClips may then be the same empty instance,
        // which is fine because both are only read.
        List storedPinned = null;
        List recentClips;
        if (controller != null) {
            recentClips = controller.getStore().recentClips;
        } else {
            recentClips = null;
        }
        List pinnedClips = kotlin.collections.CollectionsKt.emptyList();
        if (recentClips == null) {
            recentClips = pinnedClips;
        }
        ClipboardController controller2 = presenter;
        if (controller2 != null) {
            storedPinned = controller2.getStore().pinnedClips;
        }
        if (storedPinned != null) {
            pinnedClips = storedPinned;
        }
        ClipboardAdapter recent = recentAdapter;
        recent.selectedPosition = -2;
        // The clips are copied into each adapter's own ArrayList after clearing it. Later changes
        // to the store's lists are therefore not seen by an adapter until updateViews runs again.
        ArrayList recentItems = recent.items;
        recentItems.clear();
        recentItems.addAll(recentClips);
        recent.notifyDataSetChanged();
        ClipboardAdapter pinned = pinnedAdapter;
        pinned.selectedPosition = -2;
        ArrayList pinnedItems = pinned.items;
        pinnedItems.clear();
        pinnedItems.addAll(pinnedClips);
        pinned.notifyDataSetChanged();
        View listB = binding.featureRecycler;
        // Each list and its header are hidden together when that list is empty. An empty recent
        // list hides featureRecycler and tvPrice2, and an empty pinned list hides feature2Recycler
        // and tvPrice.
        if (recentClips.isEmpty()) {
            listB.setVisibility(View.GONE);
            subtitleText.setVisibility(View.GONE);
        } else {
            listB.setVisibility(View.VISIBLE);
            subtitleText.setVisibility(View.VISIBLE);
        }
        View listA = binding.feature2Recycler;
        if (pinnedClips.isEmpty()) {
            listA.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        } else {
            listA.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
        }
        // Only when both lists are empty does the panel switch to mainLayoutBg instead of the
        // scroll area. If either list has clips, the scroll area is shown with just its non-empty
        // sections.
        if (recentClips.isEmpty() && pinnedClips.isEmpty()) {
            scrollView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        scrollView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }
}
