/*
 * Builds a Bundle from key/value pairs by checking each value's runtime type in order and calling
 * the matching typed put method. The first matching branch wins, so the order decides where a
 * value goes: a Bundle is stored with putBundle rather than putParcelable, and a String with
 * putCharSequence rather than putSerializable. Values that match no branch throw
 * IllegalArgumentException.
 */
package app.compat

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

object BundleUtils {

  fun toBundle(vararg args: Pair<String, Any?>): Bundle {
    // Capacity is the pair count; a repeated key keeps the later value.
    val b = Bundle(args.size)

    for ((key, value) in args) {
      when (value) {
        // Null carries no type, so it is stored through putString as a null entry.
        null -> b.putString(key, null)
        is Boolean -> b.putBoolean(key, value)
        is Byte -> b.putByte(key, value)
        is Char -> b.putChar(key, value)
        is Double -> b.putDouble(key, value)
        is Float -> b.putFloat(key, value)
        is Int -> b.putInt(key, value)
        is Long -> b.putLong(key, value)
        is Short -> b.putShort(key, value)
        is Bundle -> b.putBundle(key, value)
        is CharSequence -> b.putCharSequence(key, value)
        is Parcelable -> b.putParcelable(key, value)
        is BooleanArray -> b.putBooleanArray(key, value)
        is ByteArray -> b.putByteArray(key, value)
        is CharArray -> b.putCharArray(key, value)
        is DoubleArray -> b.putDoubleArray(key, value)
        is FloatArray -> b.putFloatArray(key, value)
        is IntArray -> b.putIntArray(key, value)
        is LongArray -> b.putLongArray(key, value)
        is ShortArray -> b.putShortArray(key, value)
        is Array<*> -> {
          // Arrays are sorted by their declared component type, not by their elements:
          // arrayOf("a") has component type String and goes to putStringArray, while an Array<Any>
          // holding strings has component type Object and throws.
          val componentType = value::class.java.componentType!!
          @Suppress("UNCHECKED_CAST") // Checked by reflection.
          when {
            Parcelable::class.java.isAssignableFrom(componentType) -> {
              b.putParcelableArray(key, value as Array<Parcelable>)
            }
            // String is checked before CharSequence so that string arrays keep their String[]
            // form.
            String::class.java.isAssignableFrom(componentType) -> {
              b.putStringArray(key, value as Array<String>)
            }
            CharSequence::class.java.isAssignableFrom(componentType) -> {
              b.putCharSequenceArray(key, value as Array<CharSequence>)
            }
            Serializable::class.java.isAssignableFrom(componentType) -> {
              b.putSerializable(key, value)
            }
            else -> {
              val valueType = componentType.canonicalName
              throw IllegalArgumentException(
                  "Illegal value array type $valueType for key \"$key\""
              )
            }
          }
        }
        is Serializable -> b.putSerializable(key, value)
        is IBinder -> BinderBundler.putBinder(b, key, value)
        is Size -> SizeBundler.putSize(b, key, value)
        is SizeF -> SizeBundler.putSizeF(b, key, value)
        else -> {
          val valueType = value::class.java.canonicalName
          throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
        }
      }
    }

    return b
  }
}
