/*
 * Gives Gson the type Any, so PreferencesStore reads JSON into untyped maps, lists or primitives.
 */
package app.device

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
