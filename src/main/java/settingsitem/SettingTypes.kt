package settingsitem

/**
 * The value type of a settings row, from its `settingType` XML attribute: 0 a Boolean switch, 1 an
 * Int (seek bars), 2 a Float, 3 a String. Rows compare it with the type they handle.
 */
fun settingTypeClass(settingTypeId: Int): Class<*> =
    when (settingTypeId) {
        0 -> Boolean::class.javaPrimitiveType!!
        1 -> Int::class.javaPrimitiveType!!
        2 -> Float::class.javaPrimitiveType!!
        else -> String::class.java
    }
