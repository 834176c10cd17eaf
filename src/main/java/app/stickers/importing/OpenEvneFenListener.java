package app.stickers.importing;

import android.content.Intent;
import android.view.View;

import com.ixtebex.stickers.types.importedstickers.ImportStickerActivity;
import com.example.android.softkeyboard.evnefen.EvneFen;

public final class OpenEvneFenListener implements View.OnClickListener {

  public final ImportStickerActivity activity;

  public OpenEvneFenListener(ImportStickerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent evneFenIntent = new Intent(activity, EvneFen.class);
    // The intent is started before finish, so the click leaves this activity for EvneFen.
    activity.startActivity(evneFenIntent);
    activity.finish();
  }
}
