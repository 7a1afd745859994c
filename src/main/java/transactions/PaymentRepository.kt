/*
 * Declares an empty payment repository type with no members or behaviour.
 */
package transactions

class PaymentRepository
