package app.device

/** The stored value under [key], or [default] when none is stored. */
fun PreferencesStore.read(default: Any?, key: String): Any? = get(default, key)
