/*
 * Runs event-store and page-loading tasks; kind picks what apply does, and the untyped target,
 * payload and extra slots are cast to whatever that task needs. Kind 0 runs a cleanup pass on a
 * given database. Every other kind turns a cursor of event rows into PersistedEvent objects. In
 * both cases apply returns null. onLoaded ignores kind and reads the slots as crop state,
 * quadrangle and context. A slot of the wrong type makes its cast throw ClassCastException.
 */
package app.store

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.camera.core.impl.t1_2
import com.zalmerex.core.LicenseException
import com.zalmerex.core.ProcessingException
import com.zalmerex.core.Quadrangle
import crop.handlers.CropState
import delivery.MessageDeliveryStatus
import events.EventPayload
import events.EventSink
import events.StoredEvent
import io.valretec.scan_document.data.model.Page
import java.util.HashMap
import loaders.ListLoader
import loading.OnLoadListener
import messages.MessageColumns

class StoreTaskFunction(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
) : DatabaseHelper.MessageStoreCallback, OnLoadListener {

    /**
     * For kind 0, input is the database, payload a delete statement and extra a select that
     * returns an id and transport name per row. For any other kind, input is an event cursor,
     * payload the output list and extra the EventSink stored with each result.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val helper = target as DatabaseHelper
                val deleteSql = payload as String
                val selectSql = extra as String
                val db = input as SQLiteDatabase
                // The caller's delete runs first, so the select sees the table as it stands
                // afterwards.
                db.compileStatement(deleteSql).execute()
                val cursor = db.rawQuery(selectSql, null)
                try {
                    val c = cursor
                    // Report every event that hit the retry limit before it is removed
                    while (c.moveToNext()) {
                        val id = c.getInt(0)
                        val transportName = c.getString(1)
                        helper.recordEventDropped(id, MessageDeliveryStatus.MaxRetriesReason.MAX_RETRIES_REACHED, transportName)
                    }
                } finally {
                    cursor.close()
                }
                // This runs only after the cursor is closed, so reported rows still exist when
                // read. Every row with num_attempts of 16 or more is then deleted, whether or not
                // the select returned it.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                null
            }
            else -> {
                val helper = target as DatabaseHelper
                val result = payload as MutableList<Any?>
                val callback = extra as EventSink
                val cursor = input as Cursor
                // Columns per row are: 0 row id, 1 transport name, 2 event time, 3 uptime, 4
                // encoding, 5 inline bytes, 6 optional code, and 7 a flag that is non-zero when
                // the bytes are inline. The cursor is read to its end and is not closed here.
                while (cursor.moveToNext()) {
                    val rowId = cursor.getLong(0)
                    val hasBlob = cursor.getInt(7) != 0
                    val builder = StoredEvent.StoredEventBuilder()
                    builder.metadata = HashMap()
                    // A null transport name throws and ends the loop, and rows added before it
                    // stay in the result list.
                    val transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.transportName = transportName
                    builder.eventMillis = cursor.getLong(2)
                    builder.uptimeMillis = cursor.getLong(3)
                    if (hasBlob) {
                        val encoding = cursor.getString(4)
                        val bytes = cursor.getBlob(5)
                        // A null encoding falls back to DatabaseHelper.dbLogger instead of a
                        // MessageColumns built from the name.
                        val messageColumns = if (encoding == null) {
                            DatabaseHelper.dbLogger
                        } else {
                            MessageColumns(encoding)
                        }
                        builder.setPayload(EventPayload(messageColumns, bytes))
                    } else {
                        // The payload is stored in chunks in a separate table
                        val encoding = cursor.getString(4)
                        val blobDb = helper.getDatabase()
                        // Chunk rows are selected by the event's row id and ordered by
                        // sequence_num. The cursor is then handed to DatabaseHelper.useCursor,
                        // whose result is used as the payload bytes.
                        val queryCursor = blobDb.query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(rowId.toString()),
                            null,
                            null,
                            "sequence_num",
                        )
                        val bytes = DatabaseHelper.useCursor(
                            queryCursor,
                            t1_2(4),
                        ) as ByteArray
                        val messageColumns = if (encoding == null) {
                            DatabaseHelper.dbLogger
                        } else {
                            MessageColumns(encoding)
                        }
                        builder.setPayload(EventPayload(messageColumns, bytes))
                    }
                    // Code is set only when column 6 holds a value; a SQL NULL leaves it unset on
                    // the builder.
                    if (!cursor.isNull(6)) {
                        val code = cursor.getInt(6)
                        builder.code = code
                    }
                    val event = builder.build()
                    result.add(PersistedEvent(rowId, callback, event))
                }
                null
            }
        }
    }

    @Throws(LicenseException::class, ProcessingException::class)
    override fun onLoaded(callback: ListLoader.ListLoadCallback) {
        val cropState = target as CropState
        val quadrangle = payload as Quadrangle
        val context = extra as Context
        // With no page, the callback gets onError. Otherwise a new Page takes the original image
        // file, the new quadrangle and the old filter type, is built with the context and is
        // passed to onLoaded. If build throws, the exception propagates and neither callback
        // method runs.
        cropState.page?.let {
            Page(it.imageOriginal.file).apply {
                this.quadrangle = quadrangle
                filterType = it.filterType
                build(context)
                callback.onLoaded(this)
            }
        } ?: callback.onError(Exception("Page not found"))
    }
}
