package com.welnemex.conversations.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import com.example.conversations.R
import java.io.File

/**
 * Intents the chat screens start: handing a stored file to another app, and the app's system
 * settings page.
 */
class IntentUtil {

    /**
     * Offers [file] to the apps that view [mimeType], through the app's file provider at
     * [authority]. [onError] gets a message when no app takes it.
     */
    fun shareFile(context: Context, authority: String, file: File, mimeType: String, onError: (String) -> Unit) {
        val uri = try {
            FileProvider.getUriForFile(context, authority, file)
        } catch (e: IllegalArgumentException) {
            onError(context.getString(R.string.file_could_not_be_opened, file.name))
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(Intent.createChooser(intent, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            onError(context.getString(R.string.no_app_to_open_document))
        }
    }

    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
