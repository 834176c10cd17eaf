/*
 * A Transformer whose behaviour is fixed by the constructor used. The no-argument form maps a File
 * to whether it is a regular file. The SettingChangeEvent form ignores its argument and throws
 * NotImplementedError on every call.
 */
package app.files;

import app.deeplink.SettingChangeEvent;
import app.functions.Transformer;
import app.lang.NotImplementedError;

import java.io.File;

public final class FileIsFileFilter
  implements Transformer
{
  public final int kind;
  
  public FileIsFileFilter()
  {
    this.kind = 0;
  }
  
  public FileIsFileFilter(SettingChangeEvent paramSettingChangeEvent)
  {
    this.kind = 1;
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    switch (this.kind)
    {
    case 0: 
      return Boolean.valueOf(((File)paramObject).isFile());
    default: 
      throw new NotImplementedError(0);
    }
  }
}
