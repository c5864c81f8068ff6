package com.prividex.brirorel.main.order.orderpreview

import com.prividex.brirorel.api.model.Order

/** An order's status as the preview compares it: its position in OrderStatus (DRAFT 0 ... APPROVAL_REQUIRED 6). */
class OrderStatusPosition(val status: Int)

/** The preview's view of the order's status; null without an order. */
val Order?.modifiers: OrderStatusPosition?
    get() = this?.let { OrderStatusPosition(it.getOrderStatus().ordinal) }

/** The image position an image-store event carries: an approval (Unit) carries none. */
val Unit?.position: Int?
    get() = null
