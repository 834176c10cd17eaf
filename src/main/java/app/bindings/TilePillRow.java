/*
 * Holds one pill with its selection flag and optional style, the row model that the pill adapter
 * binds and diffs. Equality covers all three fields, and the hash agrees with it.
 */
package app.bindings;

import com.ixtebex.vellabex.TilePillModel;
import com.ixtebex.vellabex.TilePillStyle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter data class for a single pill.
 */
public final class TilePillRow {

    /**
     * the pill
     */
    public final TilePillModel pill;

    /**
     * whether the pill is selected
     */
    public final boolean isSelected;

    /**
     * custom styling
     */
    public final TilePillStyle pillStyle;

    /**
     * @param tilePillModel the pill
     * @param isSelected    whether the pill is selected
     * @param tilePillStyle custom styling
     */
    public TilePillRow(TilePillModel tilePillModel, boolean isSelected, TilePillStyle tilePillStyle) {

        this.pill = tilePillModel;
        this.isSelected = isSelected;
        this.pillStyle = tilePillStyle;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other)
            return true;
        
        if (!(other instanceof TilePillRow))
            return false;
        
        TilePillRow tilePillRow = (TilePillRow) other;
        // Pill equality is delegated to the model's own equals.
        if (!Intrinsics.areEqual(this.pill, tilePillRow.pill))
            return false;
        
        // The same pill selected and unselected are different rows, which makes the adapter rebind
        // on a selection change.
        if (this.isSelected != tilePillRow.isSelected)
            return false;
        
        if (!Intrinsics.areEqual(this.pillStyle, tilePillRow.pillStyle))
            return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        
        // Calls hashCode on pill directly, so pill must be non-null; pillStyle may be null.
        int pillHash = 31 * this.pill.hashCode();
        // 1231 and 1237 are what Boolean.hashCode returns for true and false.
        int selectedHash = this.isSelected ? 1231 : 1237;
        // The result is 31 * (31 * pillHash + flagHash) + styleHash; with a null style the last
        // term is 0, so an unselected pill with no style hashes to 961 * pill.hashCode() + 38347.
        int combined = 31 * (pillHash + selectedHash);
        TilePillStyle tilePillStyle = this.pillStyle;
        return combined + (tilePillStyle == null ? 0 : tilePillStyle.hashCode());
    }

    @Override
    public String toString() {
        
        TilePillModel tilePillModel = this.pill;
        boolean selected = this.isSelected;
        TilePillStyle tilePillStyle = this.pillStyle;
        return "TilePillRow(pill=" + tilePillModel + ", isSelected=" + selected + ", pillStyle=" + tilePillStyle + ")";
    }
}
