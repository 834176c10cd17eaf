/*
 * Routes three unrelated callbacks through one stored target, each casting it to the type it
 * needs. create builds one EnumFlag per format of a track group; onResult copies a picked image
 * Uri into a cache file and starts LorvaTixCropActivity on it; onAttached wires a freshly inflated
 * SolnoNorPageView to a tooltip controller.
 */
package trackselection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.solnonor.SolnoNorPageView;
import com.ixtebex.themes.custom.LorvaTixCropActivity;

import collect.FrozenCollection;
import collect.FrozenList;

import media.FormatGroup;

import java.io.File;

import bindings.PageBinding;

import app.settings.ViewActionHandler;

import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;

import app.stickers.custom.StickerFileUtils;

import app.themes.picker.ThemesFragment;

import activityresult.ActivityResultListener;

import solnonor.SolnoNorPageClickListener;
import solnonor.SolnoNorTooltipController;
import solnonor.TooltipShowAction;

/**
 * One adapter serving three callbacks. The target must be Settings for create, ThemesFragment for
 * onResult and SolnoNorTooltipController for onAttached, or the cast fails.
 */
public final class CallbackAdapter
    implements RemoteFlag.Candidate.Factory, ActivityResultListener, InflateListener {

  public final Object target;

  public CallbackAdapter(Object target) {
    this.target = target;
  }

  @Override
  public FrozenList create(int record, FormatGroup entry, int[] glob) {
    RemoteFlag.Settings kind = (RemoteFlag.Settings) this.target;
    FrozenCollection.EmptyMarker entries = FrozenCollection.EMPTY_MARKER;
    FrozenCollection.Builder builder = new FrozenCollection.Builder();

    // glob supplies one value per format, so it must be at least entry.length long.
    for (int i = 0; i < entry.length; ++i) {
      builder.add(new RemoteFlag.EnumFlag(record, entry, i, kind, glob[i]));
    }

    return builder.build();
  }

  @Override
  public void onResult(Object result) {
    ThemesFragment fragment = (ThemesFragment) this.target;
    Uri uri = (Uri) result;

    // A null result skips the copy and the crop screen entirely.
    if (uri == null) return;

    Context context = fragment.requireContext();
    // Every pick copies into the same fixed file name in the cache directory.
    File cacheFile = new File(context.getCacheDir(), "theme_add_new_cache");

    ContentResolver contentResolver = context.getContentResolver();

    // A null return from the copy is treated as failure: a short toast (duration 0 is
    // Toast.LENGTH_SHORT) is shown and no crop screen starts.
    if (StickerFileUtils.copyUriToFile(uri, cacheFile, contentResolver) == null) {
      Toast.makeText(context, 2132082828, 0).show();
      return;
    }

    Intent intent = new Intent(fragment.requireContext(), LorvaTixCropActivity.class);
    // The crop activity receives the copied file as a file-scheme Uri string, not the original
    // content Uri.
    intent.putExtra("extra_file_path", Uri.fromFile(cacheFile).toString());
    // Request code 2 is how the fragment's result handling can recognise the crop screen's reply.
    fragment.startActivityForResult(intent, 2);
  }

  @Override
  public void onAttached(View view) {
    // The view passed in must be a SolnoNorPageView, or the cast below fails.
    SolnoNorTooltipController controller = (SolnoNorTooltipController) this.target;
    SolnoNorPageView pageView = (SolnoNorPageView) view;
    TooltipShowAction showAction = new TooltipShowAction(controller);

    pageView.pageController = new ViewActionHandler(1, controller);

    PageBinding binding = pageView.binding;
    AppCompatImageView btnClose = (AppCompatImageView) binding.closeButton;
    // The close button's click goes through SolnoNorPageClickListener to a TooltipShowAction that
    // wraps the same controller.
    ViewListenerBinder.setOptionalClickListener(btnClose, new SolnoNorPageClickListener(showAction));

    RecyclerView recyclerView = (RecyclerView) binding.list;

    // A LinearLayoutManager built with only a context lays items out vertically.
    LinearLayoutManager layoutManager = new LinearLayoutManager(pageView.getContext());

    recyclerView.setLayoutManager(layoutManager);
    // The list shows the page view's own delegate adapter.
    recyclerView.setAdapter(pageView.delegate);
  }
}
