/*
 * Declares StateHolder, a one-input BindingFactory, and an empty PaymentRepository.
 */
package payments

import inject.BindingFactory

class StateHolder(input: Any?, kind: Int) : BindingFactory(kind, input)

class PaymentRepository
