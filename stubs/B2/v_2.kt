package B2

/** A merged library class under its generated name; only its construction is used here. */
class v_2
