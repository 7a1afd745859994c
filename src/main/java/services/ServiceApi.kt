package services

/** The service API that a ServiceSource provides. */
interface ServiceApi
