package links

/** The vehicle form's event that its view shows (DispatchingConsumer 27): the vehicle screen's event. */
typealias VehicleDialogAction = app.ui.events.VehicleEvent
