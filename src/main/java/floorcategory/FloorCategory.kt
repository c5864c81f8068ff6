package floorcategory

/** The floor category list adapter lives in ui.floorcategory. */
typealias FloorCategoryAdapter = ui.floorcategory.FloorCategoryAdapter
