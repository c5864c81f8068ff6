package app.databinding2

/** viewholder_guide's binding. */
typealias GuideViewHolderBinding = GuideItemBinding
