/*
 * Wraps the Play services Credentials client so callers can read, save and delete password
 * credentials from coroutines and get sealed results instead of exceptions. Each suspend call
 * builds a fresh client from the stored context and awaits its Task. When the service answers with
 * a resolvable exception, the caller receives it inside a ResolutionRequired result and passes it
 * to resolveCredentialsRequest or resolveCredentialStorage to show the system prompt. The result
 * code that comes back is then fed to processCredentialsRequestResolutionResult or
 * logCredentialStorageResolutionResult, and the two request-code constants tie those callbacks to
 * the prompts launched here.
 */
package com.welnemex.android.common.ui.welnemex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.fragment.app.Fragment
import com.welnemex.android.utils.Logs
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.tasks.await

class SmartLockUtil(private val context: Context) {

    /**
     * Asks for a saved credential that supports password login; a single match yields Success with
     * that credential, while a choice the user must make yields ResolutionRequired carrying the
     * exception to resolve.
     */
    suspend fun requestCredentials(): RequestSmartlockCredentialsResult {
        val client = createClient()
        val request = createRequest()
        try {
            val response = client.request(request).await()
            Logs.logMessage(TAG_SMARTLOCK, "Single credential retrieved")
            return RequestSmartlockCredentialsResult.Success(response.credential)
        } catch (e: ResolvableApiException) {
            if (e.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                Logs.logMessage(TAG_SMARTLOCK, "Multiple credentials retrieved")
                return RequestSmartlockCredentialsResult.ResolutionRequired(e)
            } else {
                Logs.logMessage(TAG_SMARTLOCK,
                        "Unhandled credential request ResolvableApiException: $e ${e.statusCode}")
                return RequestSmartlockCredentialsResult.Error
            }
        } catch (e: ApiException) {
            Logs.logMessage(TAG_SMARTLOCK,
                    "Unhandled credential request ApiException: $e ${e.statusCode}")
            return RequestSmartlockCredentialsResult.Error
        } catch (e: Exception) {
            Logs.logMessage(TAG_SMARTLOCK, "Unhandled credential request Exception: $e")
            return RequestSmartlockCredentialsResult.Error
        }
    }

    /**
     * Saving reports Success whether the credential is new or already stored, or
     * ResolutionRequired when the service wants user confirmation; createCredential runs outside
     * the try, so a null username throws from here instead of returning Error.
     */
    suspend fun saveCredential(username: String?, password: String?): SaveSmartlockCredentialResult {
        val client = createClient()
        val credential = createCredential(username, password)
        try {
            client.save(credential).await()
            Logs.logMessage(TAG_SMARTLOCK, "Credential stored or already exists")
            return SaveSmartlockCredentialResult.Success
        } catch (e: ResolvableApiException) {
            Logs.logMessage(TAG_SMARTLOCK, "User confirmation required for credential storage")
            return SaveSmartlockCredentialResult.ResolutionRequired(e)
        } catch (e: ApiException) {
            Logs.logMessage(TAG_SMARTLOCK,
                    "Unhandled credential request ApiException: $e ${e.statusCode}")
            return SaveSmartlockCredentialResult.Error
        } catch (e: Exception) {
            Logs.logMessage(TAG_SMARTLOCK, "Unhandled credential request Exception: $e")
            return SaveSmartlockCredentialResult.Error
        }
    }

    /**
     * Failures are only logged, so the caller gets no signal about whether the deletion happened.
     */
    suspend fun deleteCredential(username: String?, password: String?) {
        val client = createClient()
        val credential = createCredential(username, password)
        try {
            client.delete(credential).await()
            Logs.logMessage(TAG_SMARTLOCK, "Credential deleted")
        } catch (e: Exception) {
            Logs.logMessage(TAG_SMARTLOCK, "Credential deletion failed: $e")
        }
    }

    /**
     * Launches the prompt from the fragment, so the outcome arrives in that fragment's
     * onActivityResult tagged with RESOLVE_CREDENTIAL_REQUEST_CODE; a null exception or a failed
     * send returns Error and nothing is shown.
     */
    fun resolveCredentialsRequest(
            fragment: Fragment,
            exception: ResolvableApiException?
    ): ResolveCredentialsRequestResult {
        if (exception != null) {
            return try {
                fragment.startIntentSenderForResult(exception.resolution.intentSender,
                        RESOLVE_CREDENTIAL_REQUEST_CODE, null, 0, 0, 0, null)
                ResolveCredentialsRequestResult.Success
            } catch (e: IntentSender.SendIntentException) {
                Logs.logMessage(TAG_SMARTLOCK,
                        "Failed to send credential request resolution: $e")
                ResolveCredentialsRequestResult.Error
            }
        }
        return ResolveCredentialsRequestResult.Error
    }

    fun processCredentialsRequestResolutionResult(
            resultCode: Int,
            data: Intent?
    ): ProcessCredentialsRequestResolutionResult {
        return if (resultCode == Activity.RESULT_OK) {
            Logs.logMessage(TAG_SMARTLOCK, "Credential read from resolution")
            // RESULT_OK with missing data or a missing extra still gives Success, holding a null
            // credential.
            val credential: Credential? = data?.getParcelableExtra(Credential.EXTRA_KEY)
            ProcessCredentialsRequestResolutionResult.Success(credential)
        } else {
            Logs.logMessage(TAG_SMARTLOCK, "Credential read failed or dismissed")
            ProcessCredentialsRequestResolutionResult.Error
        }
    }

    /**
     * Unlike the request path, this starts from an activity with RESOLVE_CREDENTIAL_STORAGE_CODE
     * and returns nothing; a failed send is only logged.
     */
    fun resolveCredentialStorage(activity: Activity, exception: ResolvableApiException) {
        try {
            exception.startResolutionForResult(activity, RESOLVE_CREDENTIAL_STORAGE_CODE)
        } catch (e: IntentSender.SendIntentException) {
            Logs.logMessage(TAG_SMARTLOCK, "Failed to send credential storage resolution: $e")
        }

    }

    fun logCredentialStorageResolutionResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            Logs.logMessage(TAG_SMARTLOCK, "Credential storage from resolution")
        } else {
            Logs.logMessage(TAG_SMARTLOCK,
                    "Credential storage from resolution failed or dismissed")
        }
    }

    private fun createClient(): CredentialsClient =
            Credentials.getClient(context)

    private fun createRequest(): CredentialRequest =
            CredentialRequest.Builder()
                    .setPasswordLoginSupported(true)
                    .build()

    /**
     * The username becomes the credential id and must not be null, because the !! throws
     * otherwise.
     */
    private fun createCredential(username: String?, password: String?): Credential =
            Credential.Builder(username!!)
                    .setPassword(password)
                    .build()

    companion object {
        const val TAG_SMARTLOCK = "SmartLock"
        const val RESOLVE_CREDENTIAL_REQUEST_CODE = 856
        const val RESOLVE_CREDENTIAL_STORAGE_CODE = 789
    }
}
