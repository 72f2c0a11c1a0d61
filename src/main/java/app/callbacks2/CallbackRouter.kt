/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a target object
 * and a kind number, and each interface method casts the target to the type it needs before
 * acting. Methods that serve several target types (attachCompleter, onActivityResult, accept)
 * switch on kind; the rest assume a single target type. The caller must pair each target with the
 * matching kind and interface, or the call fails with a ClassCastException.
 */
package app.callbacks2

import android.content.Intent
import android.database.Cursor
import android.view.View
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.search.SearchView
import com.google.firebase.messaging.FirebaseMessaging
import d.ActivityResult
import d.ActivityResultCallback
import e3.WindowInsetsCompat
import g1.PowerCurve
import g1.ValueFunction
import io.valretec.authentication.ui.verification.VerificationFragment
import io.valretec.scan_document.ui.camera.CameraActivity
import io.valretec.testapp.ui.main.account.AccountFragment
import io.valretec.testapp.ui.main.account.AccountViewModel
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment
import io.valretec.testapp.ui.main.stop.StopDetailsViewModel
import k0.u_2
import l9.InsetsUtils
import ni.OnLoadListener
import o6.MessageDeliveryStatus
import o7.ViewModelScopes
import ek.CoroutineLauncher
import ek.CoroutineScope
import ub.PendingWork
import p8.Task
import p8.TaskCallback
import p8.TaskHandler
import p8.TaskResultListener
import sa.SyncedChannel
import sdk.pendo.io.PendoInternal
import sdk.pendo.io.actions.PendoCommand
import sdk.pendo.io.actions.VisualGuide
import sdk.pendo.io.actions.VisualGuideBase
import sdk.pendo.io.activities.PendoGuideVisualActivity
import sdk.pendo.io.models.SessionData
import sdk.pendo.io.o5.e_2
import sdk.pendo.io.o8.b_2
import stopdetails.ArrivalTimeUpdate
import va.ObservableMarker
import va.Publisher
import va.Subscriber
import wi.ListLoader
import app.account.UpdateCountrySuspend
import app.documents.DocumentRepositoryImpl2
import app.store.DatabaseHelper
import ui.util.Country
import java.util.ArrayList
import java.util.Date
import java.util.regex.Pattern
import kotlin.math.pow
import dialog.CertificateDialog.Listener as CertificateListener
import app.country.CountryAdapter.CountrySelectListener
import timepicker.TimePickerDialog.ObserverListener
import h2.Resolver.ResolverCompleter
import h2.Resolver.ResolverListener
import app.store.DatabaseHelper.MessageStoreCallback
import l9.InsetsUtils.InsetsListener
import l9.InsetsUtils.InsetsPadding

/**
 * Only attachCompleter, onActivityResult and accept read kind; every other method ignores it.
 */
class CallbackRouter(
    val target: Any,
    val kind: Int,
) : ResolverListener,
    ValueFunction,
    MessageStoreCallback,
    InsetsListener,
    Publisher,
    TaskCallback,
    TaskResultListener,
    ActivityResultCallback,
    OnLoadListener,
    CertificateListener,
    CountrySelectListener,
    ObserverListener,
    NavigationBarView.c_2,
    e_2 {

    /**
     * Kind 0 stores the completer on a CaptureRequestHolder; any other kind stores it on the u_2
     * target. Each branch returns its own fixed string.
     */
    override fun attachCompleter(completer: ResolverCompleter): Any = when (kind) {
        0 -> {
            (target as CaptureRequestHolder).completer = completer
            "CaptureCompleteFuture"
        }

        else -> {
            (target as u_2).z0 = completer
            "SurfaceOutputImpl close future complete"
        }
    }

    override fun onSuccess(value: Any?) {
        val fm = target as FirebaseMessaging
        val work = value as PendingWork

        // Returns early unless fm.g.b() is true and the queue has a head entry. The completed flag
        // is read under the work object's lock, and scheduling with zero delay happens only when
        // it is false.
        if (!fm.g.b() || work.queue.peek() == null) return
        val alreadyCompleted = synchronized(work) { work.completed }
        if (!alreadyCompleted) work.schedule(0L)
    }

    override fun evaluateCurve(value: Double): Double {
        val curve = target as PowerCurve
        // Uses a power curve at or above the threshold and a straight line below it. Example:
        // threshold 0.5, scale 2, offset 1, exponent 2 gives (2*1+1)^2 = 9 for an input of 1. With
        // slope 3, an input of 0.2 gives 0.6.
        return if (value >= curve.threshold) {
            (curve.scale * value + curve.offset).pow(curve.exponent)
        } else {
            value * curve.slope
        }
    }

    override fun apply(row: Any?): Unit? {
        val helper = target as DatabaseHelper
        val cursor = row as Cursor
        // Walks from the cursor's current position to the end and marks each row dropped as
        // MESSAGE_TOO_OLD. Column 0 is the row id and column 1 the serialized text. An empty
        // cursor records nothing.
        while (cursor.moveToNext()) {
            val rowId = cursor.getInt(0)
            val serialized = cursor.getString(1)
            helper.recordDropped(rowId, MessageDeliveryStatus.MaxRetriesReason.MESSAGE_TOO_OLD, serialized)
        }
        return null
    }

    override fun applyInsetPadding(view: View, insets: WindowInsetsCompat, padding: InsetsPadding): WindowInsetsCompat {
        val chip = target as SearchView
        val root = chip.v0
        val rtl = InsetsUtils.isRtl(root)
        // setPadding takes left then right, so start and end swap under right-to-left layout.
        // Example: with insets.b() of 10 and padding.start of 4 in left-to-right layout, the left
        // padding is 14.
        val startPadding = if (rtl) padding.end else padding.start
        val endPadding = if (rtl) padding.start else padding.end
        root.setPadding(
            insets.b() + startPadding,
            padding.top,
            insets.c() + endPadding,
            padding.bottom,
        )
        return insets
    }

    override fun onComplete(task: Task): Any? {
        val handler = target as TaskHandler

        // A true l() sets h() as the result; otherwise a non-null g() sets the exception. When
        // neither holds, the handler is left untouched.
        when {
            task.l() -> handler.setResult(task.h())
            task.g() != null -> handler.setException(task.g())
        }
        return null
    }

    override fun onArrivalSet(date: Date) {
        val viewModel = target as StopDetailsViewModel
        val scope: CoroutineScope = ViewModelScopes.of(viewModel)
        val refreshCallback = viewModel.refreshCallback
        val action = ArrivalTimeUpdate(viewModel, date, null)
        // Starts ArrivalTimeUpdate for the chosen date in the view model's scope and passes
        // refreshCallback to the launcher.
        CoroutineLauncher.launch(scope, refreshCallback, null, action, 2)
    }

    override fun loadItems(callback: ListLoader.ListLoadCallback) {
        val repository = target as DocumentRepositoryImpl2
        val entities = repository.documentDao.loadAll()
        // pendingDocuments is replaced with a fresh list of everything loadAll returns. The
        // callback receives that same list object, not a copy.
        repository.pendingDocuments = ArrayList()
        repository.pendingDocuments!!.addAll(entities)
        val idle = repository.pendingDocuments!!
        callback.onResult(idle)
    }

    override fun addListener(subscriber: Subscriber) {
        val channel = target as SyncedChannel
        // Registration runs under the channel's lock. Only an ObservableMarker publisher also has
        // the subscriber kept in channel.subscribers.
        synchronized(channel) {
            when {
                channel.publisher is ObservableMarker -> {
                    channel.subscribers.add(subscriber)
                    channel.publisher.addListener(subscriber)
                }

                else -> channel.publisher.addListener(subscriber)
            }
        }
    }

    override fun onActivityResult(value: Any?) {
        when (kind) {
            9 -> {
                val fragment = target as VerificationFragment
                val activityResult = value as ActivityResult
                // Acts only on RESULT_OK (-1). A missing intent, message or match leaves the PIN
                // field unchanged.
                if (activityResult.resultCode == -1) {
                    val intent = activityResult.data

                    intent?.let {
                        val message = it.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")

                        message?.let {
                            // The empty alternative lets four digits match anywhere, so the first
                            // run of four is taken. Example: "code 123456" fills 1234.
                            Pattern.compile("(|^)\\d{4}").matcher(message).apply {
                                if (find()) {
                                    fragment.binding.pinField.setText(group(0))
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val fragment = target as SearchDocumentFragment
                // Opens the camera only when value is true, adding document_id as an Int only if
                // the view model has one.
                if (value as Boolean) {
                    val intent = Intent(fragment.requireContext(), CameraActivity::class.java)
                    fragment.viewModel.documentId?.let { intent.putExtra("document_id", it.toInt()) }
                    fragment.intentLauncher.launch(intent)
                }

            }
        }
    }

    override fun onCountrySelected(country: Country) {
        val fragment = target as AccountFragment

        // Calls m() on the country dialog when one exists, then launches the country update in the
        // view model's scope.
        if (fragment.countryDialog != null) { fragment.countryDialog!!.m() }
        fragment.viewModel.let { viewModel: AccountViewModel ->
            val scope = ViewModelScopes.of(viewModel)
            val action = UpdateCountrySuspend(viewModel, country, null)
            CoroutineLauncher.launch(scope, null, null, action, 3)
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Every branch casts value to a nullable type, so null is passed through to the static
            // function unchanged.
            16 -> {
                val sessionData = target as SessionData
                val isOpen = value as Boolean?
                PendoInternal.h(sessionData, isOpen)
            }

            17 -> {
                val visualGuide = target as VisualGuide
                val changeEvent = value as b_2.c_2?
                VisualGuide.k(visualGuide, changeEvent)
            }

            18 -> {
                val command = target as PendoCommand
                val handled = value as Boolean?
                VisualGuideBase.i(command, handled)
            }

            else -> {
                val activity = target as PendoGuideVisualActivity
                val command = value as PendoCommand?
                PendoGuideVisualActivity.n(activity, command)
            }
        }
    }
}
