package com.ixtebex.topview.unifiedmenu;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Whether the unified feature menu is expanded, held in a Compose state so the feature rows that
 * read it recompose when it changes.
 */
public final class UnifiedMenuState {
    public final MutableState expanded;

    public UnifiedMenuState(boolean expanded) {
        this.expanded = SnapshotStateKt.mutableStateOf(expanded, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static UnifiedMenuState create(boolean expanded) {
        return new UnifiedMenuState(expanded);
    }

    public static final class UnifiedMenuStateFactory {
        public static UnifiedMenuState create(boolean expanded) {
            return new UnifiedMenuState(expanded);
        }
    }
}
