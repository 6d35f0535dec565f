/*
 * Builds the navigation actions that lead away from the phone input screen, each as a
 * NavDirections value that pairs a destination action id with a Bundle of arguments. Callers go
 * through the companion factories, which hide the private data classes behind the NavDirections
 * type. The two global actions are taken unchanged from LoginFlowDirections. Each arguments Bundle
 * is built fresh whenever it is read, so reads share nothing. A type that can't be put into a
 * Bundle fails only at that read, not when the directions object is made.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_phone_screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.auth.LoginFlowDirections
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.auth.data.AuthFromPhoneToCodeModel
import su.galrivex.cargoes.hansolofranchise.core.enums.Region

/**
 * The private constructor leaves the companion object as the only entry point, so no instance of
 * this class is ever created.
 */
class AuthPhoneInputFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal phone strings are equal and hash the same.
   */
  private data class ActionAuthCodeInputFragmentToErrorPhoneBlockedFragment(
    public val phone: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_authCodeInputFragment_to_errorPhoneBlockedFragment

    /**
     * The "phone" key is the name under which the destination finds the argument, so the key and
     * the property stay in step.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
      }
  }

  private data class ActionAuthPhoneInputFragmentToAuthCodeInputFragment(
    public val model: AuthFromPhoneToCodeModel,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_authPhoneInputFragment_to_authCodeInputFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check runs against the declared class, not the value, so every model takes the same
        // branch. If AuthFromPhoneToCodeModel is neither Parcelable nor Serializable, reading
        // arguments throws UnsupportedOperationException rather than returning a partial Bundle.
        if (Parcelable::class.java.isAssignableFrom(AuthFromPhoneToCodeModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthFromPhoneToCodeModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(AuthFromPhoneToCodeModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionAuthPhoneInputToDemoScreen(
    public val phone: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_authPhoneInput_to_demoScreen

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
      }
  }

  private data class ActionAuthPhoneInputToRegionSelectBottomSheetDialog(
    public val resultKey: String,
    public val region: Region,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_authPhoneInput_to_regionSelectBottomSheetDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("resultKey", this.resultKey)
        // A Kotlin enum is Serializable through java.lang.Enum, so an enum Region that isn't
        // Parcelable takes the putSerializable branch. Only the else branch can throw.
        if (Parcelable::class.java.isAssignableFrom(Region::class.java)) {
          result.putParcelable("region", this.region as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Region::class.java)) {
          result.putSerializable("region", this.region as Serializable)
        } else {
          throw UnsupportedOperationException(Region::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionAuthPhoneInputFragmentToAuthCodeInputFragment(model: AuthFromPhoneToCodeModel):
        NavDirections = ActionAuthPhoneInputFragmentToAuthCodeInputFragment(model)

    public fun actionAuthCodeInputFragmentToErrorPhoneBlockedFragment(phone: String): NavDirections
        = ActionAuthCodeInputFragmentToErrorPhoneBlockedFragment(phone)

    /**
     * ActionOnlyNavDirections carries only the action id, so this destination receives an empty
     * arguments Bundle.
     */
    public fun actionAuthPhoneInputToUserNotSupported(): NavDirections =
        ActionOnlyNavDirections(R.id.action_auth_phone_input_to_user_not_supported)

    public fun actionAuthPhoneInputToDemoScreen(phone: String): NavDirections =
        ActionAuthPhoneInputToDemoScreen(phone)

    public fun actionAuthPhoneInputToRegionSelectBottomSheetDialog(resultKey: String, region: Region):
        NavDirections = ActionAuthPhoneInputToRegionSelectBottomSheetDialog(resultKey, region)

    /**
     * Callers that leave out isDemo get false.
     */
    public fun actionGlobalLaunchFragment(isDemo: Boolean = false): NavDirections =
        LoginFlowDirections.actionGlobalLaunchFragment(isDemo)

    public fun actionGlobalErrorAuthUnavailableOperationFragment(error: String, errorText: String):
        NavDirections =
        LoginFlowDirections.actionGlobalErrorAuthUnavailableOperationFragment(error, errorText)
  }
}
