package hc

/**
 * A payment-sheet state under its generated name (the SDK's sheet module can't be had): [l] says
 * what the sheet allows, the only member the code reads.
 */
class l_2(val l: j?)
