package Oc

/**
 * The address element's state under its generated name: b its config, whose b holds the details
 * (null when none), whose e holds the checkbox (null when none), whose b is the checkbox's label.
 */
class T_2(@JvmField val b: Config) {
    class Config(@JvmField val b: Details?)

    class Details(@JvmField val e: Checkbox?)

    class Checkbox(@JvmField val b: String?)
}
