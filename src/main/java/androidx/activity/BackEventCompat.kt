package androidx.activity

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
	/**
	 * Touch x position of the back event.
	 */
	val touchX: Float
	
	/**
	 * Touch y position of the back event.
	 */
	val touchY: Float
	
	/**
	 * Progress of the back gesture.
	 */
	val progress: Float
	
	/**
	 * Screen edge the back gesture was swiped from.
	 */
	val swipeEdge: Int
	
	/**
	 * All four values are read once through a_2.a at construction, and toString reports those
	 * stored values.
	 */
	init {
		val helper = a_2.a
		touchX = helper.touchX(backEvent)
		touchY = helper.touchY(backEvent)
		progress = helper.progress(backEvent)
		swipeEdge = helper.swipeEdge(backEvent)
	}
	
	override fun toString(): String {
		return "BackEventCompat{touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge}"
	}
}
