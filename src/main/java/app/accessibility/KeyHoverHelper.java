/*
 * Exposes each key of a keyboard view as a virtual accessibility node whose id is the key's index
 * in the keyboard's key list, with -1 for the host view and Integer.MAX_VALUE for no node.
 * HoverExplorer drives it through indexOfKey, sendEvent and handleAction, while the framework
 * calls createAccessibilityNodeInfo and performAction. Both paths build spoken text in
 * buildContentDescription, and actions end in the owner's tapKey or onKeyActivated. Building the
 * container node records the view's screen location, which later item nodes reuse for their screen
 * bounds.
 */
package app.accessibility;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView2;
import com.ixtebex.settings.KeyboardSettings;
import com.ixtebex.settings.SettingsStore;

import feature.FeatureFlags;

import app.guide.InputTypes;

import app.keyboard.attrs.KeyboardKey;

import suggest.Keyboard;

import java.util.List;

/**
 * Turns touch exploration ({@link HoverExplorer}) events into accessibility events.
 *
 * @param <KV> The type of {@link MainKeyboardView2}.
 */
public final class KeyHoverHelper<KV extends MainKeyboardView2> extends AccessibilityNodeProviderCompat {
    /**
     * Scratch rectangle reused by each item-node build for its screen bounds.
     */
    public final Rect boundsRect = new Rect();
    /**
     * The view's on-screen x and y, filled when the container node is built; item nodes built
     * before that are offset by 0,0.
     */
    public final int[] screenLocation = new int[2];

    public final KV keyboardView;
    public final HoverExplorer<KV> owner;

    /**
     * The virtual view ID of the item with accessibility focus, or {@link Integer#MAX_VALUE} for
     * no item.
     */
    public int accessibilityFocusId = Integer.MAX_VALUE;

    /**
     * The virtual view ID of the hovered item, or {@link Integer#MAX_VALUE} for no item.
     */
    public int hoverFocusId = Integer.MAX_VALUE;

    /**
     * Every virtual id is an index into this keyboard's keys; performAction,
     * createNodeInfoForItemAt and indexOfKey treat a null keyboard as having no keys.
     */
    public Keyboard keyboard;

    public final KeyDescriptions keyDescriptions = KeyDescriptions.instance;
    /**
     * sendEvent and buildContentDescription read this holder's services, so
     * AccessibilityHelper.initialize must have run first.
     */
    public final AccessibilityHelper accessibilityHelper = AccessibilityHelper.instance;

    /**
     * Constructs a node provider for the keys of the given keyboard view.
     */
    public KeyHoverHelper(KV keyboardView, HoverExplorer<KV> owner) {
        super();
        this.keyboardView = keyboardView;
        this.owner = owner;
        // Read once here; nothing in this class refreshes it.
        this.keyboard = keyboardView.getKeyboard();
    }

    @Override
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        // Integer.MAX_VALUE is the no-node id and yields null; -1 is the host view; any other id
        // is treated as a key index.
        switch (virtualViewId) {
            case Integer.MAX_VALUE:
                return null;

            case -1:
                return createNodeInfoForContainer();

            default:
                return createNodeInfoForItemAt(virtualViewId);
        }
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Ids outside 0..keys.size()-1, or a null keyboard, return false without sending any
        // event.
        final Keyboard keyboard = this.keyboard;
        KeyboardKey key = null;
        if (keyboard != null) {
            final List<KeyboardKey> keys = keyboard.keys;
            if (virtualViewId >= 0 && virtualViewId < keys.size()) {
                key = keys.get(virtualViewId);
            }
        }
        if (key == null) {
            return false;
        }

        return handleAction(action, key);
    }

    /**
     * @param key The key to build the description.
     * @return the content description for a key with a given position.
     */
    public String buildContentDescription(KeyboardKey key) {
        // The description starts from the key's label and is replaced according to the key code.
        // The branches are tested in order, so a code takes only the first branch that lists it. A
        // word-separator key may then be wrapped with hints naming the two hint keys.
        final EditorInfo editorInfo = this.keyboard.id.editorInfo;
        final AccessibilityHelper accessibilityHelper = this.accessibilityHelper;
        // Computed once, then used both by the character branch and by the final separator
        // wording.
        final boolean showSuggestions = accessibilityHelper.shouldShowSuggestions(editorInfo);
        final KeyboardSettings settings = SettingsStore.INSTANCE.keyboardSettings;
        final Context context = keyboardView.getContext();
        final Keyboard keyboard = this.keyboard;
        final int code = key.code;
        String description = key.label;
        if (code == -16) {
            // The spoken name for code -16 depends on the global feature flag.
            if (FeatureFlags.isEnabled()) {
                description = context.getString(2132083338);
            } else {
                description = context.getString(2132083348);
            }
        } else if (code == -31 || code == -13) {
            description = context.getString(2132083359);
        } else if (code == -30 || code == -33 || code == -32) {
            // These codes choose between two names depending on whether the current keyboard is an
            // alphabet layout.
            if (keyboard.id.isAlphabetKeyboard()) {
                description = context.getString(2132083358);
            } else {
                description = context.getString(2132083357);
            }
        } else if (code == -1) {
            final int elementId = keyboard.id.elementId;
            // Element ids 5 and 6 get their own names; every other element id uses the default
            // name for this code.
            description = context.getString(
                    elementId == 5 ? 2132083354 : elementId == 6 ? 2132083355 : 2132083331);
        } else if (code == 10) {
            final int imeAction = InputTypes.getImeAction(keyboard.id.editorInfo);
            // A non-empty label is spoken as-is after trimming. Only an empty label falls back to
            // a name chosen by the IME action: for example, action 3 picks the case 3 resource,
            // and any action outside 2..7 uses the default.
            if (!TextUtils.isEmpty(description)) {
                description = description.trim();
            } else {
                int resId;
                switch (imeAction) {
                    case 2:
                        resId = 2132083043;
                        break;
                    case 3:
                        resId = 2132083350;
                        break;
                    case 4:
                        resId = 2132083046;
                        break;
                    case 5:
                        resId = 2132083044;
                        break;
                    case 6:
                        resId = 2132083042;
                        break;
                    case 7:
                        resId = 2132083045;
                        break;
                    default:
                        resId = 2132083349;
                        break;
                }
                description = context.getString(resId);
            }
        } else if (code == -4) {
            description = key.getOutputText();
        } else if (code == -15) {
            // Code -15 has no description, so its node and events carry null.
            description = null;
        } else {
            final boolean isCharacter = Character.isDefined(code) && !Character.isISOControl(code);
            // When shouldShowSuggestions is true, every printable character key gets the same
            // fixed string instead of its own name.
            if (showSuggestions && isCharacter) {
                description = context.getString(2132083336);
            } else {
                // Keeps the key's label when KeyDescriptions has no name, and uses a generic
                // string only when that label is empty too.
                final String keyDescription = keyDescriptions.getKeyDescription(context, code);
                if (keyDescription != null) {
                    description = keyDescription;
                } else if (TextUtils.isEmpty(description)) {
                    description = context.getString(2132083360);
                }
            }
        }

        final int keyCode = key.code;
        // Hint wrapping applies only when the code is a word separator for the current settings
        // and touchExplorationKey is non-empty and differs from suggestionsKey. With suggestions
        // shown, the template takes just the description; otherwise it also takes both key names.
        if (settings.editorInfo.isWordSeparator(keyCode)
                && !TextUtils.isEmpty(accessibilityHelper.touchExplorationKey)
                && !TextUtils.equals(
                        accessibilityHelper.touchExplorationKey, accessibilityHelper.suggestionsKey)) {
            // These strings are formatted with the helper's application context rather than the
            // view's context.
            final Context appContext = accessibilityHelper.context;
            if (showSuggestions) {
                return appContext.getString(2132083327, description);
            }
            return appContext.getString(
                    2132083326,
                    description,
                    accessibilityHelper.suggestionsKey,
                    accessibilityHelper.touchExplorationKey);
        }
        return description;
    }

    /**
     * Builds the host node and adds each key except item groups as a virtual child. The child id
     * is the key's list index, so child ids can skip numbers.
     */
    private AccessibilityNodeInfoCompat createNodeInfoForContainer() {
        // Obtain and initialize an AccessibilityNodeInfo with information about the host view.
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(keyboardView);
        AccessibilityNodeInfoCompat result = AccessibilityNodeInfoCompat.wrap(node);
        keyboardView.onInitializeAccessibilityNodeInfo(node);

        // Refreshes screenLocation, which createNodeInfoForItemAt adds to key bounds.
        keyboardView.getLocationOnScreen(screenLocation);

        final List<KeyboardKey> keys = keyboard.keys;
        final int keyCount = keys.size();
        for (int i = 0; i < keyCount; i++) {
            KeyboardKey key = keys.get(i);
            if (key instanceof KeyboardKey.ItemGroup) {
                continue;
            }
            node.addChild(keyboardView, i);
        }

        result.addAction(AccessibilityNodeInfo.ACTION_FOCUS);
        return result;
    }

    private AccessibilityNodeInfoCompat createNodeInfoForItemAt(int index) {
        final Keyboard keyboard = this.keyboard;
        KeyboardKey key = null;
        if (keyboard != null) {
            final List<KeyboardKey> keys = keyboard.keys;
            // An invalid or stale id is logged and returns null instead of throwing.
            if (index >= 0 && index < keys.size()) {
                key = keys.get(index);
            }
        }
        if (key == null) {
            Object[] args = {index};
            timber.log.Timber.d("Invalid virtual view ID: %s", args);
            return null;
        }

        final String description = buildContentDescription(key);
        final Rect bounds = key.bounds;
        // Key bounds are relative to the view, and offsetting a copy by the screen location gives
        // screen bounds. For example, bounds (10,20,60,80) with the view at (0,1500) become
        // (10,1520,60,1580).
        final Rect bounds2 = this.boundsRect;
        bounds2.set(bounds);
        bounds2.offset(screenLocation[0], screenLocation[1]);

        // Obtain and initialize an AccessibilityNodeInfo with
        // information about the virtual key.
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfoCompat result = AccessibilityNodeInfoCompat.wrap(node);

        node.setPackageName(keyboardView.getContext().getPackageName());
        // The class name is the key object's own runtime class.
        result.setClassName(key.getClass().getName());

        node.setContentDescription(description);
        node.setBoundsInParent(bounds);
        node.setBoundsInScreen(bounds2);

        // The parent virtual id is -1, the same id createAccessibilityNodeInfo uses for the host
        // node.
        result.mParentVirtualDescendantId = -1;
        node.setParent(keyboardView);
        result.setSource(keyboardView, index);
        // The source is set on both the compat wrapper and the wrapped node, with the same view
        // and index.
        node.setSource(keyboardView, index);

        node.setEnabled(key.enabled);
        node.setVisibleToUser(true);

        // The key under hover focus offers no click or long click; only other keys offer them.
        if (index != hoverFocusId) {
            result.addAction(AccessibilityNodeInfo.ACTION_CLICK);
            if (key.isLongPressable()) {
                result.addAction(AccessibilityNodeInfo.ACTION_LONG_CLICK);
            }
        }

        // The focused key offers clearing focus, and every other key offers taking focus.
        if (accessibilityFocusId == index) {
            result.addAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS);
        } else {
            result.addAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS);
        }

        return result;
    }

    /**
     * Linear identity search. Returns -1 when the keyboard is null or this exact key object is not
     * in its list, even if an equal key is.
     */
    public int indexOfKey(KeyboardKey key) {
        final Keyboard keyboard = this.keyboard;
        if (keyboard == null) {
            return -1;
        }
        final List<KeyboardKey> keys = keyboard.keys;
        final int keyCount = keys.size();
        for (int i = 0; i < keyCount; i++) {
            if (keys.get(i) == key) {
                return i;
            }
        }
        return -1;
    }

    public boolean handleAction(int action, KeyboardKey key) {
        switch (action) {
            case AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS:
                // Stores -1 when the key is not in the list, which matches no item id.
                accessibilityFocusId = indexOfKey(key);

                sendEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED, key);
                return true;
            case AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
                accessibilityFocusId = Integer.MAX_VALUE;
                sendEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED, key);
                return true;
            case AccessibilityNodeInfo.ACTION_LONG_CLICK:
                sendEvent(AccessibilityEvent.TYPE_VIEW_LONG_CLICKED, key);
                // Long click goes to the owner's onKeyActivated, which does nothing in the base
                // explorer.
                owner.onKeyActivated(key);
                return true;
            case AccessibilityNodeInfo.ACTION_CLICK:
                sendEvent(AccessibilityEvent.TYPE_VIEW_CLICKED, key);
                // Click is replayed through the owner as a synthetic down and up at the key's
                // centre.
                owner.tapKey(key);
                return true;
            default:
                return false;
        }
    }

    public void sendEvent(int eventType, KeyboardKey key) {
        // A key missing from the list gets source id -1, which is the host view.
        int virtualViewId = indexOfKey(key);
        String description = buildContentDescription(key);
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(keyboardView.getContext().getPackageName());
        event.setClassName(key.getClass().getName());
        event.setContentDescription(description);
        event.setEnabled(true);
        event.setSource(keyboardView, virtualViewId);
        // The event is dropped when accessibility is off; otherwise it goes through the system
        // manager, not through the view's parent.
        if (accessibilityHelper.accessibilityManager.isEnabled()) {
            accessibilityHelper.accessibilityManager.sendAccessibilityEvent(event);
        }
    }
}
