package app.ui.list

import I2.r0_2
import app.databinding2.GuideViewHolderBinding
import app.main.callbacks.SelectionHandler

/**
 * The binding is nullable in type but must not be null, since its root is read at once.
 */
class GuideViewHolder(val binding: GuideViewHolderBinding?, val guideClick: SelectionHandler) : r0_2(binding!!.root)
