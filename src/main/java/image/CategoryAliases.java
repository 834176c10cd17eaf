package image;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Sticker ids the app renamed (old id to new id) and the ids of the sticker categories bundled with
 * the app. This build bundles no sticker categories and has renamed no sticker, so both are empty:
 * every network sticker keeps its id and needs its category source.
 */
public final class CategoryAliases {
    public static final Map<String, String> aliases = Collections.emptyMap();
    public static final Set<String> knownCategoryIds = Collections.emptySet();

    private CategoryAliases() {
    }
}
