package app.scanning

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.scanner.ScannerSwipeListener

/**
 * Instances must be ScannerSwipeListener subclasses, because a valid fling casts this listener to
 * that type.
 */
open class SwipeTouchListener(context: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(motionEvent: MotionEvent): Boolean {
            // Returning true is essential to begin receiving touch events
            return true
        }

        // At the end of the user's swipe, `onFling` is called
        override fun onFling(
            downMotionEvent: MotionEvent?,
            upMotionEvent: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Calculating the distance between the points in the x and y axes
            val swipedDistanceX = upMotionEvent.x - (downMotionEvent?.x ?: 0.0f)
            // A null down event counts as a start at 0, so the distance is the raw up coordinate:
            // an up x of 250 gives 250.
            val swipedDistanceY = upMotionEvent.y - (downMotionEvent?.y ?: 0.0f)

            // Predicate filtering out a horizontal swipe:
            //  - Horizontal distance travelled by the user's finger must be
            //    farther than the vertical distance
            //  - Distance must be at least greater than the minimum threshold set in `distanceThreshold`
            //  - User's horizontal finger movement must be faster than the minimum threshold in `velocityThreshold`
            val isHorizontalSwipe = Math.abs(swipedDistanceX) > Math.abs(swipedDistanceY) &&
                    Math.abs(swipedDistanceX) > distanceThreshold && Math.abs(velocityX) > velocityThreshold

            // Aggregating all the swipe's conditions and use the Boolean value
            val isValidSwipe = isHorizontalSwipe

            if (isValidSwipe) {
                // Swipes are handled through the ScannerSwipeListener subclass
                val swipeListener = this@SwipeTouchListener as ScannerSwipeListener

                // A positive X distance is a left-to-right swipe and selects document mode; any
                // other valid swipe selects photo mode.
                if (swipedDistanceX > 0) {
                    swipeListener.scanFragment.modeSelector().select(CameraMode.DOCUMENT)
                } else {
                    swipeListener.scanFragment.modeSelector().select(CameraMode.PHOTO)
                }

            }

            // The result passes through onTouchEvent back to onTouch, so rejected flings are not
            // reported as consumed.
            return isValidSwipe
        }

        /*
         * Configure threshold values for a swipe to be recognized:
         */
        private val distanceThreshold = 100
        /**
         * Compared with pixel distances and pixels-per-second velocities: a 150 px swipe at 80
         * px/s fails on speed.
         */
        private val velocityThreshold = 100
    }

    init {
        // The detector is built during construction, so onTouch can use it from the first event.
        gestureDetector = GestureDetector(context, SwipeGestureListener())
    }
}
