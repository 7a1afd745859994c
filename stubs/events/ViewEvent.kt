package events

/** The value the view-binding callbacks take (ui-viewbinding's ViewBinding, not served); no member is called. */
interface ViewEvent
