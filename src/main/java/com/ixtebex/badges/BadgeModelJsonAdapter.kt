/*
 * Converts BadgeModel to and from a JSON object with Moshi. fromJson matches keys by their
 * position in options and hands each value to a per-type adapter. It also tracks, in a bitmask,
 * which defaulted fields appeared. It then builds the object either through the primary
 * constructor or, when some defaults are still needed, through a reflected defaults constructor
 * cached in constructorRef. toJson writes all five fields in a fixed order.
 */
package com.ixtebex.badges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgeModelJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeModel>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "type",
          "progress",
          "is_notified",
          "is_seen",
          "completed_time",
      )

  private val typeAdapter: JsonAdapter<Badge> = moshi.adapter(Badge::class.java, emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "progress")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isNotified")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "completedTime")

  @Volatile
  private var constructorRef: Constructor<BadgeModel>? = null

  override fun fromJson(reader: JsonReader): BadgeModel {
    var type: Badge? = null
    var progress: Int? = null
    // The defaulted fields start at their declared defaults and are only ever assigned non-null
    // values, so the !! below cannot throw.
    var isNotified: Boolean? = false
    var isSeen: Boolean? = false
    var completedTime: Long? = 0L
    // Each property with a default value clears its bit once it has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = typeAdapter.fromJson(reader)
          if (_value == null) {
            // A key that is present with a null value is rejected for every field, even those that
            // have defaults.
            throw Util.unexpectedNull("type", "type", reader)
          } else {
            type = _value
          }
        }
        1 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("progress", "progress", reader)
          } else {
            progress = _value
          }
        }
        2 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("isNotified", "is_notified", reader)
          } else {
            isNotified = _value
            // Bit 2 matches the third constructor parameter; is_seen and completed_time clear bits
            // 3 and 4 in the same way.
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        }
        3 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("isSeen", "is_seen", reader)
          } else {
            isSeen = _value
            mask0 = mask0 and 0xfffffff7.toInt()
          }
        }
        4 -> {
          val _value = longAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("completedTime", "completed_time", reader)
          } else {
            completedTime = _value
            mask0 = mask0 and 0xffffffef.toInt()
          }
        }
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields in stored JSON are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, which happens only when all three defaulted
    // keys were read; for example, JSON holding all five keys takes this direct path.
    if (mask0 == 0xffffffe3.toInt()) {
      return BadgeModel(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
          isNotified = isNotified!!,
          isSeen = isSeen!!,
          completedTime = completedTime!!)
    } else {
      // Here a set bit tells the defaults constructor to substitute the declared default; with
      // only type and progress present, mask0 stays -1 and all three defaults apply. The trailing
      // null fills the marker parameter.
      val localConstructor: Constructor<BadgeModel> = this.constructorRef ?:
          BadgeModel::class.java.getDeclaredConstructor(Badge::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { that ->
         this.constructorRef = that
              }
      // Required fields are checked after the constructor lookup, so a missing type or progress
      // still fails with a missing-property error before newInstance is reached.
      if (type == null) {
        throw Util.missingProperty("type", "type", reader)
      }
      if (progress == null) {
        throw Util.missingProperty("progress", "progress", reader)
      }

      return localConstructor.newInstance(
          type,
          progress,
          isNotified,
          isSeen,
          completedTime,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BadgeModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("progress")
    intAdapter.toJson(writer, value.progress)
    writer.name("is_notified")
    booleanAdapter.toJson(writer, value.isNotified)
    writer.name("is_seen")
    booleanAdapter.toJson(writer, value.isSeen)
    writer.name("completed_time")
    longAdapter.toJson(writer, value.completedTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BadgeModel").append(')')
    }
}
