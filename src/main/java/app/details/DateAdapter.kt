package app.details

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import dates.DateFormats
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads a Date with the first of DateFormats.patterns that parses the string, in the
 * device's time zone, and writes one with the first pattern. A string no pattern reads throws
 * JsonParseException.
 */
class DateAdapter : JsonDeserializer<Date>, JsonSerializer<Date> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        val text = json.asString
        for (pattern in DateFormats.patterns) {
            val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
            try {
                return format.parse(text) ?: continue
            } catch (e: ParseException) {
                // Tries the next pattern.
            }
        }
        throw JsonParseException("Unparseable date: $text")
    }

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(SimpleDateFormat(DateFormats.patterns.first(), Locale.US).format(src))
}
