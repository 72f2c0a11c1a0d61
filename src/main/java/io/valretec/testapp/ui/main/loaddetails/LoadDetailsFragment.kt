/*
 * Shows one load's details screen: a tabbed pager with a title, a back button, a no-connection
 * banner and loading and error dialogs, all driven by LoadDetailsViewModel LiveData observed in
 * onViewCreated. The dialogs are built in onAttach and dismissed in onDestroyView, and the binding
 * is valid only between onViewCreated and onDestroyView. Push notifications and
 * MVVMApplication.intLiveData values trigger reloads. A "message" argument of one of three trip
 * types opens StopFragment, and openCamera and openPickedDocument start the document screens with
 * the load's id and number as extras.
 */
package io.valretec.testapp.ui.main.loaddetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentLoadDetailsBinding as TabLayoutHolder
import app.dialogs.MessagesDialog
import app.ui.util.toFlow
import io.valretec.prodapp.R
import io.valretec.scan_document.ui.camera.CameraActivity
import io.valretec.testapp.ui.create_document.CreateDocumentActivity
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.data.model.NotificationData
import io.valretec.testapp.data.service.FCMService
import io.valretec.testapp.ui.main.stop.StopFragment
import loading.LoadingDialog
import app.fragments.showFragment
import app.pager.DetailsPagerAdapter
import app.loaddetails.work.ActionCodeHandler
import app.ui.listeners.DispatchClickListener
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class LoadDetailsFragment : Hilt_LoadDetailsFragment() {

    val viewModel: LoadDetailsViewModel by viewModels()

    private var _binding: TabLayoutHolder? = null

    /**
     * Throws IllegalArgumentException when read before onViewCreated or after onDestroyView,
     * because _binding is null outside the view's lifetime.
     */
    val binding
        get() = requireNotNull(_binding)

    /**
     * Assigned only in onAttach, so a view recreated without a new attach reuses the same dialog
     * instances.
     */
    private lateinit var loadingDialog: LoadingDialog
    lateinit var messageDialog: MessagesDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)

        loadingDialog = LoadingDialog.Builder(context)
            .setCancelable(false)
            .build()

        messageDialog = MessagesDialog(context)
    }

    override fun onDetach() {
        super.onDetach()
        // The view's observers were removed at onDestroyView, so this screen's own intLiveData
        // observers never receive this value.
        MVVMApplication.intLiveData.value = 111
    }

    override fun onDestroyView() {
        // The dialogs are dismissed before the binding is cleared so neither stays showing once
        // the view is gone.
        loadingDialog.dismiss()
        messageDialog.dismiss()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = TabLayoutHolder.bind(view)

        val loadNumber = arguments?.getString("loadNumber") ?: ""
        val adapter = DetailsPagerAdapter(this, 0)

        // The position indexes the string array directly, so the array needs an entry for every
        // page the adapter has, or this throws.
        val tabsConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = resources.getStringArray(R.array.load_details_tabs)[position]
        }
        val tabLayoutMediator =
            TabLayoutMediator(binding.tabs, binding.pager, tabsConfigurationStrategy)

        with(binding) {
            // Перенастраиваем вьюхи
            titleView.text = getString(R.string.title_load_number, loadNumber)

            // Keeps one page on each side of the current page created.
            pager.offscreenPageLimit = 1
            pager.adapter = adapter

            // Must come after pager.adapter is set, because TabLayoutMediator.attach throws
            // IllegalStateException when the pager has no adapter.
            tabLayoutMediator.attach()

            // Установка клик-листенера для кнопки назад
            (primaryView as AppCompatImageButton).setOnClickListener {
                DispatchClickListener(this@LoadDetailsFragment, 12).onClick(it)
            }
        }

        // The dialog is not cancelable: its OK closes it.
        messageDialog.onDismiss = { it.dismiss(); viewModel.errorShown() }

        // A null value, before the first load, keeps the title built from the arguments.
        viewModel.state.observe(viewLifecycleOwner) { details ->
            details?.let { binding.titleView.text = getString(R.string.title_load_number, it.number) }
        }
        // detailsState only collects while observed, so this observer is also what makes each new
        // connection value call getLoadDetails in the view model.
        viewModel.detailsState.observe(viewLifecycleOwner) { isConnected ->
            binding.noConnectionView.root.isVisible = !isConnected
        }

        // Диалог захватывается сразу, а не при каждом обновлении
        val dialog = loadingDialog
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) dialog.show() else dialog.dismiss()
        }
        // Every error opens the same dialog, until its OK is tapped. The Throwable itself is not
        // shown.
        viewModel.error.observe(viewLifecycleOwner) { if (it != null) messageDialog.show() }

        // Подписываемся на значения, которые приходят из пушей
        FCMService.notificationFlow.toFlow().asLiveData().observe(viewLifecycleOwner) {
            // Every notification forces a reload, whatever its payload.
            viewModel.getLoadDetails(true)
        }
        // LiveData hands its latest value to a new observer, so a value already set, such as 111
        // from an earlier detach, reloads the documents as soon as the view is created.
        MVVMApplication.intLiveData.observe(viewLifecycleOwner) { viewModel.refresh() }
        // 112 (a stop screen left) and 111 (a load's screen left: the active stop is updated).
        MVVMApplication.intLiveData.observe(viewLifecycleOwner, ActionCodeHandler(this))
        // The PDF picked on the details tab goes on to the create-document screen.
        viewModel.pickedDocument.observe(viewLifecycleOwner) { it?.let(::openPickedDocument) }

        // The notification types that open the stop screen.
        val messageType = arrayOf(
            "TRIP_UPDATE_ARRIVAL",
            "TRIP_UPDATE_DEPARTURE",
            "UPDATE_TRIP"
        )

        // Throws if the fragment was created without arguments, so it must be built through
        // newInstance or with a Bundle.
        val args = requireArguments()
        // API 34 has the typed getSerializable; older versions use the untyped call and a safe
        // cast to Serializable.
        val message = if (Build.VERSION.SDK_INT >= 34) {
            args.getSerializable("message", NotificationData::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("message") as? Serializable
        } as NotificationData?
        args.remove("message")

        // The "message" entry was removed just before this line, so a view recreated from the same
        // arguments does not open the stop screen a second time.
        message?.let {
            // For example, data "UPDATE_TRIP" with idTrip "42" opens stop 42, while a non-numeric
            // idTrip becomes null and then stop 0.
            if (it.data in messageType) {
                showStopFragment(it.idTrip?.toIntOrNull())
            }
        }
    }

    fun openCamera() {
        // Read once here; before details load, the id and number extras are null.
        val state = viewModel.state.value

        val intent = Intent(requireContext(), CameraActivity::class.java)
        intent.run {
            putExtra("NAVIGATION_CAPTURE_DOCS", "NAV_FROM_LOAD_SCREEN")
            putExtra("load_id", state?.id)
            putExtra("load_number", state?.number) }
        startActivity(intent)
    }

    /** As a scan does: the picked PDF, copied to the cache, with the extras openCamera gives. */
    fun openPickedDocument(uri: Uri) {
        // Cleared first so that a recreated view's observer does not hand the same document on
        // again.
        viewModel.pickedDocument.value = null
        val context = requireContext()
        val state = viewModel.state.value
        // launchContext is the view model's error handler, so a failed copy sets the error and
        // shows the dialog. Leaving the view cancels the job through viewLifecycleOwner before
        // startActivity runs.
        viewLifecycleOwner.lifecycleScope.launch(viewModel.launchContext) {
            val pdf = withContext(Dispatchers.IO) {
                // The temporary file is created in the cache directory and is not deleted here.
                File.createTempFile("document", ".pdf", context.cacheDir).apply {
                    context.contentResolver.openInputStream(uri)!!.use { input -> outputStream().use { input.copyTo(it) } }
                }
            }
            startActivity(Intent(context, CreateDocumentActivity::class.java)
                .putExtra("FILE_PATH", pdf.path)
                .putExtra("NAVIGATION_CAPTURE_DOCS", "NAV_FROM_LOAD_SCREEN")
                .putExtra("load_id", state?.id)
                .putExtra("load_number", state?.number))
        }
    }

    fun showStopFragment(tripId: Int?) {
        val supportFragmentManager = requireActivity().supportFragmentManager
        // When called from onViewCreated, details are usually not loaded yet, so this falls back
        // to the arguments, then to 0 and "".
        val loadId = viewModel.state.value?.id ?: arguments?.getInt("loadId") ?: 0
        // The number falls back the same way as the id: loaded details first, then the argument,
        // then "".
        val loadNumber = viewModel.state.value?.number ?: arguments?.getString("loadNumber") ?: ""
        // A null trip id becomes stop 0.
        val stopId = tripId ?: 0
        val fragment = StopFragment()
        val bundle = Bundle(0)
        bundle.putInt("load_id", loadId)
        bundle.putString("load_number", loadNumber)
        bundle.putInt("stop_id", stopId)
        fragment.arguments = bundle
        // Passes the same bundle again, with the tag "StopFragment".
        supportFragmentManager.showFragment(fragment, fragment.arguments, "StopFragment")
    }

    companion object Factory {

        // Статический фабричный метод, аналогичный newInstance в Java
        fun newInstance(
            loadId: Int,
            loadNumber: String,
            isCompleted: Boolean = false,
            isFromActiveStop: Boolean = false,
            message : NotificationData? = null
        ): LoadDetailsFragment {
            val fragment = LoadDetailsFragment().apply {
                // A null message is stored as a null entry, and the fragment later reads it back
                // as null and opens no stop.
                arguments = bundleOf(
                    "loadId" to loadId,
                    "loadNumber" to loadNumber,
                    "isCompleted" to isCompleted,
                    "isFromActiveStop" to isFromActiveStop,
                    "message" to message
                )
            }
            return fragment as LoadDetailsFragment
        }
    }
}
