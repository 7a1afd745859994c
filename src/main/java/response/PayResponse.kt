package response

import model.JsonModel

/** The gateway's answer to a pay call. */
class PayResponse : JsonModel()
