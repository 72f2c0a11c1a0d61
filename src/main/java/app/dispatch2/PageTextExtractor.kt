/*
 * Uses two captured values to serve several callback interfaces; the largest is a single source
 * that recognizes text on scanned page images. subscribe walks the holder's pages in order and
 * builds a recognizer for each page that has an enhanced bitmap. It then groups the recognized
 * lines into blocks, appends their text and emits the whole string once. The other methods forward
 * the two values to a database query, an animation handler, a command handler or a capture config,
 * each assuming its own types in first and second.
 */
package app.dispatch2

import android.animation.Animator
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import com.google.android.gms.internal.vision.d_2
import com.google.android.gms.internal.vision.h_2
import com.google.android.gms.internal.vision.j5_2
import com.google.android.gms.internal.vision.j_2
import com.google.android.gms.internal.vision.k5_2
import com.google.android.gms.internal.vision.m_2
import com.google.android.gms.internal.vision.n_2
import common.Preconditions
import dynamic.ObjectWrapper
import external.sdk.pendo.io.yoyo.YoYo
import futures.CallbackFutures
import io.valretec.scan_document.data.model.Page
import persistence.EventStore
import rx.SingleOnSubscribe
import rxcreate.SingleCreate
import scan.ScanResultHolder
import sdk.pendo.io.actions.VisualAnimationManager
import sdk.pendo.io.actions.handlers.PendoGlobalCommandHandler
import sdk.pendo.io.models.StepModel
import text.TextBlock
import transport.TransportContext

/**
 * Callback object holding two captured values; each implemented interface uses them for its own action.
 */
class PageTextExtractor(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : CallbackFutures.Resolver, EventStore.Function, SingleOnSubscribe, YoYo.AnimatorCallback, sdk.pendo.io.o5.e_2 {

    override fun accept(o: Any?) {
        // Passes the captured string and step model, plus the incoming boolean, straight through.
        PendoGlobalCommandHandler.a(first as String?, second as StepModel?, o as Boolean?)
    }

    override fun apply(o: Any?): Any? {
        val store = first as EventStore
        val context = second as TransportContext?
        val database = o as SQLiteDatabase?
        val contextId = EventStore.getContextId(database, context)
        // Without a context id the answer is false and no query runs. Otherwise at most one row is
        // read, and the cursor mapper turns the cursor into the Boolean result.
        return if (contextId == null) {
            false
        } else {
            EventStore.tryWithCursor(
                store.getDatabase()
                    .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())),
                CursorMapper(6),
            ) as Boolean
        }
    }

    override fun call(animator: Animator) {
        VisualAnimationManager.a(first as VisualAnimationManager?, second as sdk.pendo.io.o7.b_2?, animator)
    }

    /** Runs text recognition on every page bitmap and emits the concatenated text. */
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleCreate.Emitter) {
        val holder = first as ScanResultHolder
        val context = second as Context
        val builder = StringBuilder()
        for (page in holder.pages as ArrayList<Page>) {
            var bitmap: Bitmap? = page.imageEnhanced.bitmap
            // Pages without an enhanced bitmap add nothing to the output.
            if (bitmap != null) {
                val pageText = StringBuilder()
                val options = m_2()
                // A fresh recognizer is built for each such page, from the same context and new
                // default options.
                val recognizer: k5_2<d_2> = n_2(context, options)
                val width = bitmap.width
                val height = bitmap.height
                val rect = Rect()
                val frameOptions = j_2(rect)
                val metadata = j5_2()
                metadata.f = width
                metadata.s = height
                metadata.t0 = 0
                metadata.A = 0
                metadata.f0 = 0L
                val bitmapWidth = bitmap.width
                val bitmapHeight = bitmap.height
                // A nonzero rotation code turns the bitmap by the code times 90 degrees, for
                // example 2 gives 180. Codes outside 0 to 3 throw IllegalArgumentException.
                if (metadata.t0 != 0) {
                    val matrix = Matrix()
                    val degrees = when (metadata.t0) {
                        0 -> 0
                        1 -> 90
                        2 -> 180
                        3 -> 270
                        else -> throw IllegalArgumentException("Unsupported rotation degree.")
                    }
                    matrix.postRotate(degrees.toFloat())
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false)
                }
                val rotation = metadata.t0
                // For quarter turns (codes 1 and 3), the stored width and height are swapped to
                // match the rotated bitmap.
                if (rotation == 1 || rotation == 3) {
                    metadata.f = bitmapHeight
                    metadata.s = bitmapWidth
                }
                val crop = frameOptions.f
                // The crop is mapped into rotated coordinates. With code 1, height 100 and crop
                // left 10, top 20, right 30, bottom 40, it becomes left 60, top 10, right 80,
                // bottom 30.
                if (!crop.isEmpty) {
                    val rotated = when (metadata.t0) {
                        1 -> Rect(height - crop.bottom, crop.left, height - crop.top, crop.right)
                        2 -> Rect(width - crop.right, height - crop.bottom, width - crop.left, height - crop.top)
                        3 -> Rect(crop.top, width - crop.right, crop.bottom, width - crop.left)
                        else -> crop
                    }
                    crop.set(rotated)
                }
                // The rotation code is reset to 0 once the bitmap and crop already reflect it.
                metadata.t0 = 0
                // A recognizer with no native handle, or a RemoteException from it, yields no
                // lines, so that page contributes an empty string.
                val lines: Array<h_2> = if (recognizer.b() != null) {
                    try {
                        val wrapped = ObjectWrapper(bitmap)
                        val recognizerImpl = recognizer.b()
                        Preconditions.checkNotNull(recognizerImpl)
                        recognizerImpl.E(wrapped, metadata, frameOptions)
                    } catch (e: RemoteException) {
                        Log.e("TextNativeHandle", "Error calling native text recognizer", e)
                        emptyArray()
                    }
                } else {
                    emptyArray()
                }
                // Group lines by block id, ordered by their index inside the block.
                val linesByBlock = SparseArray<SparseArray<h_2>>()
                // SparseArray keeps its keys sorted even through append, so blocks and their lines
                // are later read in ascending key order. A repeated key replaces the earlier line.
                for (line in lines) {
                    var blockLines = linesByBlock.get(line.y0)
                    if (blockLines == null) {
                        blockLines = SparseArray()
                        linesByBlock.append(line.y0, blockLines)
                    }
                    blockLines.append(line.z0, line)
                }
                val blocks = SparseArray<TextBlock>(linesByBlock.size())
                for (i in 0 until linesByBlock.size()) {
                    val key = linesByBlock.keyAt(i)
                    val blockLines = linesByBlock.valueAt(i)
                    val textBlock = TextBlock(0)
                    textBlock.lines = arrayOfNulls<h_2>(blockLines.size())
                    for (j in textBlock.lines.indices) {
                        textBlock.lines[j] = blockLines.valueAt(j)
                    }
                    blocks.append(key, textBlock)
                }
                val blockCount = blocks.size()
                for (i in 0 until blockCount) {
                    blocks.keyAt(i)
                    val parts = blocks.valueAt(i).lines
                    // Lines of one block are joined with newlines, for example "Hello" and "World"
                    // give "Hello\nWorld". An empty block gives an empty string.
                    val blockText = if (parts.isEmpty()) {
                        ""
                    } else {
                        val text = StringBuilder(parts[0].t0)
                        for (j in 1 until parts.size) {
                            text.append("\n")
                            text.append(parts[j].t0)
                        }
                        text.toString()
                    }
                    // Blocks within a page, and pages within the result, are appended with no
                    // separator between them.
                    pageText.append(blockText)
                }
                builder.append(pageText.toString())
            }
        }
        // Success is emitted once, after all pages; an empty page list emits an empty string.
        emitter.onSuccess(builder.toString())
    }

    override fun attachCompleter(completer: CallbackFutures.Completer): Any? {
        val config = second as androidx.camera.core.impl.g0_2.a_2
        // The completer is wrapped in a callback registered on the config, and a fixed label is
        // returned.
        config.b(CompleterCallback(completer))
        return "submitStillCapture"
    }
}
