/*
 * Bundles stateless callbacks behind one class whose only state is kind: overrides shared by
 * several kinds branch on it, and the others ignore it. apply returns constants, turns stored work
 * rows into JobInfo snapshots, reads a value or a row check from a cursor, or encodes an event
 * payload to bytes. The remaining overrides check capture convergence, parse report JSON entries,
 * scale a view from an animator, evaluate a transfer curve or forward to SDK static helpers.
 */
package app.dispatch2

import android.animation.ValueAnimator
import android.database.Cursor
import android.hardware.camera2.TotalCaptureResult
import android.util.JsonReader
import android.view.View
import animation.ViewUpdateListener
import codecs.PayloadCodecs
import colorspace.ValueFunction
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID
import jobs.JobInfo
import json.ReportJsonParser
import mapping.Mapper
import payloads.EventPayload
import persistence.EventStore
import sdk.pendo.io.actions.PendoCommand
import sdk.pendo.io.actions.handlers.PendoGlobalCommandHandler
import support.Callback
import transport.PayloadTransformer
import workdb.WorkRecord

class FunctionAdapter(@JvmField val kind: Int) :
    Mapper,
    CapturePipeline.ResultListener.Checker,
    ValueFunction,
    EventStore.QueryFunction,
    ViewUpdateListener.Listener,
    ReportJsonParser.ObjectParser,
    PayloadTransformer,
    sdk.pendo.io.o5.e_2,
    sdk.pendo.io.o5.j_2,
    sdk.pendo.io.b.b_2,
    Callback,
    sdk.pendo.io.o5.f_2 {

    /**
     * Each a overload forwards its arguments unchanged to a static helper.
     */
    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        return sdk.pendo.io.z7.a_2.c_2.g(o as Boolean?, o1 as Boolean?, o2 as Boolean?)
    }

    override fun a(s: String?, e: sdk.pendo.io.b.e_2?) {
        sdk.pendo.io.network.interfaces.a_2.e(s, e)
    }

    override fun a(e: Exception?) {
        sdk.pendo.io.q8.k_2.c(e)
    }

    override fun accept(o: Any?) {
        val command = o as PendoCommand?
        when (kind) {
            10 -> PendoGlobalCommandHandler.m(command)
            else -> PendoGlobalCommandHandler.f(command)
        }
    }

    override fun apply(o: Any?): Any? {
        when (kind) {
            // Kinds 0 and 2 ignore the input and return a fixed true or false.
            0 -> return true
            2 -> return false
            4 -> {
                // Maps stored work rows to their public snapshots
                val rows = o as List<WorkRecord.InfoRow>?
                return rows?.map { row ->
                    val progress = if (row.progress.isNotEmpty()) {
                        // Only the first progress entry is used; an empty list falls back to the
                        // static value c.
                        row.progress[0]
                    } else {
                        androidx.work.c_2.c
                    }
                    val id = UUID.fromString(row.id)
                    val tags = HashSet(row.tags)
                    // An interval of 0 leaves periodicity null; interval 900000 with flex 300000
                    // gives Periodicity(900000, 300000).
                    val periodicity = if (row.intervalDuration != 0L) {
                        JobInfo.Periodicity(row.intervalDuration, row.flexDuration)
                    } else {
                        null
                    }
                    // Only ENQUEUED rows get a computed next run time; every other state gets
                    // Long.MAX_VALUE. The first argument reduces to runAttemptCount > 0 here,
                    // because the state was already checked.
                    val nextScheduleTime = if (row.state == JobInfo.State.ENQUEUED) {
                        WorkRecord.Timing.calculateNextRunTime(
                            row.state == JobInfo.State.ENQUEUED && row.runAttemptCount > 0,
                            row.runAttemptCount,
                            row.backoffPolicy,
                            row.backoffDelay,
                            row.lastEnqueueTime,
                            row.periodCount,
                            row.intervalDuration != 0L,
                            row.initialDelay,
                            row.flexDuration,
                            row.intervalDuration,
                            row.nextScheduleTimeOverride
                        )
                    } else {
                        Long.MAX_VALUE
                    }
                    JobInfo(
                        id,
                        row.state,
                        tags,
                        row.output,
                        progress,
                        row.runAttemptCount,
                        row.generation,
                        row.constraints,
                        row.initialDelay,
                        periodicity,
                        nextScheduleTime,
                        row.stopReason
                    )
                }
            }
            5 -> {
                val cursor = o as Cursor
                // Kind 5 returns the first column of the first row as a Long, or 0 when the cursor
                // is empty.
                return if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
            // Kind 6 returns true only when the cursor has another row.
            6 -> return (o as Cursor).moveToNext()
            else -> {
                val payload = o as EventPayload
                val encoder = PayloadCodecs.encoder
                val stream = ByteArrayOutputStream()
                try {
                    encoder.encode(payload, stream)
                } catch (e: IOException) {
                }
                // The payload is encoded into an in-memory stream, and that stream's bytes are
                // returned.
                return stream.toByteArray()
            }
        }
    }

    override fun check(result: TotalCaptureResult): Boolean {
        // Ignores kind and passes false as the second argument to isConverged.
        return CapturePipeline.isConverged(result, false)
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        return ReportJsonParser.parseEntry(reader)
    }

    override fun onAnimationUpdate(animator: ValueAnimator, view: View) {
        // The animated value must be a Float; both scales get the same value, so 0.5 halves the
        // view's size.
        val animatedValue = animator.animatedValue as Float
        view.scaleX = animatedValue
        view.scaleY = animatedValue
    }

    // sRGB electro-optical transfer, mirrored for negative values
    override fun evaluate(x: Double): Double {
        // The curve works on the magnitude, and copySign restores the sign. For x = -0.5,
        // pow(0.526066, 2.4) ≈ 0.2140, so the result is -0.2140. For x = 0.02, which is below
        // 0.04045, the result is 0.02 × 0.0773994 ≈ 0.00155.
        val magnitude = if (x < 0.0) -x else x
        return Math.copySign(
            if (magnitude >= 0.04045) {
                Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
            } else {
                magnitude * 0.07739938080495357
            },
            x
        )
    }

    override fun test(o: Any?): Boolean {
        // Kinds 12 and 13 and every other kind each route the value to a different static
        // predicate.
        return when (kind) {
            12 -> sdk.pendo.io.i8.a_2.l(o as Boolean?)
            13 -> sdk.pendo.io.n7.f_2.c(o as List<*>?)
            else -> sdk.pendo.io.q8.c_2.c(o as Boolean?)
        }
    }
}
