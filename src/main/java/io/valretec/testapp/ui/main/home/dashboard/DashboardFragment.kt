/*
 * Shows the dashboard screen and reacts to sign-out progress. onAttach builds a message dialog, a
 * logout confirmation dialog whose confirm action signs out through the view model, and a loading
 * dialog. onViewCreated looks up the sign-out button and six cards, attaches click listeners, and
 * observes the view model's state. Each state update shows or dismisses the loading dialog,
 * restarts at SplashActivity on completion, or passes a failure to the host activity.
 */
package io.valretec.testapp.ui.main.home.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.listeners.ActionClickListener
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.IndexedClickListener
import com.google.android.material.datepicker.q_2
import app.dialogs.ConfirmDialog
import app.dialogs.MessagesDialog
import errors.ErrorHandler
import app.listeners.ClickHandler
import io.valretec.prodapp.R
import io.valretec.testapp.ui.splash.SplashActivity
import app.dashboard.listeners.DashboardClickListener
import app.dashboard.listeners.DismissDialogAction
import app.dashboard.listeners.SignOutAction
import loading.LoadingDialog
import app.fragments.showFragment
import views.ViewLookup
import kotlin.reflect.KClass

class DashboardFragment : Hilt_DashboardFragment(R.layout.fragment_dashboard) {

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes while the fragment lives.
     */
    private val viewModel by viewModels<DashboardViewModel>()

    private lateinit var loadingDialog: LoadingDialog
    /**
     * Public lateinit fields set in onAttach; reading them before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var confirmLogoutDialog: ConfirmDialog
    lateinit var messageDialog: MessagesDialog

    // Creates the given fragment through its no-arg constructor and adds it, tagged with its class name
    fun showFragment(fragmentClass: KClass<out Fragment>) {
        // When the fragment is detached, activity is null and nothing is shown; the activity's
        // manager is used, not the child manager.
        activity?.supportFragmentManager?.let { fragmentManager ->
            val fragment = fragmentClass.java.getDeclaredConstructor().newInstance()
            fragmentManager.showFragment(fragment, null, fragmentClass.java.simpleName)
        }
    }

    override fun onDestroyView() {
        // All three dialogs come from onAttach, which runs before this, so none stays on screen
        // after the view is gone.
        loadingDialog.dismiss()
        confirmLogoutDialog.dismiss()
        messageDialog.dismiss()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Dialogs are created here, before onViewCreated assigns messageDialog.onDismiss.
        messageDialog = MessagesDialog(context)

        confirmLogoutDialog = ConfirmDialog(context).apply {
            setDialogTitle(getString(R.string.logout))
            setMessage(getString(R.string.are_you_sure_you_want_to_log_out))
            noText = getString(R.string.cancel)
            onConfirm = SignOutAction(viewModel)
        }

        // Built non-cancelable; in this fragment only the Idle and Failure branches of updateState
        // dismiss it.
        loadingDialog = LoadingDialog.LoadingDialogBuilder(context)
            .apply { cancelable = false }
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup throws at view creation if the layout lacks the ID, so a broken layout fails
        // before any listener is set.
        val btnSignOut = findRequiredView(view, R.id.btn_sign_out) as AppCompatImageButton
        val cardAbout = findRequiredView(view, R.id.card_about) as CardView
        val cardAccount = findRequiredView(view, R.id.card_account) as CardView
        val cardCustomerService = findRequiredView(view, R.id.card_customer_service) as CardView
        val cardFeedback = findRequiredView(view, R.id.card_feedback) as CardView
        val cardScorecard = findRequiredView(view, R.id.card_scorecard) as CardView
        val cardTat = findRequiredView(view, R.id.card_tat) as CardView
        // The layout root must be a LinearLayoutCompat
        view as LinearLayoutCompat

        // Every listener gets this fragment and an integer code; the sign-out button and About
        // card share DashboardClickListener with codes 0 and 1.
        btnSignOut.setOnClickListener(DashboardClickListener(this, 0))

        cardAccount.setOnClickListener(
            ClickHandler(this, 7)
        )

        cardScorecard.setOnClickListener(
            ActionClickListener(this, 12)
        )

        cardTat.setOnClickListener(
            q_2(this, 13)
        )

        cardFeedback.setOnClickListener(
            IndexedClickListener(this, 12)
        )

        cardCustomerService.setOnClickListener(
            DispatchClickListener(this, 8)
        )

        cardAbout.setOnClickListener(
            DashboardClickListener(this, 1)
        )

        messageDialog.onDismiss = DismissDialogAction.DISMISS

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and its dialogs
        // are dismissed.
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::updateState)

    }

    /**
     * Turns a null lookup into NullPointerException with the full resource name, such as
     * "<package>:id/card_tat".
     */
    private fun findRequiredView(root: View, id: Int): View =
        ViewLookup.findChildView(id, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    private fun updateState(state: DashboardState) {
        when (state) {
            is DashboardState.Idle -> {
                loadingDialog.dismiss()
            }

            is DashboardState.Loading -> {
                loadingDialog.show()
            }

            is DashboardState.Completed -> {
                // requireActivity throws if the fragment is detached; finishing after starting
                // SplashActivity keeps the dashboard off the back stack.
                val activity = requireActivity()
                startActivity(Intent(activity, SplashActivity::class.java))
                activity.finish()
            }

            is DashboardState.Failure -> {
                // If the host does not implement ErrorHandler, the error is dropped after the
                // loading dialog closes.
                loadingDialog.dismiss()
                (activity as? ErrorHandler)?.handleError(state.throwable)
            }
        }
    }

    companion object {
        const val initialCode = 0x0
    }
}
