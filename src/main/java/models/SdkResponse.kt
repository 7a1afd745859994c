package models

import model.JsonModel

/** The SDK config API's answer: "code" and "data". */
class SdkResponse : JsonModel()
