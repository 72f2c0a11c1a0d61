package remote.api

import io.valretec.core.data.remote.response.DirectionsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Directions web service (origin and destination as "latitude,longitude").
 */
interface MapsApiService {
    @GET("maps/api/directions/json")
    suspend fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") travelMode: String
    ): DirectionsResponse
}
