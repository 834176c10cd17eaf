/*
 * Connects the keyboard's media search bar to whichever search view is active. The constructor
 * registers a binder on the lazily inflated view, and that binder fills binding once the layout
 * exists. After that, each text edit shows or hides the erase icon and forwards the trimmed text
 * to activeSearch. release detaches the listeners, hides the panel, returns the keyboard to normal
 * typing, and resets and clears the active search.
 */
package app.mediasearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.core.ImeService;
import app.dialog2.DialogType;
import app.ui.binding.CardListBinding;

import kotlin.text.StringsKt;

import com.ixtebex.common.ui.inflate.LazyView;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSearchController {

   /**
    * Null when no search is open; typed queries are then dropped.
    */
   public BaseMediaSearchView<?> activeSearch;

   public final ImeService host;

   public final LazyView lazyView;

   public final TextWatcher textWatcher;

   public CardListBinding binding;

   public MediaSearchController(ImeService host, LazyView lazyView) {
      this.host = host;
      this.lazyView = lazyView;
      // The binding is not created here; MediaSearchViewBinder.onAttached assigns it when the lazy
      // view inflates.
      lazyView.setInflateListener(View.class, new MediaSearchViewBinder(this));
      this.textWatcher = new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            MediaSearchController.dispatchQuery(MediaSearchController.this);
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            CardListBinding cardListBinding = MediaSearchController.this.binding;
            if (cardListBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
               throw null;
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so the erase icon appears only while the
            // field holds text.
            cardListBinding.emptySection.imgErase.setVisibility(s.length() > 0 ? 0 : 8);
         }
      };
   }

   public static void dispatchQuery(MediaSearchController controller) {
      CardListBinding cardListBinding = controller.binding;
      String query = null;
      Editable text;
      String rawText;
      // Any missing link (no binding, no Editable) leaves rawText null, and it later becomes the
      // empty string.
      if (cardListBinding == null || (text = cardListBinding.emptySection.editText.getText()) == null || (rawText = text.toString()) == null) {
         rawText = null;
      }

      if (rawText != null) {
         // Surrounding whitespace is removed, so "  cats " is sent as "cats" and a field holding
         // only spaces sends "".
         query = StringsKt.trim(rawText).toString();
      }

      if (query == null) {
         query = "";
      }

      BaseMediaSearchView<?> search = controller.activeSearch;
      if (search != null) {
         search.onQueryChanged(query);
      }
   }

   public final void release() {
      CardListBinding cardListBinding = this.binding;
      // Listeners are detached only if the view was ever inflated; the rest of release runs either
      // way.
      if (cardListBinding != null) {
         cardListBinding.emptySection.editText.removeTextChangedListener(this.textWatcher);
         CardListBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
            throw null;
         }

         currentBinding.emptySection.editText.setOnEditorActionListener(null);
      }

      this.lazyView.setVisibility(8);
      ImeService imeService = this.host;
      imeService.dialogManager.show(DialogType.EmojiSkinToneDialog);
      imeService.resetState();
      // Typing goes to the app's field again, with that field's settings and keys.
      imeService.inputLogic.startInput(imeService.getCurrentInputEditorInfo(), true);
      imeService.loadSettings();
      imeService.applyDefaultLayout();
      imeService.dismissTopView();
      BaseMediaSearchView<?> search = this.activeSearch;
      if (search != null) {
         // The active search is reset after the keyboard is restored, then dropped so later text
         // events reach nothing.
         search.reset();
      }

      this.activeSearch = null;
   }
}
