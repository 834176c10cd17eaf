/*
 * Holds a clipboard entry with the items extracted from it, and precomputes three filtered views.
 * The constructor builds items with the original clip first and clipItems after it. It then scans
 * items three times: previewItems keeps entries that are valid content or look like a phone number
 * or decimal, copyItems leaves out the phone test, and openItems leaves out the decimal test.
 * equals, hashCode and toString use only originalClip, clipItems and expired, because the lists
 * are all derived from the first two.
 */
package app.clip;

import androidx.annotation.NonNull;

import app.detect.RegexPatterns;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;



public final class ExtractedClip {

  public final List<ClipboardModel> clipItems;
  /**
   * Size is always clipItems.size() + 1; for example, two extracted items give a three-element
   * list with originalClip at index 0.
   */
  public final PersistentList<ClipboardModel> items;
  public final ClipboardModel originalClip;

  public final ImmutableList<ClipboardModel> copyItems;
  public final ImmutableList<ClipboardModel> openItems;
  public final ImmutableList<ClipboardModel> previewItems;
  /**
   * The only mutable field, and part of equals and hashCode, so changing it changes the hash of an
   * instance already stored in a hash-based collection.
   */
  public boolean expired = false;

  public ExtractedClip(
      @NonNull ClipboardModel originalClip, @NonNull List<ClipboardModel> clipItems) {
    this.originalClip = originalClip;
    this.clipItems = clipItems;

    items = ExtensionsKt.<ClipboardModel>persistentListOf().addAll(Arrays.asList(originalClip)).addAll(clipItems);

    ArrayList<ClipboardModel> previewList = new ArrayList<>();
    Iterator<ClipboardModel> previewIterator = items.iterator();
    while (previewIterator.hasNext()) {
      ClipboardModel model = previewIterator.next();
      // Each test alone is enough: a TEXT item whose text merely contains a phone-pattern match
      // anywhere, searched from index 0, is kept just like a PHONE item.
      if (model.isValidContent()
          || model.getType() == ClipType.PHONE
          || RegexPatterns.phonePattern.find(model.text, 0) != null
          || model.getType() == ClipType.DECIMAL
          || RegexPatterns.decimalPattern.find(model.text, 0) != null) {
        previewList.add(model);
      }
    }
    previewItems = ExtensionsKt.toImmutableList(previewList);

    ArrayList<ClipboardModel> copyList = new ArrayList<>();
    Iterator<ClipboardModel> copyIterator = items.iterator();
    while (copyIterator.hasNext()) {
      ClipboardModel model = copyIterator.next();
      // Same as the preview filter minus the phone tests, so a phone-only item is previewable but
      // not copyable.
      if (model.isValidContent()
          || model.getType() == ClipType.DECIMAL
          || RegexPatterns.decimalPattern.find(model.text, 0) != null) {
        copyList.add(model);
      }
    }
    copyItems = ExtensionsKt.toImmutableList(copyList);

    ArrayList<ClipboardModel> openList = new ArrayList<>();
    Iterator<ClipboardModel> openIterator = items.iterator();
    while (openIterator.hasNext()) {
      ClipboardModel model = openIterator.next();
      // Same as the preview filter minus the decimal tests, so a decimal-only item is never
      // openable.
      if (model.isValidContent()
          || model.getType() == ClipType.PHONE
          || RegexPatterns.phonePattern.find(model.text, 0) != null) {
        openList.add(model);
      }
    }
    openItems = ExtensionsKt.toImmutableList(openList);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ExtractedClip)) {
      return false;
    }
    ExtractedClip that = (ExtractedClip) o;
    return Intrinsics.areEqual(originalClip, that.originalClip)
        && Intrinsics.areEqual(clipItems, that.clipItems)
        && expired == that.expired;
  }

  @Override
  public final int hashCode() {
    int result = originalClip.hashCode();
    result = 31 * result + clipItems.hashCode();
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    result = 31 * result + (expired ? 1231 : 1237);
    return result;
  }

  @NonNull
  @Override
  public final String toString() {
    return "ExtractedClip(originalClip="
        + originalClip
        + ", clipItems="
        + clipItems
        + ", expired="
        + expired
        + ")";
  }
}
