package ma

import paymentflow.PaymentClient
import paymentflow.RetrieveCall

/** The payment client's retrieve-setup-intent call (a suspend block under its generated name). */
class c0_2(client: PaymentClient, clientSecret: String, accountId: String?, expand: List<String>, completion: Any?) :
    RetrieveCall(clientSecret, accountId, expand)
