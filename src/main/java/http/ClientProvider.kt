package http

/** A provider of the API client. */
interface ClientProvider : ke.h
