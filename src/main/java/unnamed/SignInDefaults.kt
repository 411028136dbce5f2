package unnamed

import com.google.android.gms.signin.SignInOptions

/** The sign-in options a client's settings get when none are given (play-services-base's default). */
object SignInDefaults {
    @JvmField
    val DEFAULT: SignInOptions = SignInOptions.zaa
}
