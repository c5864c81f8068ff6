package app.auth

import app.integration.IntegrationModel

/** The id an integration is stored and selected by. */
val IntegrationModel.integrationId: String
    get() = id
