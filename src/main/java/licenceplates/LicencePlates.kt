/*
 * Short names in this package for three types of the licence plate step, each an alias with no
 * code of its own.
 */
package licenceplates

/** The licence plate step's classes live in app.zenvanor. */
typealias LicencePlatesViewModel = app.zenvanor.LicencePlatesViewModel

typealias LicencePlatesAdapter = app.zenvanor.LicencePlatesAdapter

typealias LicencePlatesCallback = app.zenvanor.LicencePlatesCallback
