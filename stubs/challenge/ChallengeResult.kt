package challenge

/** The 3DS2 challenge's result (the SDK's): its outcome. */
class ChallengeResult(val outcome: String)
