/*
 * Turns a JSON string into the ConnectionType constant whose name matches it ignoring case,
 * whatever target type Gson requests.
 */
package app.device

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import connection.ConnectionType
import java.lang.reflect.Type

class EnumDeserializer : JsonDeserializer<Enum<*>?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Enum<*>? {
        // first throws NoSuchElementException when no constant name matches, so unknown strings
        // fail rather than yield null.
        return ConnectionType::class.java.enumConstants?.first { it.name.equals(json.asString, ignoreCase = true) }
    }
}
