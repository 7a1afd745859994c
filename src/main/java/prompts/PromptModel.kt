package prompts

/** A prompt: its title and the labels of its two choices. */
class PromptModel(@JvmField val title: String, @JvmField val confirmLabel: String, @JvmField val dismissLabel: String)
