package model

/** A request the SDK makes of the payment app's service. */
class ServiceRequest
