/*
 * Builds two fixed paths in a subdirectory of the app cache, one for the original profile photo
 * and one for its cropped copy. The create functions empty any earlier file and mark it for
 * deletion when the JVM exits. The temp file functions build the same paths without touching the
 * disk.
 */
package com.welnemex.android.common.ui.welnemex

import android.content.Context

import java.io.File
import java.io.IOException

private const val DIR_NAME = "temp-profile-photos"
private const val FILE_NAME = "temp-profile-photo.png"
private const val CROPPED_FILE_NAME = "temp-cropped-profile-photo.png"

fun Context.tempPhotoFile(): File = File(File(applicationContext.cacheDir, DIR_NAME), FILE_NAME)
fun Context.tempCroppedFile() = File(File(applicationContext.cacheDir, DIR_NAME), CROPPED_FILE_NAME)

fun Context.createOriginalTempPhoto(): File? = createTempPhoto(FILE_NAME)
fun Context.createCroppedTempPhoto(): File? = createTempPhoto(CROPPED_FILE_NAME)

private fun Context.createTempPhoto(name: String): File? {
  var file: File? = null
  try {
    val photoDirectory = File(applicationContext.cacheDir, DIR_NAME).apply { mkdirs() }
    file = File(photoDirectory, name).apply {
      // Deleting first makes createNewFile produce a fresh empty file, instead of returning false
      // for a file that is already there.
      delete()
      createNewFile()
      deleteOnExit()
    }
  } catch (ignored: IOException) {
  }
  return file
}
