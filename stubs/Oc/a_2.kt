package Oc

/**
 * The payment sheet's AddressDetails under its generated name (the SDK's sheet module, whose
 * resources need aapt2, can't be had); the code reads no member of it here.
 */
class a_2
