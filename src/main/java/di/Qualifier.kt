package di

/** Koin qualifier of a definition. */
typealias Qualifier = org.koin.core.qualifier.Qualifier
