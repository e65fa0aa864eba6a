/*
 * Lists the outcomes of a send-code request; every case is a singleton except MethodRejected,
 * which carries a phone string.
 */
package com.welnemex.android.multiauth.twofactor.model

public sealed class SendAuthMethodResult {
    public object Success : SendAuthMethodResult()
    public object DosError : SendAuthMethodResult()
    public object UnauthorizedUser : SendAuthMethodResult()
    public object InvalidPhoneNumber : SendAuthMethodResult()
    /**
     * Data class so two rejections compare equal when their phone strings match.
     */
    public data class MethodRejected(val withPhone: String) : SendAuthMethodResult()
    public object UnknownDeliveryMethod : SendAuthMethodResult()
    public object EnrollmentNotFound : SendAuthMethodResult()
    public object AuthyUserNotEnrolled : SendAuthMethodResult()
    public object GenericFailure : SendAuthMethodResult()
}
