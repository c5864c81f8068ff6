/*
 * Holds, for one property, its name, optional JSON name, adapter, reflected property, optional
 * constructor parameter and index; toString prints them under the label Binding.
 */
package app.json.binding

import com.squareup.moshi.JsonAdapter
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1

data class JsonBinding(
    val name: String,
    val jsonName: String?,
    val adapter: JsonAdapter<Any?>,
    val property: KProperty1<*, *>,
    val parameter: KParameter?,
    val propertyIndex: Int
) {
    override fun toString() = "Binding(name=$name, jsonName=$jsonName, adapter=$adapter, " +
        "property=$property, parameter=$parameter, propertyIndex=$propertyIndex)"
}
