package configs

/** The config of a sort-code field (a merged class: kind picks it). */
class SortCodeConfig(val kind: Int, marker: Byte)
