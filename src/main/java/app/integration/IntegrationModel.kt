package app.integration

/**
 * isConnected is true when the stored user's enabled integrations contain this id.
 */
data class IntegrationModel(
    val id: String,
    val name: String,
    val isConnected: Boolean,
)
