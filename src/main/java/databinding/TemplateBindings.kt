package databinding

/** fragment_logo_placement's binding. */
typealias RecyclerButtonBinding = app.databinding2.RecyclerButtonBinding

/** fragment_floor's binding. */
typealias FloorsBinding = app.databinding2.FloorListBinding

/** fragment_photo_guide's binding. */
typealias PhotoGuideBinding = app.databinding2.ShopListBinding
