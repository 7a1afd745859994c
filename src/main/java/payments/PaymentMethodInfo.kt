package payments

import models.ResultModel

/** A payment method as the payment APIs return it. */
class PaymentMethodInfo : ResultModel
