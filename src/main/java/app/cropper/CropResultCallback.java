/*
 * Deferred actions run through Function0.invoke, with kind choosing which one. Kind 0 hides the
 * crop screen and delivers the model held in an ObjectRef to onResult, kind 1 applies a theme, and
 * any other kind selects a top-view menu icon. Each branch returns Unit.INSTANCE, as a Kotlin
 * function with no result must.
 */
package app.cropper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;
import app.themes.picker.ThemesFragment;
import app.ui.compose.IconState;

import com.ixtebex.themes.Theme;
import com.ixtebex.topview.TopViewController;

public final class CropResultCallback
  implements Function0
{
  public final int kind;
  public final Object receiver;
  public final Object argument;
  
  public CropResultCallback(Object paramObject1, int paramInt, Object paramObject2)
  {
    this.kind = paramInt;
    this.receiver = paramObject1;
    this.argument = paramObject2;
  }
  
  @Override
  public final Object invoke()
  {
    switch (this.kind)
    {
    case 0: 
    {
      CropScreenDeps localCropScreenDeps = (CropScreenDeps)this.receiver;
      // The ObjectRef is read at invoke time, so a model written into it after construction is the
      // one delivered.
      ObjectRef localObjectRef = (ObjectRef)this.argument;
      localCropScreenDeps.views.root.setVisibility(8);
      localCropScreenDeps.onResult.invoke(localObjectRef.element);
      return Unit.INSTANCE;
    }
    case 1: 
      ((ThemesFragment)this.receiver).applyTheme((Theme)this.argument);
      return Unit.INSTANCE;
    default: 
      ((TopViewController)this.receiver).onMenuItemSelected(((IconState.NormalIconState)this.argument).icon);
      return Unit.INSTANCE;
    }
  }
}
