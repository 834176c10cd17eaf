package app.installer;

import android.content.Context;

import com.ixtebex.IxteBexApplication;

/**
 * Holds the application context of the application.
 */
public final class AppContextHolder {
  public final Context context;

  public AppContextHolder(IxteBexApplication application) {
    // The application context stays valid for the whole process, not just one activity.
    context = application.getApplicationContext();
  }
}
