package app.transit

import app.model.stop.ActiveStop
import app.model.stop.ArrivalTime
import app.model.stop.Details
import app.model.stop.Stop2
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

/**
 * Timestamps are read as yyyy-MM-dd HH:mm:ss in the device's default time zone. Blank earliest and
 * latest times become null, and other text that fails to parse throws ParseException.
 */
object StopMapper {

    /**
     * Each element gets its own formatter. An unknown or missing trip type gives a null stopType,
     * but an unknown status throws IllegalArgumentException and fails the whole list.
     */
    @JvmStatic
    fun toStopUpdates(payload: List<StopRemoteModel>): ArrayList<Stop2> =
        payload.mapTo(ArrayList(payload.size)) { stopUpdate ->
            val dateFormat: DateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            Stop2(
                tripId      = stopUpdate.tripId,
                stopType    = StopType.entries
                    .firstOrNull { it.name == stopUpdate.tripType?.uppercase(Locale.ROOT) },
                type        = stopUpdate.tripName,
                location    = stopUpdate.location?.let { h9_2.a(it) },

                earliestDate = stopUpdate.earliestTime
                    .takeUnless(String?::isNullOrBlank)
                    ?.let { dateFormat.parse(it) },

                latestDate = stopUpdate.latestTime
                    .takeUnless(String?::isNullOrBlank)
                    ?.let { dateFormat.parse(it) },

                status      = TaskStatus.entries
                    .firstOrNull { it.name == stopUpdate.tripStatus.uppercase(Locale.ROOT) }
                    ?: throw IllegalArgumentException("Unknown stop status $stopUpdate")
            )
        }

    @JvmStatic
    fun toStopStatus(payload: StopDetailsRemoteModel): Details {
        // SimpleDateFormat keeps mutable parse state, so each call builds its own instance rather
        // than sharing one.
        val dateFormat: DateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Arrival and departure times get no blank check, so an empty string reaches parse and
        // throws ParseException.
        return Details(
            tripId       = payload.tripId,
            tripName     = payload.tripName,
            tripNumber   = payload.tripNumber,

            orderNumber  = payload.orderNumber,
            appointmentNumber = payload.appointmentNumber,

            note         = payload.note,
            location     = payload.location?.let { h9_2.a(it) },

            stopType     = StopType.entries
                .firstOrNull { it.name == payload.tripType?.uppercase(Locale.ROOT) },

            earliestDate = payload.earliestTime
                .takeUnless(String?::isNullOrBlank)
                ?.let { dateFormat.parse(it) },

            latestDate   = payload.latestTime
                .takeUnless(String?::isNullOrBlank)
                ?.let { dateFormat.parse(it) },

            status       = TaskStatus.entries
                .firstOrNull { it.name == payload.tripStatus.uppercase(Locale.ROOT) }
                ?: throw IllegalArgumentException("Unknown stop status $payload"),

            arrival      = ArrivalTime(
                state = payload.arrivalState,
                value = payload.arrivalTime?.let { dateFormat.parse(it) }
            ),

            departure    = payload.departureTime?.let { dateFormat.parse(it) }
        )
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun toStopEvent(payload: ActiveStopRemoteModel): ActiveStop {
        val dateFormat: DateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Names are uppercased with Locale.ROOT before matching enum names, so a device locale
        // such as Turkish cannot change the result.
        return ActiveStop(
            tripId              = payload.tripId,
            load                = payload.load.id,
            loadName            = payload.load.name,

            tripNumber          = payload.tripNumber,

            stopType            = StopType.entries
                .firstOrNull { it.name == payload.tripType?.uppercase(Locale.ROOT) },

            location            = payload.location
                ?.let(h9_2::a),

            orderNumber         = payload.orderNumber,
            appointmentNumber   = payload.appointmentNumber,
            tripName            = payload.tripName,
            note                = payload.note,

            earliestDate        = payload.earliestTime
                ?.takeUnless(String::isBlank)
                ?.let(dateFormat::parse),

            latestDate          = payload.latestTime
                ?.takeUnless(String::isBlank)
                ?.let(dateFormat::parse),

            state               = TripPhase.entries
                .firstOrNull { it.name == payload.state.uppercase(Locale.ROOT) }
                ?: throw IllegalArgumentException("Unknown stop state $payload"),

            arrival             = ArrivalTime(
                state = payload.arrivalState,
                value = payload.arrivalTime
                    ?.let(dateFormat::parse)
            ),

            departure           = payload.departureTime
                ?.let(dateFormat::parse)
        )
    }
}
