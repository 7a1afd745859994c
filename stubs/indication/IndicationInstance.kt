package indication

/** Compose foundation's IndicationInstance, which the library deprecates at error level: the type the holder implements. */
interface IndicationInstance
