package environment

/**
 * The declaration order sets the ordinals; RELEASE is ordinal 0.
 */
enum class MerchantSdkEnv {
    RELEASE,
    STAGE,
    STAGE_SIM,
    SANDBOX,
}
