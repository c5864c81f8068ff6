/*
 * Order row for OrderAdapter; a null binding throws at construction.
 */
package app.ui.list

import app.databinding2.OrderDetailBinding
import app.main.callbacks.SelectionHandler

class OrderViewHolder(val binding: OrderDetailBinding?, val orderClick: SelectionHandler) : BaseViewHolder(binding!!.root)
