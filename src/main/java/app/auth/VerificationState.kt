/*
 * Holds only the user's email as the verification screen state.
 */
package app.auth

data class State(
    val userEmail: String
)
