/*
 * Decodes a sign-in body into one LoginResponse subtype, checking for a user before it reads any
 * challenge. Challenge strings are matched exactly, and a string that matches nothing falls to the
 * catch-all.
 */
package com.welnemex.android.signin.network

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.model.LoginOptionType
import com.welnemex.android.user.model.UserVo

/**
 * A body with a "user" is a successful sign-in; otherwise its "challengeType" names the next step.
 * An unknown challenge is NotRecognizedByClient.
 */
class LoginResponseDeserializer : JsonNodeDeserializer<LoginResponse>(LoginResponse::class.java) {
    override fun deserialize(node: SafeJsonNode): LoginResponse {
        // A body that has a user is a success even if it also names a challenge.
        if (node.hasMember("user")) {
            // primaryInstitutionId and taskId are read with nullable getters, so either may be
            // missing. The institution id is wrapped in InstitutionId only when it is present.
            return LoginResponse.Successful(
                user = node.getElement("user", UserVo::class.java),
                timeBasedPasscodeConfiguration = node.getElement(
                    "timeBasedPasscodeConfiguration",
                    TimeBasedPasscodeConfiguration::class.java,
                ),
                primaryInstitutionId = node.getNullableText("primaryInstitutionId")?.let(::InstitutionId),
                taskId = node.getNullableText("taskId"),
            )
        }
        // The challenge string is compared case-sensitively. An option's type is upper-cased
        // before it is matched against LoginOptionType names. An option whose type is missing or
        // unknown maps to null, and filterIsInstance drops it. For example, options typed "sms"
        // and "fax" yield just one SMS option.
        return when (node.getNullableText("challengeType")) {
            "MUST_ANSWER_QUESTIONS" -> LoginResponse.MustAnswerQuestions(
                node.getElementList("questions", String::class.java),
            )
            "MUST_SETUP_PHONE_FOR_2FA" -> LoginResponse.MustSetUp2fa
            "MUST_VERIFY_OOB_CODE" -> LoginResponse.MustVerifyOob
            "MUST_CHOOSE_OOB_CHANNEL" -> LoginResponse.MustChooseOobChannel(
                node.getElementList("options") { option ->
                    option.getNullableText("type")?.uppercase()
                        ?.let { type -> LoginOptionType.values().firstOrNull { it.name == type } }
                        ?.let { type -> LoginOption(option.getText("id"), type, option.getText("details")) }
                }.filterIsInstance<LoginOption>(),
            )
            "MUST_CHANGE_PASSWORD" -> LoginResponse.MustChangePassword
            "MUST_CHANGE_USERNAME" -> LoginResponse.MustChangeUsername
            else -> LoginResponse.NotRecognizedByClient
        }
    }
}
