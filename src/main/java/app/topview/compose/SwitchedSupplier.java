/*
 * A zero-argument supplier whose result depends on $r8$classId: 0 returns the default feature
 * icons of a TopViewState, and any other value builds a SQLiteOpenHelper from the fields of a
 * t8.d_2 value. The name in y is used as given unless y is non-null and E is set. In that case the
 * database file goes into the app's no-backup files directory under its absolute path. Write-ahead
 * logging follows H in both cases.
 */
package app.topview.compose;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import app.ui.compose.IconState;

import com.ixtebex.topview.TopViewState;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class SwitchedSupplier implements Function0 {
  public final int $r8$classId;
  public final Object value;

  public SwitchedSupplier(int classId, Object obj) {
    this.$r8$classId = classId;
    this.value = obj;
  }

  @Override
  public final Object invoke() {
    switch ($r8$classId) {
      case 0:
        return ((TopViewState) value).featureIcons(IconState.NormalIconState.DEFAULT, true);
      default:
        t8.d_2 openHelper = (t8.d_2) value;
        String name = openHelper.y;
        if (name == null || !openHelper.E) {
          SQLiteOpenHelper helper = new t8.d_2.b(
              openHelper.x,
              openHelper.y,
              new t8.d_2.a_2(),
              openHelper.D,
              openHelper.F);
          helper.setWriteAheadLoggingEnabled(openHelper.H);
          return helper;
        }
        Context context = openHelper.x;
        // requireNonNull throws NullPointerException if the no-backup directory comes back null.
        File file = new File(Objects.requireNonNull(context.getNoBackupFilesDir()), name);
        SQLiteOpenHelper noBackupHelper = new t8.d_2.b(
            openHelper.x,
            file.getAbsolutePath(),
            new t8.d_2.a_2(),
            openHelper.D,
            openHelper.F);
        noBackupHelper.setWriteAheadLoggingEnabled(openHelper.H);
        return noBackupHelper;
    }
  }
}
