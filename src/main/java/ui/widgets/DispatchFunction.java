/*
 * Maps an input to a result by kind. Kind 0 unpacks a PackedOffset into a SetupHost, kind 1 tests
 * whether a source item is not Completed, and any other kind tests whether a File's name starts
 * with "cpu".
 */
package ui.widgets;

import java.io.File;

import geometry.PackedOffset;

import sources.ObservableSource;
import sources.Completed;

import text.StringUtils;
import text.Predicates;

import functions.Transformer;

public final class DispatchFunction implements Transformer {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(Object input) {
        Object result;
        switch(this.kind) {
            case 0:
                PackedOffset offset = (PackedOffset)input;
                long packed = offset.packed;
                // The high 32 bits hold x and the low 32 bits hold y as float bits; for example,
                // packed 0x3F80000040000000 gives x = 1.0f and y = 2.0f.
                float x = Float.intBitsToFloat((int)(packed >> 32));
                float y = Float.intBitsToFloat((int)(packed & 4294967295L));
                result = new SetupHost(x, y);
                break;
            case 1:
                ObservableSource.Item item = (ObservableSource.Item)input;
                result = !(item instanceof Completed);
                break;
            default:
                File file = (File)input;
                String name = file.getName();
                name.getClass();
                result = Predicates.valueOf(StringUtils.startsWith(name, "cpu"));

        }

        return result;
    }
}
