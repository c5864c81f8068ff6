package app.order.upload

import response.ResponseError

/** The server refused the order with HTTP 429 (order limit reached): its title and message. */
class LimitOrderError(title: String, message: String) : ResponseError(title, message)
