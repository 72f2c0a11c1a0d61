package json

import com.google.gson.Gson

/**
 * Turns the app's objects into JSON and back, through Gson.
 */
class JsonSerializer {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(type: Class<T>, json: String?): T = gson.fromJson(json, type)
}
