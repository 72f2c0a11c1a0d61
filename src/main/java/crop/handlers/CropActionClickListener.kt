/*
 * Runs one of three click actions chosen by kind, casting owner and extra to the types that action
 * expects. Kind 0 crops the page using the detection view's current quad on an io thread, then
 * hands the page to CropResultHandler on the main thread. Kind 1 passes the clicked stop to the
 * load list's listener. Any other kind passes the document to the DocumentAdapter listener. Each
 * kind must come with a matching owner and extra, or the casts throw ClassCastException.
 */
package crop.handlers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.camera.CropActivityBinding
import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.scan_document.data.model.Page
import io.valretec.scan_document.ui.crop.CropActivity
import io.valretec.testapp.ui.create_document.bottom_sheet.loads.LoadListAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import document.DocumentAdapter
import app.logging.AppLog

class CropActionClickListener(private val kind: Int, private val owner: Any, private val extra: Any) : View.OnClickListener {
        override fun onClick(v: View) {
            when (kind) {
                0 -> (owner as CropActivityBinding).run {
                    val activity = extra as CropActivity
                    AppLog.instance.log("${detectionView.quad}")
                    activity.viewModel.run {
                        // With no quad the click returns before the loading flag is set, so
                        // nothing happens.
                        val quad = detectionView.quad ?: return
                        val result = CropResultHandler(activity)
                        isLoading.value = true
                        // Crop in the background and deliver the page on the main thread
                        val disposable = Single.fromCallable { getCroppedPage(quad, activity) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(PageResultConsumer<Page>(result), CropErrorLogger)
                        // Adding the subscription to compositeDisposable ties its lifetime to the
                        // view model.
                        compositeDisposable.add(disposable)
                    }
                }
                1 -> (owner as LoadListAdapter).run {
                    val holder = extra as LoadListAdapter.StopViewHolder
                    val position = holder.bindingAdapterPosition
                    // NO_POSITION appears while the holder is being removed or a layout is
                    // pending, and using it would index the list with -1.
                    if (position == RecyclerView.NO_POSITION) return
                    val stop = currentList[position]

                    listener.onStopSelected(stop)
                }
                else -> (owner as DocumentAdapter).run {
                    val model = extra as PreviousDocument

                    // The listener is nullable here, so with none set the click is dropped.
                    listener?.onDocumentClick(model)
                }
            }
        }
    }
