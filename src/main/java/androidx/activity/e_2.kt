/*
 * Defers one of many unrelated actions behind a single Runnable. The constructor stores a target
 * and a kind, and run casts the target to the type that kind expects, then calls into it. The
 * target must match its kind, because each cast otherwise throws ClassCastException. Kinds with no
 * case of their own, including 11 and any value above 23, fall to the else branch.
 */
package androidx.activity

import app.callbacks.k1_2
import app.callbacks.u0_2
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.e0_2
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.PdfViewerActivity
import io.valretec.authentication.ui.walkthrough.WalkthroughFragment
import kotlinx.coroutines.Job
import sdk.pendo.io.actions.GuideTapOnManager
import sdk.pendo.io.views.listener.FloatingListenerButton
import app.dispatch2.d2_2
import app.dispatch2.g2_2
import app.dispatch2.j2_2

// Runs one of several actions on the target, selected by kind.
class e_2(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        val kind = kind
        val target = target
        when (kind) {
            0 -> {
                val host = target as ComponentActivity
                host.invalidateMenu()
            }
            1 -> {
                p_2.a(target as p_2)
            }
            2 -> {
                val toolbar = target as Toolbar
                // Either link may be null, and then nothing is collapsed.
                val item = toolbar.q1?.s
                item?.collapseActionView()
            }
            3 -> {
                val controller = target as t.o_2
                controller.i(controller.m.h)
            }
            4 -> {
                val config = target as androidx.camera.core.impl.l_2
                config.a()
            }
            5 -> {
                // Each delegate passes itself to the m method of the object its b returns.
                for (delegate in (target as LinkedHashSet<g2_2>)) {
                    delegate.b().m(delegate)
                }
            }
            6 -> {
                val session = target as d2_2
                u0_2.a("ProcessingCaptureSession", "== deInitSession (id=${session.m})")
                session.a.d()
            }
            7 -> {
                val session = target as j2_2
                session.q(session)
            }
            8 -> {
                val camera = target as androidx.camera.core.f_2
                camera.b()
            }
            9 -> {
                val callback = target as t.w_2.c_2
                // Acts only while the state is PENDING_OPEN; in any other state this run does
                // nothing.
                if (callback.outer.t0 == t.w_2.f_2.PENDING_OPEN) {
                    callback.outer.H(false)
                }
            }
            10 -> {
                val camera = target as k1_2
                camera.b()
            }
            12 -> {
                val progressBar = target as ContentLoadingProgressBar
                System.currentTimeMillis()
                progressBar.visibility = View.VISIBLE
            }
            13 -> {
                val transitioningViews = target as ArrayList<*>
                e0_2.c(4, transitioningViews)
            }
            14 -> {
                i_2.d(target)
                throw NullPointerException()
            }
            15 -> {
                target as q4.m_2
                throw NullPointerException()
            }
            16 -> {
                val dispatcher = target as androidx.work.impl.background.systemalarm.c_2
                androidx.work.impl.background.systemalarm.c_2.c(dispatcher)
            }
            17 -> {
                val job = target as Job
                // A null cause cancels the job with the coroutine library's default cancellation
                // exception.
                job.cancel(null)
            }
            18 -> {
                val animationHelper = target as com.google.android.material.search.e_2
                
                // The listener is attached before start, so it is registered for the animator's
                // whole run.
                val showAnimator = animationHelper.d(true)
                showAnimator.addListener(com.google.android.material.search.a_2(animationHelper))
                showAnimator.start()
            }
            19 -> {
                val messaging = target as FirebaseMessaging
                
                if (messaging.g.b()) {
                    messaging.h()
                }
            }
            20 -> {
                val rendererView = target as PdfRendererView
                
                val scrollPosition = rendererView.B0
                // A pending scroll position is used only once: after scrolling to it, the field is
                // reset to NO_POSITION, so a later run does nothing.
                if (scrollPosition != RecyclerView.NO_POSITION) {
                    rendererView.getRecyclerView()!!.i0(scrollPosition)
                    rendererView.B0 = RecyclerView.NO_POSITION
                }
            }
            21 -> {
                val activity = target as PdfViewerActivity
                
                PdfViewerActivity.m(activity, true)
            }
            22 -> {
                val fragment = target as WalkthroughFragment
                
                // Scroll to start
                val pager = fragment.requireBinding().viewPager
                // Passing false jumps straight to the first page without a smooth-scroll
                // animation.
                pager.setCurrentItem(0, false)
            }
            23 -> {
                val container = target as ViewGroup
                
                GuideTapOnManager.a(container)
            }
            else -> {
                // Every kind without its own case reaches here, so the target must then be a
                // FloatingListenerButton.
                FloatingListenerButton.a(target as FloatingListenerButton)
            }
        }
    }
}
