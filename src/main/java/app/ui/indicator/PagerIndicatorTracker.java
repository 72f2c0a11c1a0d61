package app.ui.indicator;

import java.util.Iterator;

import app.ranges.StepIterator;

import ij.e0_2;

import app.ranges.IntSteppedBounds;
import app.ranges.RangesKtKt;

/**
 * Tracks the scroll position of a pager, reporting the offset between two neighbouring
 * positions and deselecting the positions that were left behind.
 */

public abstract class PagerIndicatorTracker {

	abstract public int getCount();

	abstract public void onPageOffset(final int position, final float positionOffset, final int positionOffsetPixels);

	abstract public void onPageDeselected(final int position);
	/**
	 * The "current" position set after [onPageOffset]
	 */
	public int selectedPosition = -1;
	public int nextPosition = -1;

	public final void onPageScrolled(final float positionOffset, final int position) {
		float position2 = ((float) position + positionOffset);
		final int count = getCount();
		final float maxPos = count - 1;
		// Landing exactly on the last position is nudged just below it so a pair still exists,
		// e.g. count 5 and 4.0 becomes 3.9999, giving positions 3 and 4.
		if (position2 == maxPos) {
			position2 = maxPos - 0.0001f;
		}
		int positionOne = (int) position2;
		final int positionTwo = positionOne + 1;
		// With no right-hand neighbour nothing is reported, e.g. count 1 or 0.
		if (positionTwo > maxPos) {
			return;
		}
		if (positionOne < 0) {
			return;
		}
		// position2 % 1 is the fraction between the two positions, e.g. 2.25 gives 0.25.
		onPageOffset(positionOne, position2 % 1F, positionTwo);
		// Deselect indicators at the previous positions.
		if (selectedPosition == -1) {
			// Nothing to clear, we haven't scrolled yet.
		} else {
			// Jumping forward past several positions deselects those left behind.
			if (positionOne > selectedPosition) {
				Iterator iterator = ((Iterable) RangesKtKt.until(selectedPosition, positionOne)).iterator();
				while (((StepIterator) iterator).hasMore) {
					onPageDeselected(((e0_2) iterator).a());
				}
			}

			// Deselect the previous indicator.
			int prevNextPosition = nextPosition;
			// Moving back deselects the old neighbour and the positions up to it.
			if (positionTwo < prevNextPosition) {
				onPageDeselected(prevNextPosition);
				Iterator iterator = ((Iterable) new IntSteppedBounds(positionOne + 2, nextPosition, 1)).iterator();
				while (((StepIterator) iterator).hasMore) {
					onPageDeselected(((e0_2) iterator).a());
				}
			}
		}
		// Stored so the next call knows what to deselect.
		selectedPosition = positionOne;
		nextPosition = positionTwo;
	}
}
