/*
 * Parcelable holder of the drawable and string resource ids for one introduce item. The three ids
 * are written in declaration order and read back by the private creator, which is exposed as the
 * CREATOR companion.
 */
package app.introduce

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class Introduce(
	@DrawableRes
	val coverId: Int,
	@StringRes
	val titleId: Int,
	@StringRes
	val descriptionId: Int
): Parcelable {
	internal companion object CREATOR: Parcelable.Creator<Introduce> by IntroduceCreator()
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeInt(coverId)
		writeInt(titleId)
		writeInt(descriptionId)
	}

	private class IntroduceCreator: Parcelable.Creator<Introduce> {
		override fun createFromParcel(parcel: Parcel): Introduce {
			// Arguments evaluate left to right, so the reads match the write order; reordering
			// either side swaps the fields.
			return Introduce(parcel.readInt(), parcel.readInt(), parcel.readInt())
		}

		override fun newArray(size: Int): Array<Introduce?> {
			return arrayOfNulls(size)
		}

	}
}
