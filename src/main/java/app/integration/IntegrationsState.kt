/*
 * An immutable snapshot that the integration screen renders. Its defaults are what uiState holds
 * before its first combined emission.
 */
package app.integration

import app.request.ApiError

data class IntegrationsState(
    val isLoadingInitially: Boolean = false,
    val integrations: List<IntegrationModel> = emptyList(),
    val selectedId: String? = null,
    val error: ApiError? = null,
    val isSendingRequest: Boolean = false,
    val isRequestSent: Boolean = false,
)
