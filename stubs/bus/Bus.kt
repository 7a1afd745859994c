package bus

/** Firebase's event types (`com.google.firebase.events`) under the names the code uses. */
typealias Event = com.google.firebase.events.Event<Any?>

typealias EventHandler = com.google.firebase.events.EventHandler<Any?>
