package factory

/** Named values shared through the object factory. */
class ParamsMap : HashMap<String, Any>()
