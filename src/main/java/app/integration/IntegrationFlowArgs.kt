package app.integration

/** Arguments of the integration flow screen. */
typealias IntegrationFlowArgs = IntegrationFlowFragmentArgs
