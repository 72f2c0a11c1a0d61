/*
 * Shows a swipeable set of scanned pages for editing: pages from the launching intent are copied
 * into the EditViewModel's list and handed to a PageSlideAdapter inside a ViewPager2. A
 * page-change callback keeps the 1-based page number and the filter buttons in step with the
 * visible page, and the adapter's scale callback turns swiping off for zoomed pages. Filter
 * requests go through applyFilter, which runs a PageFilterSubscriber and refreshes that page when
 * it completes. A result for request 1001 swaps in an edited Page.
 */
package io.valretec.scan_document.ui.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import bindings.EditActivityBinding
import checks.NullChecks
import com.zalmerex.core.FilterType
import com.google.android.material.datepicker.q_2
import androidx.databinding.DataBindingUtil as DataBindingSupport
import app.dialogs.LocationRequestDialog
import app.edit.EditCropRotateListener
import app.edit.EditDeletePageListener
import app.edit.EditFinishObserver
import app.edit.EditLoadingObserver
import app.edit.EditPageIndexObserver
import app.edit.EditSaveOrFilterListener
import app.edit.EditViewModel
import edit.EditViewModelFactory
import app.edit.LocationDialogToggle
import app.edit.PageFilterErrorConsumer
import app.edit.PageFilterSubscriber
import app.edit.PageRotateCompleteConsumer
import inject.Providers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.valretec.scan_document.injection.component.ScanDocumentComponentParentProvider
import io.valretec.prodapp.R
import io.valretec.scan_document.data.model.Page
import io.valretec.scan_document.util.BaseActivity
import kotlin.math.abs
import app.ui.listeners.ActionClickListener
import app.ui.listeners.IndexedClickListener
import loading.LoadingDialog
import ti.c_2 as CallbackObserver
import kg.PageSlideAdapter
import pager.PageTransformer
import wi.a_2 as ListLoader

class EditActivity : BaseActivity() {
    /**
     * True whenever the pager is not idle; ViewPager2 reports idle as state 0.
     */
    var scrolling = false

    lateinit var viewModel: EditViewModel
    /**
     * Created with the activity, but its callbacks write to binding, which is only assigned in
     * onCreate.
     */
    val pageAdapter = PageSlideAdapter(object : PageSlideAdapter.PageSlideListener {
        override fun onPageTap() {
            binding.showActionMenu = false
        }

        override fun onPageScale(scale: Float) {
            // Swiping stays on only while the scale is within 0.03 of 1: at 1.02 the pager still
            // takes input, and at 1.05 it does not.
            binding.pageView.isUserInputEnabled = abs(scale - 1f) <= 0.03
        }
    })

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        @SuppressLint("SwitchIntDef")
        override fun onPageScrollStateChanged(state: Int) {
            scrolling = state != 0
        }

        override fun onPageSelected(position: Int) {
            // Positions are 0-based and the shown page number is 1-based, so position 0 displays
            // page 1.
            binding.page = position + 1
            // Comparing with true also skips a null showActionMenu, so the filter buttons are
            // refreshed only while the menu is open.
            if (binding.showActionMenu == true) updateFilterSelection()
        }
    }

    lateinit var binding: EditActivityBinding

    lateinit var dialogLoading: LoadingDialog
    lateinit var dialogRequestLocation: LocationRequestDialog

    private lateinit var locationState: LiveData<Boolean>

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ScanDocumentComponentParentProvider).provideScanDocumentComponent().apply {
            viewModel = Providers.cached(EditViewModelFactory.InstanceHolder.INSTANCE).get()
            val state = provideLocationState()
            NullChecks.requireProvided(state)
            locationState = state
            dialogRequestLocation = LocationRequestDialog(this@EditActivity)
        }

        super.onCreate(savedInstanceState)

        // Assigned before the views are set up: selecting the last page below already calls
        // pageChangeCallback, which writes to binding.
        binding = DataBindingSupport.setContentView<EditActivityBinding>(this, R.layout.activity_edit)
        binding.apply {
            dialogLoading = LoadingDialog.LoadingDialogBuilder(this@EditActivity).apply { cancelable = false }.build()

            pageView.apply {
                setPageTransformer(PageTransformer())
                // The first child, when present, has overscroll effects turned off; with no child,
                // nothing happens.
                getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
                // Registered before the adapter and the setCurrentItem call further down, so the
                // initial selection already reaches the callback.
                registerOnPageChangeCallback(pageChangeCallback)
                adapter = pageAdapter
            }

            viewModel = viewModel.apply {
                locationState.observe(this@EditActivity, LocationDialogToggle(this@EditActivity)::invoke)
                page.e(this@EditActivity, EditPageIndexObserver(this@EditActivity))
                finish.e(this@EditActivity, EditFinishObserver(this@EditActivity))
                loading.e(this@EditActivity, EditLoadingObserver(this@EditActivity))

                // Each listener class serves two buttons, told apart by its integer:
                // EditSaveOrFilterListener 0 is save and 1 is photo, EditCropRotateListener 0 is
                // continue and 1 is crop, and EditDeletePageListener 0 is delete and 1 is rotate.
                saveAction.setOnClickListener(EditSaveOrFilterListener(this@EditActivity, 0))
                continueAction.setOnClickListener(EditCropRotateListener(this@EditActivity, 0))
                deleteAction.setOnClickListener(EditDeletePageListener(this@EditActivity, 0))

                none.setOnClickListener(ActionClickListener(this@EditActivity, 6))
                black.setOnClickListener(q_2(this@EditActivity, 7))
                color.setOnClickListener(IndexedClickListener(this@EditActivity, 7))
                photo.setOnClickListener(EditSaveOrFilterListener(this@EditActivity, 1))

                cropAction.setOnClickListener(EditCropRotateListener(this@EditActivity, 1))
                rotateAction.setOnClickListener(EditDeletePageListener(this@EditActivity, 1))
            }

            // Without a LIST_PAGES extra, the view model's pages stay as they are; otherwise they
            // are replaced wholesale and pageCount is posted with the new size.
            intent.extras?.getParcelableArrayList<Page>("LIST_PAGES")?.let { list ->
                viewModel.pages.apply {
                    clear()
                    addAll(list)
                    viewModel.pageCount.postValue(this.size)
                }.also {
                    pageAdapter.submitList(it)
                    // Opens on the last page without animation: for example, three pages select
                    // position 2, shown as page 3. An empty list selects nothing.
                    if (it.isNotEmpty()) {
                        pageView.setCurrentItem(it.size - 1, false)
                    }
                }
            }
        }
    }

    /**
     * Clears all four filter buttons, then selects the one matching the current page's filterType;
     * any other filter type leaves none selected. Expects viewModel.pages to hold an entry at the
     * pager's current item.
     */
    fun updateFilterSelection() {
        binding.apply {
            none.isSelected = false
            black.isSelected = false
            color.isSelected = false
            photo.isSelected = false

            val index = pageView.currentItem
            when (viewModel.pages[index].filterType) {
                FilterType.NONE -> none.isSelected = true
                FilterType.BLACK_WHITE -> black.isSelected = true
                FilterType.COLOR -> color.isSelected = true
                FilterType.PHOTO -> photo.isSelected = true
                else -> {
                }
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code.
        if (resultCode == Activity.RESULT_CANCELED) return

        when (requestCode) {
            1001 -> {
                // The returned Page replaces the one at the pager's current position, and only
                // that item is rebound; a result without a PAGE extra changes nothing.
                data?.getParcelableExtra<Page>("PAGE")?.let {
                    binding.pageView.currentItem.let { position ->
                        viewModel.pages[position] = it
                        pageAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    fun applyFilter(type: FilterType) {
        // The position is captured when the filter is requested, so the callback refreshes that
        // page even if the pager has moved on.
        val position = binding.pageView.currentItem
        val callback: () -> Unit = {
            if (!isDestroyed) {
                pageAdapter.notifyItemChanged(position)
                updateFilterSelection()
            }
        }
        viewModel.apply {
            showProgress.postValue(true)
            // The subscriber gets the view model, position, activity and filter type; the success
            // consumer receives the refresh callback, and the error consumer receives only the
            // view model.
            ListLoader(PageFilterSubscriber(this, position, this@EditActivity, type))
                .d(Schedulers.computation())
                .b(AndroidSchedulers.mainThread())
                .a(CallbackObserver(
                        PageRotateCompleteConsumer<Unit>(this, callback),
                        PageFilterErrorConsumer<Throwable>(this)
                ))
        }
    }

    override fun onDestroy() {
        dialogLoading.dismiss()
        dialogRequestLocation.dismiss()
        super.onDestroy()
    }
}
