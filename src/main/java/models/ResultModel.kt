package models

/** A model that a payment API call returns. */
interface ResultModel
