package u0

/** Obfuscated names of the Compose runtime (package u0), pointed at the real classes. */
typealias Composer = androidx.compose.runtime.Composer

/** ComposerImpl is internal in the runtime; its public face is [androidx.compose.runtime.Composer]. */
typealias ComposerImpl = androidx.compose.runtime.Composer

/** Sentinel values of the slot table. */
object ComposerKeys {
    /** The value `rememberedValue()` returns for an empty slot. */
    @JvmField
    val Empty: Any = androidx.compose.runtime.Composer.Empty
}
