/*
 * Declares each settings screen or sub-flow as a nested object that holds the screen's navigation
 * id, the action ids for leaving it, and, where needed, an Args type that carries its arguments as
 * a Parcelable. Screens that a tablet shows inside a dual-pane container get their id from
 * id(isTablet), which returns the container's id in place of the screen's own. Screens without
 * arguments use a singleton Args object that writes one int and reads it back, so unparcelling
 * returns the same instance. Screens with arguments use data classes whose writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order and with the same encoding.
 * The username, address, email and phone flows each have a flow id, a startingDestination that
 * names their first nested screen, and their own nested HighRiskAuthorization.
 */
package com.welnemex.android.settings.navigation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import arrow.core.NonEmptyList
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.navigation.newActionId
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import java.io.Serializable

/**
 * Suppresses unused-symbol warnings for every member of this object, so ids and actions with no
 * reference in this module raise no warnings.
 */
@Suppress("unused")
object SettingsDestinations {

  /**
   * Root settings list, whose actions lead to each settings area; each action value is taken from
   * newActionId once, when the object is first initialized.
   */
  object SettingsList {
    val toNotifications = newActionId()
    val toSecurity = newActionId()
    val toUserAlerts = newActionId()
    val toTravelNotices = newActionId()
    val toInstitutionSettings = newActionId()
    val toExternalTransfers = newActionId()
    val toAddAccount = newActionId()
    val toUserAgreementList = newActionId()
    val toEula = newActionId()
    val toVersionInfo = newActionId()
    val toOrganizationUserManagement = newActionId()
    val toAggUserProfile = newActionId()
    val toCoreUserProfile = newActionId()
    val toConversation = newActionId()
    val toCustomTab = newActionId()
    val toJavascriptBridgeWebview = newActionId()

    /**
     * On tablets the list is hosted in the dual pane, so navigation targets the container; for
     * example, id(true) gives SettingsDualPane.id and id(false) gives
     * R.id.settings_destinations_settings_list.
     */
    fun id(isTablet: Boolean) =
      if (isTablet) SettingsDualPane.id else R.id.settings_destinations_settings_list

    /**
     * Argument-less Args kept as a singleton: it carries no data but still implements Parcelable,
     * so it can go wherever parcelable arguments are expected.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        // Must consume exactly the one int that writeToParcel wrote, so any data that follows this
        // Args in the same parcel stays aligned; the value is ignored and the shared instance is
        // returned, so identity comparisons still hold after a round trip.
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        // Parcel uses this when it reads typed arrays; the slots start as null and are filled by
        // createFromParcel.
        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      /**
       * A result of 0 means the flattened contents hold no file descriptors.
       */
      override fun describeContents(): Int {
        return 0
      }

      /**
       * This is paired with createFromParcel above: any change to what is written here needs the
       * same change there, or every later read in the parcel shifts.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Aggregated user profile; id(isTablet) routes it into the dual pane on tablets in the same way
   * as SettingsList.
   */
  object AggUserProfile {
    val toEditPreferredName = newActionId()
    val toCropProfilePhoto = newActionId()

    fun id(isTablet: Boolean) =
      if (isTablet) SettingsDualPane.id else R.id.settings_destinations_agg_user_profile

    /**
     * Uses the same one-int encoding as SettingsList.Args.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Core user profile; compared with AggUserProfile it adds actions for address, email and phone
   * edits and for support.
   */
  object CoreUserProfile {
    val toEditPreferredName = newActionId()
    val toCropProfilePhoto = newActionId()
    val toEditAddress = newActionId()
    val toEditEmail = newActionId()
    val toEditPhone = newActionId()
    val toSupport = newActionId()

    /**
     * The tablet branch gives SettingsDualPane.id, which this screen shares with SettingsList,
     * AggUserProfile, VersionInfoList and Security.
     */
    fun id(isTablet: Boolean) =
      if (isTablet) SettingsDualPane.id else R.id.settings_destinations_core_user_profile

    /**
     * Takes no arguments and makes the same single-int round trip as the other singleton Args.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * The crop screen uses one fixed id on every device and has no tablet variant.
   */
  object CropProfilePhoto {
    val id = R.id.settings_destinations_crop_profile_photo

    /**
     * source and destination are written and read in that order; if only one side were reordered,
     * the two Uris would silently swap.
     */
    data class Args(val source: Uri, val destination: Uri) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // Uri is Parcelable, so writeParcelable records its class along with its data, and
        // readParcelable can rebuild it.
        dest.writeParcelable(source, flags)
        dest.writeParcelable(destination, flags)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Args> {
          override fun createFromParcel(parcel: Parcel): Args {
            // Passing the class loader of Args lets Parcel resolve the Uri class while reading; !!
            // turns a null read into a NullPointerException, in line with the non-null properties.
            return Args(
              parcel.readParcelable(Args::class.java.classLoader)!!,
              parcel.readParcelable(Args::class.java.classLoader)!!
            )
          }

          override fun newArray(size: Int): Array<Args?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  /**
   * Agreement list; it can open one agreement or a custom tab.
   */
  object UserAgreementList {
    val id = R.id.settings_destinations_user_agreement_list
    val toUserAgreement = newActionId()
    val toCustomTab = newActionId()

    /**
     * Singleton Args with the same one-int encoding.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Version information list, which is placed in the dual pane on tablets.
   */
  object VersionInfoList {
    val toCustomTab = newActionId()

    /**
     * Same rule as the other dual-pane screens: id(true) gives SettingsDualPane.id and id(false)
     * gives the list's own id.
     */
    fun id(isTablet: Boolean) =
      if (isTablet) SettingsDualPane.id else R.id.settings_destinations_version_info_list

    /**
     * Singleton Args; one int each way.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Has only an id, with no actions and no Args type.
   */
  object CustomTab {
    val id = R.id.settings_destinations_custom_tab
  }

  object UserAgreement {
    val id = R.id.settings_destinations_user_agreement

    /**
     * type is written with writeParcelable, so UserAgreementType must be Parcelable; reading
     * resolves its class through the class loader of Args.
     */
    data class Args(val type: UserAgreementType) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(type, flags)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Args> {
          override fun createFromParcel(parcel: Parcel): Args {
            // !! makes a null agreement type fail at unparcelling time rather than later.
            return Args(parcel.readParcelable(Args::class.java.classLoader)!!)
          }

          override fun newArray(size: Int): Array<Args?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  /**
   * Notification settings: one fixed id and no arguments.
   */
  object NotificationSettings {
    val id = R.id.settings_destinations_notification_settings

    /**
     * Singleton Args; writes and reads one int.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Device list, reached from Security.toDevices; it has one fixed id and no arguments.
   */
  object Devices {
    val id = R.id.settings_destinations_devices

    /**
     * Singleton Args with the one-int encoding.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Two-factor method list, with one enrollment action for each method kind plus toHighRisk.
   */
  object TwoFactorAuthMethods {
    val id = R.id.settings_destinations_two_factor_auth_methods
    val toEmailEnrollment = newActionId()
    val toAuthenticatorNickname = newActionId()
    val toAuthyEnrollment = newActionId()
    val toPhoneEnrollment = newActionId()
    val toSymantecEnrollment = newActionId()
    val toFidoEnrollment = newActionId()
    val toHighRisk = newActionId()

    /**
     * Singleton Args; one int each way.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Top-level high-risk screen. The username, address, email and phone flows each declare their
   * own nested HighRiskAuthorization with a different id, and inside those flows the simple name
   * resolves to the nested object.
   */
  object HighRiskAuthorization {
    val id = R.id.settings_destinations_high_risk_auth
  }

  /**
   * Email enrollment, with actions to the verification screen and to high-risk authorization.
   */
  object TwoFactorEmailEnrollment {
    val id = R.id.settings_destinations_two_factor_email_enrollment
    val toHighRisk = newActionId()
    val toVerificationScreen = newActionId()

    /**
     * Singleton Args with the one-int encoding.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Its Args has fields for several enrollment kinds, so every field except verificationType may
   * be null.
   */
  object TwoFactorVerificationScreen {
    val id = R.id.settings_destinations_two_factor_enrollment_verification
    val toSuccess = newActionId()
    val toHighRisk = newActionId()
    val toTwoFactorMethods = newActionId()

    /**
     * Only verificationType is non-null; the other five fields may be null.
     */
    data class Args(
      val enrollmentId: String?,
      val verificationType: VerificationType,
      val deliveryMethod: DeliveryMethod?,
      val email: String?,
      val phone: String?,
      val countryCode: String?
    ) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so the nullable strings need no
        // presence flag.
        dest.writeString(enrollmentId)
        // The enum is stored by constant name: if a VerificationType constant is renamed, a parcel
        // written earlier fails in valueOf with IllegalArgumentException.
        dest.writeString(verificationType.name)
        // deliveryMethod gets an explicit presence int before its name. For example, null writes
        // only 0, while a set value writes 1 and then the constant name; the reader reads a string
        // only after a nonzero int.
        if (deliveryMethod == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          dest.writeString(deliveryMethod.name)
        }
        // The three contact strings follow in a fixed order, and createFromParcel reads them in
        // the same order.
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeString(countryCode)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Args> {
          // Arguments are read in constructor order, which matches the write order above, and each
          // read consumes the next value in the parcel.
          override fun createFromParcel(parcel: Parcel): Args {
            return Args(
              parcel.readString(),
              VerificationType.valueOf(parcel.readString()!!),
              if (parcel.readInt() == 0) {
                null
              } else {
                DeliveryMethod.valueOf(parcel.readString()!!)
              },
              parcel.readString(),
              parcel.readString(),
              parcel.readString()
            )
          }

          override fun newArray(size: Int): Array<Args?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  /**
   * Success screen at the end of two-factor enrollment: one fixed id, no arguments.
   */
  object TwoFactorSuccess {
    val id = R.id.settings_destinations_two_factor_enrollment_success
  }

  /** A security key's enrollment: its nickname, then the key held to the phone. */
  object TwoFactorFidoEnrollment {
    /**
     * Has only an id and a high-risk action, with no Args type.
     */
    val id = R.id.settings_destinations_two_factor_fido_enrollment
    val toHighRisk = newActionId()
  }

  /**
   * Authenticator-app nickname step, which moves on through toAppVerification.
   */
  object TwoFactorAppNickname {
    val id = R.id.settings_destinations_two_factor_app_nickname
    val toAppVerification = newActionId()
    val toHighRisk = newActionId()

    /**
     * Singleton Args; one int each way.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * App verification step, with actions to success and to high-risk authorization.
   */
  object TwoFactorExternalAppVerification {
    val id = R.id.settings_destinations_two_factor_app_verification
    val toSuccess = newActionId()
    val toHighRisk = newActionId()

    /**
     * All three fields are non-null, written and read in the order enrollmentId, nickname,
     * authenticationCode.
     */
    data class Args(
      val enrollmentId: String,
      val nickname: String,
      val authenticationCode: String
    ) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(enrollmentId)
        dest.writeString(nickname)
        dest.writeString(authenticationCode)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Args> {
          override fun createFromParcel(parcel: Parcel): Args {
            // Kotlin evaluates arguments left to right, so the three reads consume the strings in
            // the order they were written; !! rejects a null read.
            return Args(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
          }

          override fun newArray(size: Int): Array<Args?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  /**
   * Phone enrollment, which leads on to the delivery-choice screen.
   */
  object TwoFactorPhoneEnrollment {
    val id = R.id.settings_destinations_two_factor_phone_enrollment
    val toTwoFactorPhoneEnrollmentDelivery = newActionId()
    val toHighRisk = newActionId()

    /**
     * Singleton Args with the one-int encoding.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Delivery choice for phone enrollment, with actions to verification, SMS terms, a custom tab
   * and the method list.
   */
  object TwoFactorPhoneEnrollmentDelivery {
    val id = R.id.settings_destinations_two_factor_phone_enrollment_delivery
    val toVerificationScreen = newActionId()
    val toSmsTerms = newActionId()
    val toCustomTab = newActionId()
    val toTwoFactorMethods = newActionId()

    /**
     * Four non-null fields written in the order enrollmentId, phoneNumber, verificationType,
     * countryCode; as in TwoFactorVerificationScreen.Args, verificationType is stored by its
     * constant name.
     */
    data class Args(
      val enrollmentId: String,
      val phoneNumber: String,
      val verificationType: VerificationType,
      val countryCode: String
    ) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(enrollmentId)
        dest.writeString(phoneNumber)
        dest.writeString(verificationType.name)
        dest.writeString(countryCode)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Args> {
          override fun createFromParcel(parcel: Parcel): Args {
            // The read order must match the write order; if the constructor parameters were
            // reordered without changing writeToParcel, the phone number would land in
            // enrollmentId.
            return Args(
              parcel.readString()!!,
              parcel.readString()!!,
              VerificationType.valueOf(parcel.readString()!!),
              parcel.readString()!!
            )
          }

          override fun newArray(size: Int): Array<Args?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  /**
   * SMS terms screen, which takes the institution's name as its only argument.
   */
  object TwoFactorSmsTerms {
    val id = R.id.settings_destinations_two_factor_sms_terms

    /**
     * institutionName is the only field: one string written, one read back.
     */
    data class Args(val institutionName: String) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(institutionName)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Args> {
          override fun createFromParcel(parcel: Parcel): Args {
            return Args(parcel.readString()!!)
          }

          override fun newArray(size: Int): Array<Args?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  /**
   * Symantec enrollment, with actions to verification, the security list and high-risk
   * authorization.
   */
  object TwoFactorSymantecEnrollment {
    val id = R.id.settings_destinations_two_factor_symantec_enrollment
    val toHighRisk = newActionId()
    val toSecurityList = newActionId()
    val toSymantecVerification = newActionId()

    /**
     * The Boolean is written as an int, with 1 for true and 0 for false.
     */
    data class Args(val isEnrolledSymantec: Boolean) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEnrolledSymantec) 1 else 0)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Args> {
          override fun createFromParcel(parcel: Parcel): Args {
            // Any nonzero int reads as true, so 1 gives true and 0 gives false.
            return Args(parcel.readInt() != 0)
          }

          override fun newArray(size: Int): Array<Args?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  /**
   * Symantec verification; its Args carries a single string.
   */
  object TwoFactorSymantecVerification {
    val id = R.id.settings_destinations_two_factor_symantec_verification
    val toSuccess = newActionId()
    val toHighRisk = newActionId()

    /**
     * This Args.id is a property of the data class, separate from the enclosing object's
     * navigation id; inside Args a bare id refers to the string.
     */
    data class Args(val id: String) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Args> {
          override fun createFromParcel(parcel: Parcel): Args {
            return Args(parcel.readString()!!)
          }

          override fun newArray(size: Int): Array<Args?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  /**
   * Change-password screen: one fixed id and no arguments.
   */
  object ChangePassword {
    val id = R.id.settings_destinations_change_password

    /**
     * Singleton Args; one int each way.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Nested flow: id names the flow as a whole, and startingDestination is the id of its first
   * screen, ChangeUsername.
   */
  object ChangeUsernameProcess {
    val id = R.id.settings_destinations_change_username_process
    /**
     * Reading ChangeUsername.id here initializes the nested ChangeUsername object the first time
     * ChangeUsernameProcess is used.
     */
    val startingDestination = ChangeUsername.id

    /**
     * Singleton Args for the whole flow, with the one-int encoding.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }

    /**
     * First screen of the flow; its toHighRisk action goes with the nested HighRiskAuthorization
     * below.
     */
    object ChangeUsername {
      val id = R.id.settings_destinations_change_username_process_change_username
      val toHighRisk = newActionId()
    }

    /**
     * Within ChangeUsernameProcess this object shadows the top-level HighRiskAuthorization and has
     * its own id.
     */
    object HighRiskAuthorization {
      val id = R.id.settings_destinations_change_username_process_high_risk_authorization
    }
  }

  /**
   * Security hub, with actions to username, password, passcode, devices and two-factor methods;
   * id(isTablet) sends tablets to SettingsDualPane.
   */
  object Security {
    val toChangeUsername = newActionId()
    val toChangePassword = newActionId()
    val toChangePasscode = newActionId()
    val toDevices = newActionId()
    val toTwoFactorAuthMethods = newActionId()

    fun id(isTablet: Boolean) =
      if (isTablet) SettingsDualPane.id else R.id.settings_destinations_security

    /**
     * Singleton Args with the one-int encoding.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Authy enrollment, which has one action to its delivery-method selection.
   */
  object TwoFactorAuthyEnrollment {
    val id = R.id.settings_destinations_two_factor_authy_enrollment
    val toAuthyDeliveryMethodSelection = newActionId()

    /**
     * Singleton Args; one int each way.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Authy delivery-method choice, with actions to verification and to high-risk authorization.
   */
  object TwoFactorAuthyDeliveryMethods {
    val id = R.id.settings_destinations_two_factor_authy_delivery_methods
    val toVerificationScreen = newActionId()
    val toHighRisk = newActionId()

    /**
     * email, phoneNumber and countryCode are all non-null and travel as three strings in that
     * order.
     */
    data class Args(
      val email: String,
      val phoneNumber: String,
      val countryCode: String
    ) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(phoneNumber)
        dest.writeString(countryCode)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Args> {
          override fun createFromParcel(parcel: Parcel): Args {
            // Reads in write order, and each !! throws if a slot holds null.
            return Args(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
          }

          override fun newArray(size: Int): Array<Args?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  /**
   * Change-passcode screen: one fixed id and no arguments.
   */
  object ChangePasscode {
    val id = R.id.settings_destinations_change_passcode

    /**
     * Singleton Args with the one-int encoding.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Settings for one institution; on tablets its id is InstitutionAccountSettingsDualPane.id, not
   * SettingsDualPane.id.
   */
  object InstitutionSettings {
    /**
     * Because this is private, outside code cannot read the non-tablet id directly and must call
     * id(isTablet); inside the object, the bare name id in that function refers to this property.
     */
    private val id = R.id.settings_destinations_institution_settings
    val toAccountAlertCategoriesList = newActionId()
    val toDocuments = newActionId()
    val toExternalTransferAccountSetup = newActionId()
    val toRenameAccount = newActionId()
    val toJavascriptBridgeWebview = newActionId()
    val toCustomTab = newActionId()
    val toSettingsAccountSettings = newActionId()

    /**
     * For example, id(true) gives InstitutionAccountSettingsDualPane.id, and id(false) gives
     * R.id.settings_destinations_institution_settings.
     */
    fun id(isTablet: Boolean) =
      if (isTablet) InstitutionAccountSettingsDualPane.id else id

    /**
     * institutionId and then institutionName, both non-null, are read back in that order.
     */
    data class Args(
      val institutionId: String,
      val institutionName: String
    ) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(institutionId)
        dest.writeString(institutionName)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Args> {
          override fun createFromParcel(parcel: Parcel): Args {
            return Args(parcel.readString()!!, parcel.readString()!!)
          }

          override fun newArray(size: Int): Array<Args?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  /**
   * Settings for one account, using the same private-id and id(isTablet) pattern and the same
   * tablet container as InstitutionSettings, but without the external-transfer action.
   */
  object SettingsAccountSettings {
    private val id = R.id.settings_destinations_settings_account_settings
    val toAccountAlertCategoriesList = newActionId()
    val toDocuments = newActionId()
    val toRenameAccount = newActionId()
    val toJavascriptBridgeWebview = newActionId()
    val toCustomTab = newActionId()

    fun id(isTablet: Boolean) =
      if (isTablet) InstitutionAccountSettingsDualPane.id else id

    /**
     * accountId is the only field, carried as one non-null string.
     */
    data class Args(val accountId: String) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Args> {
          override fun createFromParcel(parcel: Parcel): Args {
            return Args(parcel.readString()!!)
          }

          override fun newArray(size: Int): Array<Args?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  /**
   * Container returned on tablets by both InstitutionSettings.id and SettingsAccountSettings.id.
   */
  object InstitutionAccountSettingsDualPane {
    val id = R.id.settings_destinations_institution_account_settings_dual_pane
  }

  /**
   * Preferred-name editor: one fixed id on every device and no arguments.
   */
  object EditPreferredName {
    val id = R.id.settings_destinations_settings_edit_preferred_name

    /**
     * Singleton Args; one int each way.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }
  }

  /**
   * Edit-address flow, made up of the flow id, startingDestination pointing at EditAddress, and
   * its own Success and HighRiskAuthorization screens.
   */
  object EditAddressFlow {
    val id = R.id.settings_destinations_edit_address_flow
    val startingDestination = EditAddress.id

    /**
     * Singleton Args for the flow, with the one-int encoding.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }

    /**
     * Its toSuccess and toHighRiskAuthorization actions match, by name, the two sibling objects
     * below.
     */
    object EditAddress {
      val id = R.id.settings_destinations_edit_address
      val toSuccess = newActionId()
      val toHighRiskAuthorization = newActionId()
    }

    /**
     * Success screen belonging only to the address flow, with an id separate from the email and
     * phone flows.
     */
    object Success {
      val id = R.id.settings_destinations_edit_address_success
    }

    object HighRiskAuthorization {
      val id = R.id.settings_destinations_edit_address_high_risk
    }
  }

  /**
   * Edit-email flow, built like EditAddressFlow with its own starting screen, success screen and
   * high-risk screen.
   */
  object EditEmailFlow {
    val id = R.id.settings_destinations_edit_email_flow
    val startingDestination = EditEmail.id

    /**
     * Singleton Args; one int each way.
     */
    object Args : Parcelable {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
          // Skip the placeholder int
          parcel.readInt()
          return Args
        }

        override fun newArray(size: Int): Array<Args?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; a placeholder int stands in for it
        dest.writeInt(1)
      }
    }

    /**
     * First screen of the email flow, as named by startingDestination.
     */
    object EditEmail {
      val id = R.id.settings_destinations_edit_email
      val toSuccess = newActionId()
      val toHighRiskAuthorization = newActionId()
    }

    object Success {
      val id = R.id.settings_destinations_edit_email_success
    }

    object HighRiskAuthorization {
      val id = R.id.settings_destinations_edit_email_high_risk
    }
  }

  /**
   * Edit-phone flow; unlike the address and email flows, its Args carries data.
   */
  object EditPhoneFlow {
    val id = R.id.settings_destinations_edit_phone_flow
    val startingDestination = EditPhone.id

    /**
     * Holds (label, number) pairs. The primary constructor takes a plain List so the parcel reader
     * can rebuild it, and that list must not be empty, because nonEmptyLabelsToPhoneNumbers is
     * built from it with fromListUnsafe as soon as an instance is created.
     */
    data class Args(
      internal val labelsToPhoneNumbers: List<Pair<String, String>>
    ) : Parcelable {
      /**
       * Secondary constructor for callers that hold a NonEmptyList; converting it with toList
       * keeps the list non-empty, so instances made this way always meet the precondition.
       */
      constructor(labelsToPhoneNumbers: NonEmptyList<Pair<String, String>>):
        this(labelsToPhoneNumbers.toList())

      /**
       * Computed once per instance during construction; as a body property it is left out of the
       * data class's equals, hashCode, toString and copy, which use only labelsToPhoneNumbers.
       */
      val nonEmptyLabelsToPhoneNumbers: NonEmptyList<Pair<String, String>> =
        NonEmptyList.fromListUnsafe(labelsToPhoneNumbers)

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a length prefix and then one serialized Pair per entry, relying on Kotlin's Pair
        // being Serializable; for example, two entries write 2 followed by two serialized pairs.
        dest.writeInt(labelsToPhoneNumbers.size)
        labelsToPhoneNumbers.forEach { dest.writeSerializable(it) }
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Args> {
          override fun createFromParcel(parcel: Parcel): Args {
            // Reads the length prefix and then exactly that many serialized objects, in the order
            // they were written; for example, a count of 2 yields a two-element list.
            val count = parcel.readInt()
            // Capacity is preset to count, and elements are typed Serializable? because that is
            // what readSerializable returns.
            val list = ArrayList<Serializable?>(count)
            var index = 0
            // The loop compares with != rather than <, so it relies on count being non-negative,
            // as a size written by writeToParcel always is.
            while (index != count) {
              list.add(parcel.readSerializable())
              index++
            }
            // The cast is unchecked and the elements are not verified to be Pair<String, String>;
            // it holds because writeToParcel writes only such pairs.
            @Suppress("UNCHECKED_CAST")
            return Args(list as List<Pair<String, String>>)
          }

          override fun newArray(size: Int): Array<Args?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    /**
     * First screen of the phone flow, with actions to the sibling Success and
     * HighRiskAuthorization objects.
     */
    object EditPhone {
      val id = R.id.settings_destinations_edit_phone
      val toSuccess = newActionId()
      val toHighRiskAuthorization = newActionId()
    }

    object Success {
      val id = R.id.settings_destinations_edit_phone_success
    }

    object HighRiskAuthorization {
      val id = R.id.settings_destinations_edit_phone_high_risk
    }
  }

  /**
   * Dual-pane container whose id is returned on tablets by id(isTablet) for SettingsList,
   * AggUserProfile, CoreUserProfile, VersionInfoList and Security.
   */
  object SettingsDualPane {
    val id = R.id.settings_destinations_settings_dual_pane
  }
}
