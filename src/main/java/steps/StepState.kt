package steps

/** A step's state: the label it shows. */
class StepState(@JvmField val label: String)
