package Oc

/**
 * The payment sheet's AddressDetails under its generated name (the SDK's sheet module, whose
 * resources need aapt2, can't be had): a the name, b the address, c the phone, d whether the
 * checkbox is selected.
 */
class a_2(
    @JvmField val a: String? = null, @JvmField val b: Address? = null, @JvmField val c: String? = null, @JvmField val d: Boolean? = null,
) {
    /** a city, b country, c line1, d line2, e postal code, f state. */
    class Address(
        @JvmField val a: String?, @JvmField val b: String?, @JvmField val c: String?,
        @JvmField val d: String?, @JvmField val e: String?, @JvmField val f: String?,
    )
}
