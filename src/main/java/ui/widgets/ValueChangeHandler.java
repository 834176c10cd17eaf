/*
 * Handles a sheet view's value change: it binds the view to the crop holder, computes a value from
 * the view's current one and compares the two. An equal result only notifies the callback. A
 * different one is stored in the holder and the sheet listener, then the callback runs, progress
 * is cleared, the reset action runs and the changed flag is set.
 */
package ui.widgets;

import core.Unit;

import functions.Transformer;

import lang.Intrinsics;
import lang.LoadFlag;

import runtime.LoadSignal;

public final class ValueChangeHandler implements Transformer {
    public final StickerCropHandler cropHandler;
    public final SheetListener sheetListener;
    public final Transformer callback;
    public final LoadFlag changed;

    public ValueChangeHandler(StickerCropHandler cropHandler, SheetListener sheetListener, Transformer callback, LoadFlag changed) {
        this.cropHandler=cropHandler;
        this.sheetListener=sheetListener;
        this.callback=callback;
        this.changed=changed;
    }

    @Override
    public Object transform(Object input) {
        SheetView view = (SheetView) input;
        ViewBinder.bind(view, cropHandler.holder);
        final LoadSignal valueState=view.valueSignal;
        Object computed = StickerCropHandler.compute(cropHandler, valueState.getValue());
        if (Intrinsics.areEqual(computed, valueState.getValue())) {
            Transformer listener=callback;
            if(listener!=null)
                listener.transform(ValueChangeHandler.this.cropHandler);
        } else {
            // Both stores are updated before the callback, so it runs after the new value is in
            // place.
            this.cropHandler.holder.currentValue.setValue(computed);
            this.sheetListener.currentValue.setValue(computed);
            Transformer listener=callback;
            if(listener!=null)
                listener.transform(cropHandler);
            view.inProgress.setValue(false);
            view.resetAction.run();
            this.changed.loaded=true;
        }
        return Unit.instance;
    }
}
