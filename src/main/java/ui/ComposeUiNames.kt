/*
 * Gives Compose UI types local names. It also exposes the empty modifier, the resolution of
 * composed modifiers and some alignment constants as static members that Java can call.
 */
package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize

/** Obfuscated names of Compose UI, pointed at the real classes. */
typealias Modifier = androidx.compose.ui.Modifier

/** A modifier node (Modifier.Node): `node`, `child`, `kindSet`. */
typealias ComposeNodeBase = androidx.compose.ui.Modifier.Node

/** The empty modifier, Modifier's companion object. */
object EmptyModifier {
    /**
     * Modifier's companion object is itself the empty Modifier, so this field holds a chain with
     * no elements.
     */
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** ComposedModifier.kt: resolves composed { } modifiers in the current composition. */
object ComposedModifiers {
    /**
     * materialize replaces each composed { } element with the modifier its factory builds in this
     * composition.
     */
    @JvmStatic
    fun materialize(
        modifier: androidx.compose.ui.Modifier,
        composer: androidx.compose.runtime.Composer
    ): androidx.compose.ui.Modifier = composer.materialize(modifier)
}

/** [Alignment] constants. */
object Alignments {
    @JvmField
    val topStart: Alignment = Alignment.TopStart

    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}
