package provider

/** javax.inject's Provider. */
typealias ValueProvider = javax.inject.Provider<Any>
