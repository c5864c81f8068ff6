/*
 * Exposes an array of constructor arguments as a read-only map keyed by KParameter. Each key's
 * index is its array slot, and slots holding ABSENT_VALUE count as missing.
 */
package app.json.binding

import kotlin.collections.AbstractMap
import kotlin.reflect.KParameter

internal class ParameterArgumentMap(
    private val parameterKeys: List<KParameter>,
    private val parameterValues: Array<Any?>
) : AbstractMap<KParameter, Any?>() {

    override val entries: Set<Map.Entry<KParameter, Any?>>
        get() = parameterKeys
            .mapIndexed { index, param -> java.util.AbstractMap.SimpleEntry(param,
                parameterValues[index]) }
            .filterTo(mutableSetOf()) { it.value !== ABSENT_VALUE }

    override fun containsKey(key: KParameter): Boolean = parameterValues[key.index] !== ABSENT_VALUE

    /**
     * Returns null both for an absent slot and for a stored null; containsKey tells the two apart.
     */
    override fun get(key: KParameter): Any? = parameterValues[key.index].takeUnless { it === ABSENT_VALUE }

    override fun getOrDefault(key: KParameter, defaultValue: Any?): Any? {
        return super.getOrDefault(key, defaultValue)
    }
}
