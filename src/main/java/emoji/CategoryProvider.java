/*
 * Lets a component report which emoji category it shows.
 */
package emoji;

import emoji2.EmojiCategory;

public interface CategoryProvider {
    EmojiCategory getCategory();
}
