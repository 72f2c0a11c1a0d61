/*
 * Builds rows that show a load state: z inflates item_loading into a holder whose root must be a
 * FrameLayout, and y leaves the row unchanged whatever the state.
 */
package app.loads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import i4.k0_2
import i4.m0_2
import io.valretec.prodapp.R

class LoadingAdapter : m0_2<LoadingAdapter.LoadingViewHolder>() {
    // The loading row shows no state-dependent content
    override fun y(holder: LoadingViewHolder, loadState: k0_2) {
    }

    override fun z(parent: ViewGroup, loadState: k0_2): LoadingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            ?: throw NullPointerException("rootView")
        // The cast throws a ClassCastException if the root of item_loading is not a FrameLayout.
        return LoadingViewHolder(view as FrameLayout)
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
