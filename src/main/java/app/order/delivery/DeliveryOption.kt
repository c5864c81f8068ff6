/*
 * Exposes the delivery package's DeliveryOption under the order delivery package.
 */
package app.order.delivery

typealias DeliveryOption = delivery.DeliveryOption
