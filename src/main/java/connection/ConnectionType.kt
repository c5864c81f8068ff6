/*
 * Lists the two account types a user can have.
 */
package connection

/** The account type of a [com.prividex.brirorel.api.model.User] ("type"), read by name ignoring case. */
enum class ConnectionType {
    USER,
    ADMIN
}
