/*
 * Collects unrelated static helpers: display density and font scale, bit and sorted-array
 * searches, lazily created shared instances, navigation argument filtering, editor hint lookup,
 * identity strings and byte escaping. The helpers share no state with each other. Each singleton
 * getter stores its instance in a static field of the class it creates and locks on that class
 * while creating it.
 */
package androidx.activity

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.navigation.NavArgument
import com.google.android.gms.internal.vision.p1_2
import i7.n_2
import m.t0_2
import z1.s_2

class c0_2 : n_2, s_2 {
	constructor(context: Context) {
		context.applicationContext
	}
	
	constructor()
	
	override fun a(h: f7.h_2) {
	}
	
	companion object {
		@JvmStatic
		fun densityAndFontScale(context: Context): f2.d_2 {
			val displayMetrics = context.resources.displayMetrics
			val density = displayMetrics.density
			
			val configuration = context.resources.configuration
			
			val fontScale = configuration.fontScale
			
			return f2.d_2(density, fontScale)
		}
		
		// Index of the lowest set bit, or -1 when no bit is set.
		@JvmStatic
		fun trailingZeros(value: Long): Int {
			// Whenever the low 32, 16, 8 or 4 bits are all zero, adds that width to n and shifts
			// those bits out. For example, 0x10 passes the first three checks unchanged, then the
			// 4-bit check adds 4 and shifts x to 1, so the result is 4.
			var x = value
			var n: Int
			if ((x and 0xffffffffL) == 0L) {
				n = 32
				x = x shr 32
			} else {
				n = 0
			}
			if ((x and 0xffffL) == 0L) {
				n += 16
				x = x shr 16
			}
			if ((x and 0xffL) == 0L) {
				n += 8
				x = x shr 8
			}
			if ((x and 0xfL) == 0L) {
				n += 4
				x = x shr 4
			}
			// Only a zero input arrives here with bits 0 to 3 all clear, by which point n has
			// reached 60, so that case returns -1.
			if ((x and 1L) == 0L) {
				if ((x and 2L) != 0L) {
					n++
				} else if ((x and 4L) != 0L) {
					n += 2
				} else if ((x and 8L) != 0L) {
					n += 3
				} else {
					n = -1
				}
			}
			return n
		}
		
		@JvmStatic
		fun binarySearch(value: Int, array: IntArray): Int {
			var low = 0
			var high = array.size - 1
			
			while (low <= high) {
				val mid = (low + high).ushr(1)
				val midVal = array[mid]
				
				if (value > midVal) {
					low = mid + 1
				} else if (value < midVal) {
					high = mid - 1
				} else {
					return mid // value found
				}
			}
			return -(low + 1) // value not found.
		}
		
		@JvmStatic
		val singleton: e0.a_2?
			get() {
				// Double-checked creation: the unlocked read skips the lock once an instance
				// exists, and the second read under the lock stops two threads that both saw null
				// from each creating one.
				var instance = e0.a_2.f
				if (instance == null) {
					synchronized(e0.a_2::class.java) {
						instance = e0.a_2.f
						if (instance == null) {
							instance = e0.a_2()
							e0.a_2.f = instance
						}
					}
				}
				return instance
			}
		
		@JvmStatic
		fun joinToString(list: List<*>, separator: String): String {
			return list.joinToString(separator, "", "")
		}
		
		@JvmStatic
		fun minDimension(rect: IntArray): Int {
			// Takes the smaller of element 2 minus element 0 and element 3 minus element 1, so [0,
			// 0, 10, 4] gives 4; the array needs at least four elements.
			return minOf(rect[2] - rect[0], rect[3] - rect[1])
		}
		
		@JvmStatic
		val sharedSingleton: e0.c_2?
			get() {
				var instance = e0.c_2.s
				if (instance == null) {
					synchronized(e0.c_2::class.java) {
						instance = e0.c_2.s
						if (instance == null) {
							instance = e0.c_2()
							e0.c_2.s = instance
						}
					}
				}
				return instance
			}
		
		@JvmStatic
		fun renderComposable(composer: q0.i_2, composable: Function2<q0.i_2, Int, Unit>) {
			composable(composer, 1)
		}
		
		@JvmStatic
		val staticSingleton: e0.d_2?
			get() {
				var instance = e0.d_2.s
				if (instance == null) {
					synchronized(e0.d_2::class.java) {
						instance = e0.d_2.s
						if (instance == null) {
							instance = e0.d_2()
							e0.d_2.s = instance
						}
					}
				}
				return instance
			}
		
		@JvmStatic
		val mainThreadInstance: e0.b_2?
			get() {
				// Uses the same locked lazy creation, but stores the instance in e0.e_2.a, and
				// that instance's Handler targets the main looper whichever thread asks first.
				var instance = e0.e_2.a
				if (instance == null) {
					synchronized(e0.e_2::class.java) {
						instance = e0.e_2.a
						if (instance == null) {
							instance = e0.b_2(Handler(Looper.getMainLooper()))
							e0.e_2.a = instance
						}
					}
				}
				return instance
			}
		
		@JvmStatic
		fun filterKeys(map: LinkedHashMap<String?, NavArgument?>, predicate: Function1<String?, Boolean>): ArrayList<String?> {
			// Keeps only entries whose value is non-null, not nullable and without a default. The predicate
			// then sees their keys in the map's insertion order.
			val map1 = LinkedHashMap<String?, NavArgument?>()
			for ((key, value) in map) {
				if (value != null && !value.isNullable && !value.isDefaultValuePresent) {
					map1[key] = value
				}
			}
			val list = ArrayList<String?>()
			for (o in map1.keys) {
				if (predicate(o) as Boolean) list.add(o)
			}
			return list
		}
		
		@JvmStatic
		fun setHintText(view: View, editorInfo: EditorInfo?, inputConnection: InputConnection?) {
			// When an input connection exists and no hint is set yet, editorInfo must be non-null,
			// or the !! throws.
			if (inputConnection != null && editorInfo!!.hintText == null) {
				var currentParent = view.parent
				// Walks up while each parent is a View. The first t0_2 ancestor supplies the hint,
				// and if none is found the hint stays unset.
				while (currentParent is View) {
					if (currentParent is t0_2) {
						editorInfo.hintText = currentParent.a()
						break
					}
					currentParent = (currentParent as View).parent
				}
			}
		}
		
		@JvmStatic
		fun identityString(obj: Any): String {
			// Anonymous classes have an empty simple name, so their full name is used instead. The
			// identity hash is zero-padded hex of at least seven digits, for example Foo@0000abc.
			return (if (obj.javaClass.isAnonymousClass) obj.javaClass.name else obj.javaClass.simpleName) + '@' + String.format(
				"%07x",
				System.identityHashCode(obj)
			)
		}
		
		@JvmStatic
		fun escapeBytes(bytes: p1_2): String {
			val holder = x.f_2(bytes, 5)
			val wrapped = holder.s as p1_2
			// Printable ASCII from 32 to 126 is copied as is. Quotes, backslash and the common
			// control characters get C-style escapes, and every other byte becomes a backslash
			// plus three octal digits.
			val builder = StringBuilder(bytes.b())
			for (i in 0 until wrapped.b()) {
				val b = wrapped.a(i).toInt()
				when (b) {
					34 -> builder.append("\\\"")
					39 -> builder.append("\\'")
					92 -> builder.append("\\\\")
					7 -> builder.append("\\a")
					8 -> builder.append("\\b")
					12 -> builder.append("\\f")
					10 -> builder.append("\\n")
					13 -> builder.append("\\r")
					9 -> builder.append("\\t")
					11 -> builder.append("\\v")
					else -> if (b >= 32 && b <= 126) {
						builder.append(b.toChar())
					} else {
						builder.append('\\')
						// The masks keep exactly three octal digits even when b arrives as a
						// sign-extended negative Int: 200 read as -56 yields \310, and 0 yields
						// \000.
						builder.append((48 + ((b ushr 6) and 3)).toChar())
						builder.append((48 + ((b ushr 3) and 7)).toChar())
						builder.append((48 + (b and 7)).toChar())
					}
				}
			}
			return builder.toString()
		}
	}
}
