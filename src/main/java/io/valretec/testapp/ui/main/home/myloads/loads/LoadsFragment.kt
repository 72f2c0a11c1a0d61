/*
 * Shows one list of loads, chosen by a schedule status read from the fragment arguments, using a
 * view model shared with the parent fragment. onViewCreated finds the four child views, builds the
 * binding, puts the loads adapter and its loading footer into the RecyclerView through a
 * ConcatAdapter, and attaches swipe, touch and click listeners. It then observes the
 * status-specific loads, connectivity and an app-wide refresh event, all tied to the view
 * lifecycle. The binding exists only between onViewCreated and onDestroyView, so requireBinding
 * may be read only in that window.
 */
package io.valretec.testapp.ui.main.home.myloads.loads

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.LoadsBinding
import holders.MaskHolder
import i4.h2_2
import androidx.viewbinding.ViewBindings
import io.valretec.prodapp.R
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.home.myloads.MyLoadsViewModels
import javax.inject.Inject
import app.ui.listeners.ActionClickListener
import app.ui.listeners.DispatchClickListener
import app.loads.LoadingAdapter
import app.loads.LoadsAdapter
import app.tasks.status.Load
import app.tasks.status.ScheduleStatus
import app.loads.ui.FragmentTouchListener
import app.loads.ui.LoadDetailsCallback
import app.loads.ui.LoadStateUpdateFunction
import app.loads.ui.LoadsHiltFragment
import app.loads.ui.LoadsUpdateFunction
import app.loads.ui.RefreshLoadsIfTrue
import app.loads.ui.RefreshLoadsOnTrue

class LoadsFragment : LoadsHiltFragment() {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Scoped to the parent fragment, so this instance is shared with whatever else uses that
   * parent's scope; requireParentFragment throws IllegalStateException if this fragment is not
   * nested in another fragment.
   */
  val viewModelDelegate: MyLoadsViewModels by viewModels(ownerProducer = { requireParentFragment() })

  /**
   * Stays null until every required view is found in onViewCreated, and is cleared again in
   * onDestroyView.
   */
  var binding: LoadsBinding? = null

  @Inject
  lateinit var loadAdapter: LoadsAdapter

  @Inject
  lateinit var loadStateAdapter: LoadingAdapter

  /**
   * requireNotNull throws IllegalArgumentException if read before the binding is built or after
   * the view is destroyed.
   */
  val requireBinding: LoadsBinding
    get() = requireNotNull(binding)

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding lets the old view tree be collected while the fragment itself may live
    // on, for example on the back stack.
    binding = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // id is reassigned before each lookup so that, if a lookup returns null, the exception at the
    // end names the first missing view; if recycler_loads is absent, the message names that
    // resource.
    var id = R.id.layout_no_loads

    ViewBindings.findChildViewById<View>(view, id)?.let { noLoadsView ->

      val layoutNoLoads = MaskHolder(noLoadsView as LinearLayoutCompat, 15)

      id = R.id.progress_bar
      (ViewBindings.findChildViewById(view, id) as ProgressBar?)?.let { progressBar ->

        id = R.id.recycler_loads
        (ViewBindings.findChildViewById(view, id) as RecyclerView?)?.let { recyclerLoads ->

          id = R.id.swipe_refresh
          (ViewBindings.findChildViewById(view, id) as SwipeRefreshLayout?)?.let { swipeRefresh ->

            binding = LoadsBinding(
              view as FrameLayout,
              layoutNoLoads,
              progressBar,
              recyclerLoads,
              swipeRefresh
            )

            val primaryColor = resources.getColor(R.color.colorPrimary, null)

            // The load-state adapter follows the loads adapter's state and is shown as its footer
            loadAdapter.y(h2_2(loadStateAdapter))
            val concatAdapter = ConcatAdapter(
              loadAdapter,
              loadStateAdapter
            )

            requireBinding.swipeRefresh.setColorSchemeColors(primaryColor)

            with(requireBinding.recyclerLoads) {
              // Tells the RecyclerView that adapter changes do not alter its own size, so it can
              // skip a full relayout on item updates.
              setHasFixedSize(true)
              adapter = concatAdapter
            }

            requireBinding.root.setOnClickListener(
              DispatchClickListener(this, 11)
            )

            // The spinner is turned on here before loadAdapter.z() is called.
            requireBinding.swipeRefresh.setOnRefreshListener(
              { requireBinding.swipeRefresh.isRefreshing = true; loadAdapter.z() }
            )

            requireBinding.recyclerLoads.setOnTouchListener(FragmentTouchListener(this, 0))
            (requireBinding.layoutNoLoads.root as LinearLayoutCompat).setOnClickListener(
              ActionClickListener(this, 14)
            )

            loadAdapter.apply {
              y(LoadStateUpdateFunction(this@LoadsFragment))
              listener = LoadDetailsCallback(this@LoadsFragment)
            }

            // A missing "status" argument gives null and falls to the else branch, so the fragment
            // must be created with one of the three statuses; COMPLETE, for example, observes
            // completedLoads.
            when (loadStatus) {
              ScheduleStatus.SCHEDULED -> viewModelDelegate.pendingLoads
              ScheduleStatus.INCOMPLETE -> viewModelDelegate.activeLoads
              ScheduleStatus.COMPLETE -> viewModelDelegate.completedLoads
              else -> throw IllegalArgumentException("Unknown load status - $loadStatus")
            }.observe(
              viewLifecycleOwner,
              LoadsUpdateFunction(this)
            )

            // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
            // recreated view does not stack duplicate observers.
            viewModelDelegate.isConnected.observe(
              viewLifecycleOwner,
              RefreshLoadsOnTrue(this)
            )

            MVVMApplication.refreshLoadsEvent.observe(
              viewLifecycleOwner,
              RefreshLoadsIfTrue(this)
            )

            // Returning here marks success; falling out of the nested lets means a required view
            // was not found.
            return
          }
        }
      }
    }

    val name = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $name")
  }

  /**
   * Opens the details of [load] over the screen; the list's item clicks come here through
   * LoadDetailsCallback.
   */
  fun navigateToLoadDetails(load: Load) = LoadDetailsCallback(this).onItemClick(load)

  /**
   * Read from the arguments on each access, using the typed getSerializable on API 34 and later
   * and a cast before that; requireArguments throws if no bundle was set.
   */
  val loadStatus: ScheduleStatus?
    get() = requireArguments().run {
      when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> getSerializable(
          "status",
          ScheduleStatus::class.java
        )
        else -> getSerializable("status") as ScheduleStatus?

      }
    }
}
