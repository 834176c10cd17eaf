/*
 * Inflates google_search_card and groups its views into three holders, SuggestionsCard, ChipList
 * and SearchBar, each with its own sub-root and children. Each child is looked up inside its
 * group's container, so ids are resolved per group. The constructor is private, so inflate is the
 * way to obtain a binding, and the final fields keep the views found at inflation.
 */
package v8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.R;
import com.ixtebex.google_search.views.ChipItem;
import com.ixtebex.google_search.views.SearchEditText;

/**
 * The views of google_search_card: the suggestions list, the chip row (Search, Images,
 * Translate) and the search bar (back button, field, clear button). The root starts hidden.
 */
public final class GoogleSearchCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final SuggestionsCard searchSuggestionsCardView;
    public final ChipList chipList;
    public final SearchBar googleSearchBar;

    private GoogleSearchCardBinding(LinearLayout root, SuggestionsCard searchSuggestionsCardView, ChipList chipList,
            SearchBar googleSearchBar) {
        this.root = root;
        this.searchSuggestionsCardView = searchSuggestionsCardView;
        this.chipList = chipList;
        this.googleSearchBar = googleSearchBar;
    }

    public static GoogleSearchCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent but not attached, so the returned view is the
        // card root and gets layout params suited to that parent; adding it by hand afterwards
        // gives the same result as attaching during inflation.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.google_search_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If any of the three group ids is absent, the later findViewById on a null container
        // throws NullPointerException; a missed child lookup just stores null.
        LinearLayout card = root.findViewById(R.id.search_suggestions_card);
        LinearLayout chips = root.findViewById(R.id.search_chip_list);
        LinearLayout bar = root.findViewById(R.id.google_search_bar);
        // Each generic findViewById result is cast to its constructor parameter's type, so a view
        // of another type fails here with ClassCastException.
        return new GoogleSearchCardBinding(root,
                new SuggestionsCard(card, card.findViewById(R.id.search_suggestions_list)),
                new ChipList(chips, chips.findViewById(R.id.search_chip), chips.findViewById(R.id.images_chip),
                        chips.findViewById(R.id.translate_chip)),
                new SearchBar(bar, bar.findViewById(R.id.search_back_button), bar.findViewById(R.id.search_field),
                        bar.findViewById(R.id.search_clear_text)));
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The card of suggested queries. */
    public static final class SuggestionsCard {
        public final LinearLayout root;
        public final RecyclerView recyclerView;

        public SuggestionsCard(LinearLayout root, RecyclerView recyclerView) {
            this.root = root;
            this.recyclerView = recyclerView;
        }
    }

    /** The row of chips. */
    public static final class ChipList {
        public final LinearLayout root;
        public final ChipItem searchChip;
        public final ChipItem imagesChip;
        public final ChipItem translateChip;

        public ChipList(LinearLayout root, ChipItem searchChip, ChipItem imagesChip, ChipItem translateChip) {
            this.root = root;
            this.searchChip = searchChip;
            this.imagesChip = imagesChip;
            this.translateChip = translateChip;
        }
    }

    /** The search bar. */
    public static final class SearchBar {
        public final LinearLayout root;
        public final ImageView ivBackButton;
        public final SearchEditText etSearch;
        public final ImageView ivClearText;

        public SearchBar(LinearLayout root, ImageView ivBackButton, SearchEditText etSearch, ImageView ivClearText) {
            this.root = root;
            this.ivBackButton = ivBackButton;
            this.etSearch = etSearch;
            this.ivClearText = ivClearText;
        }
    }
}
