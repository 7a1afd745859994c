package ga

/** The React Native SDK's CardFieldViewManager: the react context it last made a card field in. */
class CardFieldManager {
    var reactContext: q6.ViewContext? = null
}
