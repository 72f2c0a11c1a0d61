/*
 * Maps remote stop payloads into app models: a list of stop updates, one stop details record and
 * one active stop event. Each function makes its own SimpleDateFormat for yyyy-MM-dd HH:mm:ss in
 * the default locale. Each converts locations through h9_2.a and matches type, status and state
 * strings to enum names after uppercasing them with Locale.ROOT. An unmatched type becomes null,
 * while an unmatched status or state throws IllegalArgumentException naming the payload. Time text
 * that does not fit the pattern makes parse throw ParseException.
 */
package app.transit

import app.model.stop.ActiveStop
import app.model.stop.ArrivalTime
import app.model.stop.Details
import app.model.stop.Stop as Stop2
import app.model.stop.StopType
import app.model.stop.TaskStatus
import app.model.stop.TripPhase
import app.trip.remote.ActiveStopRemoteModel
import app.trip.remote.StopDetailsRemoteModel
import app.trip.remote.StopRemoteModel
import com.google.android.gms.internal.measurement.h9_2
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object StopMapper {

    /**
     * The result is presized to the payload size, and an empty payload gives an empty list. A
     * fresh formatter is created for each element because SimpleDateFormat is not thread-safe and
     * keeps parse state.
     */
    @JvmStatic
    fun toStopUpdates(payload: List<StopRemoteModel>): ArrayList<Stop2> =
        payload.mapTo(ArrayList(payload.size)) { stopUpdate ->
            val dateFormat: DateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Example: a type of "abc" matches only an entry named ABC, and a null type gives
            // null. Null or blank earliest and latest times become null instead of reaching parse.
            Stop2(
                id          = stopUpdate.id,
                type        = StopType.entries
                    .firstOrNull { it.name == stopUpdate.type?.uppercase(Locale.ROOT) },
                name        = stopUpdate.name,
                location    = stopUpdate.location?.let { h9_2.a(it) },

                earliestTime = stopUpdate.earliestTime
                    .takeUnless(String?::isNullOrBlank)
                    ?.let { dateFormat.parse(it) },

                latestTime = stopUpdate.latestTime
                    .takeUnless(String?::isNullOrBlank)
                    ?.let { dateFormat.parse(it) },

                status      = TaskStatus.entries
                    .firstOrNull { it.name == stopUpdate.status.uppercase(Locale.ROOT) }
                    ?: throw IllegalArgumentException("Unknown stop status $stopUpdate")
            )
        }

    /**
     * Builds the full details of one stop, including arrival state and time and departure time,
     * which the update list leaves out.
     */
    @JvmStatic
    fun toStopStatus(payload: StopDetailsRemoteModel): Details {
        // A local formatter keeps concurrent calls from sharing DateFormat state.
        val dateFormat: DateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Arrival and departure times get no blank check, so an empty string reaches parse and
        // throws ParseException, while a null gives null.
        return Details(
            id           = payload.id,
            name         = payload.name,
            number       = payload.number,

            orderNumber  = payload.orderNumber,
            appointmentNumber = payload.appointmentNumber,

            note         = payload.note,
            location     = payload.location?.let { h9_2.a(it) },

            type         = StopType.entries
                .firstOrNull { it.name == payload.type?.uppercase(Locale.ROOT) },

            earliestTime = payload.earliestTime
                .takeUnless(String?::isNullOrBlank)
                ?.let { dateFormat.parse(it) },

            latestTime   = payload.latestTime
                .takeUnless(String?::isNullOrBlank)
                ?.let { dateFormat.parse(it) },

            status       = TaskStatus.entries
                .firstOrNull { it.name == payload.status.uppercase(Locale.ROOT) }
                ?: throw IllegalArgumentException("Unknown stop status $payload"),

            arrivalTime  = ArrivalTime(
                state = payload.arrivalState,
                time = payload.arrivalTime?.let { dateFormat.parse(it) }
            ),

            departureTime = payload.departureTime?.let { dateFormat.parse(it) }
        )
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun toStopEvent(payload: ActiveStopRemoteModel): ActiveStop {
        val dateFormat: DateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The phase comes from state and is matched against TripPhase instead of TaskStatus. The
        // load id and number are read from the nested load object.
        return ActiveStop(
            id                  = payload.id,
            loadId              = payload.load.id,
            loadNumber          = payload.load.number,

            number              = payload.number,

            type                = StopType.entries
                .firstOrNull { it.name == payload.type?.uppercase(Locale.ROOT) },

            location            = payload.location
                ?.let(h9_2::a),

            orderNumber         = payload.orderNumber,
            appointmentNumber   = payload.appointmentNumber,
            name                = payload.name,
            note                = payload.note,

            earliestTime        = payload.earliestTime
                ?.takeUnless(String::isBlank)
                ?.let(dateFormat::parse),

            latestTime          = payload.latestTime
                ?.takeUnless(String::isBlank)
                ?.let(dateFormat::parse),

            state               = TripPhase.entries
                .firstOrNull { it.name == payload.state.uppercase(Locale.ROOT) }
                ?: throw IllegalArgumentException("Unknown stop state $payload"),

            arrivalTime         = ArrivalTime(
                state = payload.arrivalState,
                time = payload.arrivalTime
                    ?.let(dateFormat::parse)
            ),

            departureTime       = payload.departureTime
                ?.let(dateFormat::parse)
        )
    }
}
