/*
 * Hosts the crop screen for one Page. It takes a CropState view model, a location-state LiveData
 * and a location dialog from the application's scan-document component, then inflates the layout
 * and hands each view-model stream and button to a small handler object. After that wiring, it
 * reads the page and edit flag from the launching intent, flags progress and starts a
 * CropPageLoader. The loader's outcome goes to a detection result consumer or an error consumer.
 */
package io.valretec.scan_document.ui.crop

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.ui.camera.CropActivityBinding
import checks.NullChecks
import com.zalmerex.ui.MagnifierBorderDetectionListener
import com.google.android.gms.internal.measurement.y0_2
import crop.handlers.CropActionClickListener
import crop.handlers.CropState
import crop.CropStateFactory
import crop.handlers.DetectionErrorConsumer
import crop.handlers.DetectionResultConsumer
import crop.handlers.LoadingDialogToggle
import crop.handlers.LocationDialogToggle
import crop.handlers.PreviewBitmapHandler
import crop.handlers.QuadrangleHandler
import androidx.databinding.DataBindingUtil as DataBindingSupport
import app.dialogs.DialogClickListener
import app.dialogs.LocationRequestDialog
import inject.Providers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.valretec.scan_document.injection.component.ScanDocumentComponentParentProvider
import io.valretec.prodapp.R
import io.valretec.scan_document.data.model.Page
import io.valretec.scan_document.util.BaseActivity
import loaders.CropPageLoader
import loading.LoadingDialog
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as CallbackObserver
import wi.a_2 as ListLoader

class CropActivity : BaseActivity() {

    lateinit var binding: CropActivityBinding

    lateinit var viewModel: CropState

    lateinit var dialogLoading: LoadingDialog
    lateinit var dialogRequestLocation: LocationRequestDialog

    private lateinit var locationState: LiveData<Boolean>

    override fun onCreate(savedInstanceState: Bundle?) {

        (application as ScanDocumentComponentParentProvider).provideScanDocumentComponent().apply {
            // Resolved before super.onCreate is called, so the view model, location state and
            // location dialog are all assigned before the base class runs its own setup.
            viewModel = Providers.cached(CropStateFactory.InstanceHolder.INSTANCE).get()
            val state = provideLocationState()
            // The provided LiveData goes through NullChecks.requireProvided before it is stored in
            // the lateinit field observed further down.
            NullChecks.requireProvided(state)
            locationState = state
            dialogRequestLocation = LocationRequestDialog(this@CropActivity)
        }

        super.onCreate(savedInstanceState)

        binding = DataBindingSupport.setContentView<CropActivityBinding>(this, R.layout.activity_crop).apply {
            // Built non-cancelable so the user cannot dismiss it; LoadingDialogToggle on
            // progressState shows and hides it.
            dialogLoading = LoadingDialog.LoadingDialogBuilder(this@CropActivity).apply { cancelable = false }.build()

            prevImage.setOverlayColorResource(R.color.blue_50)
            prevImage.setListener(MagnifierBorderDetectionListener(prevImageMagnifier))

            locationState.observe(this@CropActivity, LocationDialogToggle(this@CropActivity)::invoke)

            viewModel.apply {
                previewImageBitmap.e(this@CropActivity, PreviewBitmapHandler(this@CropActivity))
                quadrangle.e(this@CropActivity, QuadrangleHandler(this@CropActivity))
                progressState.e(this@CropActivity, LoadingDialogToggle(this@CropActivity))
            }

            restart.setOnClickListener(DialogClickListener(this@CropActivity, 3))
            continueAction.setOnClickListener(
                    CropActionClickListener(
                            0,
                            this,
                            this@CropActivity
                    )
            )

            viewModel.apply {
                // The page may be null; the enhanced bitmap is posted only when the page, its
                // imageEnhanced and that bitmap are all present.
                page = intent.getParcelableExtra<Page>("PAGE")
                page?.imageEnhanced?.bitmap?.let { enhancedBitmap.postValue(it) }
                // A missing IS_EDIT extra counts as false.
                isEditPage = intent.getBooleanExtra("IS_EDIT", false)

                // Progress is flagged on the view model before the loader is created, so the flag
                // is already set when detection starts.
                showProgress.postValue(true)

                // Pairs the success and failure handlers, each holding the view model, so the
                // detection outcome reaches CropState either way.
                val observer = CallbackObserver(
                        DetectionResultConsumer(this),
                        DetectionErrorConsumer(this)
                )
                // The loader gets the number 4, this activity and the view model, and the chain is
                // given the computation scheduler and then the main-thread scheduler before the
                // observer is attached.
                ListLoader(
                        CropPageLoader(
                                4,
                                this@CropActivity,
                                this
                        )
                )
                    .d(Schedulers.computation())
                    .b(AndroidSchedulers.mainThread())
                    .a(observer)
                y0_2.a(observer, disposable)
            }
        }
    }

    override fun onDestroy() {
        // Both dialogs are lateinit fields assigned in onCreate, and they are dismissed before the
        // base class tears down.
        dialogLoading.dismiss()
        dialogRequestLocation.dismiss()
        super.onDestroy()
    }

    companion object {
        /** The result a cancelled crop gives back. */
        const val DEFAULT_RESULT = android.app.Activity.RESULT_CANCELED
    }
}
