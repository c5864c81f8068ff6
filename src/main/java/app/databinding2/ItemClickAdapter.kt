package app.databinding2

/** Passes the delivery option chosen in the time list on to its handler. */
typealias ItemClickAdapter = EntryItemClickListener
