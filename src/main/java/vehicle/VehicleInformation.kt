package vehicle

/** View model of the vehicle information screen. */
typealias VehicleInformationViewModel = app.order.vehicleinfo.DetailViewModel

/** Arguments of the vehicle information screen. */
typealias VehicleInformationFragmentArgs = app.order.vehicleinfo.VehicleInformationArgs
