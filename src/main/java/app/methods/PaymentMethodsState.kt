/*
 * A marker class that declares no constructor parameters, fields or methods.
 */
package app.methods

class PaymentMethodsState
