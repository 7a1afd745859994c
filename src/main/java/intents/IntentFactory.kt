/*
 * Declares IntentFactory, an empty class with no members or state.
 */
package intents

class IntentFactory
