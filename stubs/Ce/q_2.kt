package Ce

/**
 * Flutter's MethodChannel.Result under the generated name handlers declare: the same type as
 * Be.l_2, whose members it has.
 */
interface q_2 : Be.l_2
