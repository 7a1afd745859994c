package saving

/** The suspend block that hides the sheet, under its readable name: the same as Xb.n_2. */
class SaverTask(state: state.StateSaver, completion: Any?) : Xb.n_2(state, completion)
