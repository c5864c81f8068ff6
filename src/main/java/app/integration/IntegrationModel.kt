package app.integration

/**
 * isConnected is true when the stored user's enabled integrations contain this id.
 */
data class IntegrationModel(
    val id: String,
    val name: String,
    val isConnected: Boolean,
) {
    /** The integration's id (as the select screen's state stores it). */
    val integrationId: String
        get() = id
}
