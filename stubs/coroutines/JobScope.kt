package coroutines

/** The scope an abstract encode runs in; the tree names it no further. */
class JobScope
