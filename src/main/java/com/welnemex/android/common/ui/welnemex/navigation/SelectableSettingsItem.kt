/*
 * Models the selectable settings destinations as a closed, parcelable set, so a selection can
 * travel inside Android Bundles and Intents. Callers build items through the companion's static
 * factories and branch on them through accept with a Visitor, which has one visit overload per
 * subtype. SecuritySettings.Child has its own nested visitor for sub-screens. Optional payloads
 * are held in arrow Option and written by custom Parcelers that store None as null.
 */
package com.welnemex.android.common.ui.welnemex.navigation

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

sealed class SelectableSettingsItem : Parcelable {

  companion object {

    @JvmStatic
    fun developerOptions(): DeveloperOptions {
      return DeveloperOptions
    }

    @JvmStatic
    fun notifications(): Notifications {
      return Notifications
    }

    /**
     * Builds SecuritySettings with no child selected. The overload below takes a Child and
     * preselects that sub-screen.
     */
    @JvmStatic
    fun securitySettings(): SecuritySettings {
      return SecuritySettings(None)
    }

    @JvmStatic
    fun securitySettings(child: SecuritySettings.Child): SecuritySettings {
      // The child parameter is non-null, so this always produces Some(child).
      return SecuritySettings(Option(child))
    }

    @JvmStatic
    fun settingsInstitution(institutionId: String): SettingsInstitution {
      return SettingsInstitution(institutionId)
    }

    @JvmStatic
    fun travelNotices(): TravelNotices {
      return TravelNotices
    }

    /**
     * Builds UserAgreements with None, meaning no agreement is preselected. The overload below
     * wraps a given type.
     */
    @JvmStatic
    fun userAgreements(): UserAgreements {
      return UserAgreements(None)
    }

    @JvmStatic
    fun userAgreements(type: UserAgreementType): UserAgreements {
      return UserAgreements(Option(type))
    }

    @JvmStatic
    fun userProfile(): UserProfile {
      return UserProfile
    }

    @JvmStatic
    fun versionInfo(): VersionInfo {
      return VersionInfo
    }
  }

  /**
   * Adding a subtype means adding an overload here and implementing it in every Visitor.
   */
  interface Visitor<E> {
    fun visit(developerOptions: DeveloperOptions): E
    fun visit(notifications: Notifications): E
    fun visit(securitySettings: SecuritySettings): E
    fun visit(institution: SettingsInstitution): E
    fun visit(travelNotices: TravelNotices): E
    fun visit(userAgreements: UserAgreements): E
    fun visit(userProfile: UserProfile): E
    fun visit(versionInfo: VersionInfo): E
  }

  /**
   * Each subtype implements this as visitor.visit(this). Because this has the subtype's static
   * type, the compiler picks the matching overload without casts or when-branches.
   */
  abstract fun <E> accept(visitor: Visitor<E>): E

  @Parcelize
  object UserProfile : SelectableSettingsItem() {
    override fun <E> accept(visitor: Visitor<E>) = visitor.visit(this)
  }

  @Parcelize
  object Notifications : SelectableSettingsItem() {
    override fun <E> accept(visitor: Visitor<E>) = visitor.visit(this)
  }

  /**
   * The child field is parceled through OptionalChildTypeParceler, so None is written as a null
   * serializable and read back as None.
   */
  @Parcelize
  data class SecuritySettings(
    @TypeParceler<Option<Child>, OptionalChildTypeParceler> val child: Option<Child>
  ) : SelectableSettingsItem() {

    @Suppress("EXPERIMENTAL_FEATURE_WARNING")
    enum class Child {
      CHANGE_PASSWORD {
        override fun <E> accept(visitor: Visitor<E>) = visitor.visitChangePassword()
      },

      CHANGE_USERNAME {
        override fun <E> accept(visitor: Visitor<E>) = visitor.visitChangeUsername()
      },

      CHANGE_PASSCODE {
        override fun <E> accept(visitor: Visitor<E>) = visitor.visitChangePasscode()
      };

      interface Visitor<E> {
        fun visitChangePassword(): E
        fun visitChangeUsername(): E
        fun visitChangePasscode(): E
      }

      abstract fun <E> accept(visitor: Visitor<E>): E
    }

    override fun <E> accept(visitor: Visitor<E>) = visitor.visit(this)
  }

  @Parcelize
  object TravelNotices : SelectableSettingsItem() {
    override fun <E> accept(visitor: Visitor<E>) = visitor.visit(this)
  }

  /**
   * institutionId is a plain non-optional String and is parceled directly.
   */
  @Suppress("EXPERIMENTAL_FEATURE_WARNING")
  @Parcelize
  data class SettingsInstitution(
    val institutionId: String
  ) : SelectableSettingsItem() {
    override fun <E> accept(visitor: Visitor<E>) = visitor.visit(this)
  }

  @Suppress("EXPERIMENTAL_FEATURE_WARNING")
  @Parcelize
  data class UserAgreements(
    @TypeParceler<Option<UserAgreementType>, OptionalUserAgreementTypeParceler> val selectedAgreement: Option<UserAgreementType>
  ) : SelectableSettingsItem() {
    override fun <E> accept(visitor: Visitor<E>) = visitor.visit(this)
  }

  @Parcelize
  object DeveloperOptions : SelectableSettingsItem() {
    override fun <E> accept(visitor: Visitor<E>) = visitor.visit(this)
  }

  @Parcelize
  object VersionInfo : SelectableSettingsItem() {
    override fun <E> accept(visitor: Visitor<E>) = visitor.visit(this)
  }

  /**
   * Writes the contained string, or null for None. Reading uses Option.fromNullable, so a null
   * string comes back as None.
   */
  object OptionalIdParceler : Parceler<Option<String>> {
    override fun create(parcel: Parcel): Option<String> = Option.fromNullable(parcel.readString())
    override fun Option<String>.write(parcel: Parcel, flags: Int) = parcel.writeString(orNull())
  }

  object OptionalUserAgreementTypeParceler : Parceler<Option<UserAgreementType>> {
    /**
     * Reads with UserAgreementType's class loader so the Parcelable class can be resolved. Reads
     * and writes must stay symmetric: exactly one value per field.
     */
    override fun create(parcel: Parcel): Option<UserAgreementType> = Option.fromNullable(parcel.readParcelable<UserAgreementType>(UserAgreementType::class.java.classLoader))
    override fun Option<UserAgreementType>.write(parcel: Parcel, flags: Int) = parcel.writeParcelable(orNull(), flags)
  }

  object OptionalChildTypeParceler : Parceler<Option<SecuritySettings.Child>> {
    /**
     * Enum constants are Serializable. A null read is cast to the nullable type and then becomes
     * None.
     */
    override fun create(parcel: Parcel): Option<SecuritySettings.Child> = Option.fromNullable(parcel.readSerializable() as SecuritySettings.Child?)
    override fun Option<SecuritySettings.Child>.write(parcel: Parcel, flags: Int) = parcel.writeSerializable(orNull())
  }

}
