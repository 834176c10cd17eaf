/*
 * Checks a File in invoke: it matches only a regular file whose name has blank text after its last
 * dot or no dot at all, so "notes", "notes." and "notes. " pass, while "notes.txt" and directories
 * fail.
 */
package handwriting;

import kotlin.jvm.functions.Function1;

import java.io.File;

import kotlin.text.StringsKt;

/**
 * Accepts only regular files without an extension. Directories never match.
 */
public final class ExtensionFilter implements Function1 {
  @Override
  public final Object invoke(Object o) {
    File file = (File) o;
    file.getClass();
    if (file.isFile()) {
      String fileName = file.getName();
      fileName.getClass();
      int dotIndex = fileName.lastIndexOf(".");
      String extension = dotIndex == -1 ? "" : fileName.substring(dotIndex + 1, fileName.length());
      if (StringsKt.isBlank(extension)) {
        return true;
      }
    }
    return false;
  }
}
