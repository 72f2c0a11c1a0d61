/*
 * Adapts one ResultConsumer to four receivers chosen by kind. Kinds 0 to 2 cast target and value
 * to fixed types, and any other kind forwards layout info to a sink.
 */
package app.callbacks2

import android.content.res.Configuration
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n_2
import androidx.window.layout.d0_2
import d3.ResultConsumer
import gk.LayoutInfoSink
import gk.LayoutInfoSinkImpl
import s2.FragmentResult

class SwitchingConsumer(
    val target: Any,
    val kind: Int,
) : ResultConsumer {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> (target as ItemPresenter).show(value as ItemModel)
            1 -> n_2.j(target as n_2, value as Configuration?)
            2 -> {
                val fm = target as FragmentManager
                val result = value as FragmentResult
                // Kind 2 calls r() only when fm.J() returns true.
                if (fm.J()) fm.r(result.active, false)
            }
            else -> {
                val sink: LayoutInfoSink = target as LayoutInfoSinkImpl
                val info = value as d0_2
                sink.send(info)
            }
        }
    }
}
