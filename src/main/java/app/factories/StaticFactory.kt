package app.factories

import inject.BindingFactory

/** A module factory with no inputs. */
class StaticFactory : BindingFactory(-1)
