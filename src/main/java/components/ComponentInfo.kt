/*
 * Names Firebase's component type, with its value left as Any?.
 */
package components

import com.google.firebase.components.Component

typealias ComponentInfo = Component<Any?>
