package authflow

/**
 * The bank-connection sheet's state (the Financial Connections SDK's, not served): whether the
 * activity was recreated, the session with its hosted auth URL, the web auth flow's step and the
 * view effect to run.
 */
data class AuthState(val activityRecreated: Boolean, val session: AuthSession?, val step: AuthStep?, val viewEffect: Any?) {
    companion object {
        /** Kotlin's copy$default as R8 left it: a value replaces its field unless the mask's bit for it (1 to 4) is set. */
        @JvmStatic
        fun copyWith(state: AuthState, activityRecreated: Boolean, session: AuthSession?, step: AuthStep?, viewEffect: Any?, mask: Int) =
            AuthState(
                if (mask and 2 != 0) state.activityRecreated else activityRecreated,
                if (mask and 4 != 0) state.session else session,
                if (mask and 8 != 0) state.step else step,
                if (mask and 16 != 0) state.viewEffect else viewEffect,
            )
    }
}

class AuthSession(val url: String)

enum class AuthStep { INTERMEDIATE_DEEPLINK }

/** The view effect that opens the auth flow at a URL. */
data class WebUrl(val url: String)
