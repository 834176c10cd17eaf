/*
 * Restart block for the feature button bar; invoke calls FeatureButtonBar again with the captured
 * item list, controller and modifier.
 */
package keyboard.featurebutton;

import com.ixtebex.topview.TopViewController;

import composition.Composer;

import core.Unit;

import functions.Function2;

import immutable.ItemList;

import language.layout.SegmentHelper;

import modifiers.Modifier;

/**
 * Restart block that recomposes the feature button bar.
 */
public final class TopViewComposable implements Function2 {
	public final ItemList host;
	public final TopViewController topViewController;
	public final Modifier modifier;
    public final int changed;

    public TopViewComposable(ItemList host, TopViewController topViewController, Modifier modifier, int changed) {
		this.host = host;
		this.topViewController = topViewController;
		this.modifier = modifier; 
        this.changed = changed; 
    }

    @Override
    public Object invoke(Object composer, Object changedObj) {
        Composer composerObj = (Composer) composer;
        ((Integer) changedObj).intValue();
        // The stored caller flags are passed on with bit 0 set by changed | 1 before
        // SegmentHelper.spreadBits; for example, stored flags 6 become 7.
        int i = SegmentHelper.spreadBits(this.changed | 1);
        FeatureButtonBarKt.FeatureButtonBar(host, topViewController, modifier, composerObj, i);
        return Unit.INSTANCE;
    }
}
