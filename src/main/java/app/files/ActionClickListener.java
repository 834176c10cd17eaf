/*
 * Handles a view click by running one of three actions chosen by kind. Each action casts target
 * and extra to the types it needs. Kind 0 shares the user history dictionary from
 * UserDictViewerActivity, kind 1 calls a function with a settings switch view, and any other kind
 * selects a GIF category tab. The casts only succeed when the constructor was given the objects
 * that match the kind; a mismatch fails with ClassCastException when the view is clicked.
 */
package app.files;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.dictionary.jobs.CloseDictionaryTask;
import app.dictionary.jobs.DictionaryHolder;
import app.dictionary.session.DictionarySession;
import app.search.tabs.TabKey;

import app.media.page.MediaSearchPanel;

import com.ixtebex.gifs.ui.GifsScreen;
import com.ixtebex.vellabex.testing.UserDictViewerActivity;
import com.ixtebex.settings.ui.SettingsSwitchItemView;

import gifs.GifPickerView;
import gifs.tabs.GifTabAdapter;

public final class ActionClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object extra;

  public ActionClickListener(Object target, int i, Object extra) {
    this.kind = i;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        {
          UserDictViewerActivity activity = (UserDictViewerActivity) target;
          DictionarySession session = (DictionarySession) extra;
          Dialog progressDialog = activity.progressDialog;
          // A dialog that is still showing means an earlier dictionary job is running, so a repeat
          // click does nothing and no second job starts.
          if (progressDialog == null || !progressDialog.isShowing()) {
            ProgressDialog progressDialog2 = new ProgressDialog(activity);
            progressDialog2.setMessage("Preparing to share dictionary...");
            progressDialog2.setCancelable(false);
            // The dialog is stored on the activity so that the task posted when the job finishes
            // can find it and dismiss it. setCancelable(false) stops the user from closing it
            // before then.
            activity.progressDialog = progressDialog2;
            progressDialog2.show();
            DictionaryHolder userHistoryDict2 = session.getUserHistoryDictionary();
            if (userHistoryDict2 != null) {
              QuickWebCallbacks callbacks = new QuickWebCallbacks(activity);
              userHistoryDict2.prepareForRead();
              // QuickWebCallbacks.onDone posts ShareDictionaryTask kind 0, which shares the
              // dictionary file or zips it. prepareForRead is called before the task is queued.
              userHistoryDict2.runAsync(new CloseDictionaryTask(userHistoryDict2, callbacks));
            } else {
              // With no history dictionary there is no job to dismiss the dialog later, so it is
              // closed at once.
              progressDialog2.dismiss();
            }
          }
          return;
        }

      case 1:
        kotlin.jvm.functions.Function1 transformer = (kotlin.jvm.functions.Function1) this.target;
        SettingsSwitchItemView settingsSwitchItemView = (SettingsSwitchItemView) this.extra;
        int defaultValue = SettingsSwitchItemView.DEFAULT_VALUE;
        // Calls the function with the switch view as its argument and drops the result.
        transformer.invoke(settingsSwitchItemView);
        return;

      default:
        {
          GifTabAdapter gifTabAdapter = (GifTabAdapter) this.target;
          GifTabAdapter.TabViewHolder tabViewHolder = (GifTabAdapter.TabViewHolder) this.extra;
          GifTabAdapter gifTabAdapter2 = gifTabAdapter;
          // -1 means the holder has no adapter position, and the click is then ignored.
          int lastClickedIndex_One = tabViewHolder.getBindingAdapterPosition();
          if (lastClickedIndex_One != -1) {
            // The old index is kept so that both the previous row and the new row can be redrawn.
            int previousSelectedIndex = gifTabAdapter.selectedIndex;
            gifTabAdapter2.selectedIndex = lastClickedIndex_One;
            GifsScreen gifsScreen = gifTabAdapter2.screen;
            if (gifsScreen != null) {
              TabKey tab = gifTabAdapter2.items.get(lastClickedIndex_One);
              ((MediaSearchPanel) gifsScreen.presenter).dismissSearch();
              String category = tab.query;
              Bundle bundle = new Bundle();
              // The logged position is 1-based: a click on index 2 logs position 3.
              bundle.putInt("position", (lastClickedIndex_One + 1));
              bundle.putString("item_category", category);
              AnalyticsLogger.logEventWithParams(AnalyticsEvent.GIF_CATEGORY_SELECTED, bundle);
              // Smooth-scrolls the pager to the page at the same index. The page view is then
              // found by a tag equal to that index, and its list is scrolled back to the top.
              gifsScreen.binding.pager.setCurrentItem(lastClickedIndex_One, true);
              View tabView = gifsScreen.binding.pager.findViewWithTag(lastClickedIndex_One);
              if (tabView instanceof GifPickerView) {
                ((GifPickerView) tabView).binding.recyclerList.scrollToPosition(0);
              }
            }
            // Both rows are rebound against the new selectedIndex. Clicking the tab that is
            // already selected notifies the same row twice.
            gifTabAdapter2.notifyItemChanged(previousSelectedIndex);
            gifTabAdapter2.notifyItemChanged(gifTabAdapter2.selectedIndex);
          }
        }
    }
  }
}
