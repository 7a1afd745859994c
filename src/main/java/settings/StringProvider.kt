package settings

/** A provider of a text setting. */
interface StringProvider : ke.h
