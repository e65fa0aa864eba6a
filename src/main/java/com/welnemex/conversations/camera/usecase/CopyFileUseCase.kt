package com.welnemex.conversations.camera.usecase

import android.net.Uri
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.utils.toOption
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.UUIDIdFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Saves the given byte array data in the [fileCache] and returns a [Uri] for the file if successful
 */
class CopyFileUseCase(private val fileCache: FileCache,
                      ioScheduler: CoroutineContext,
                      uiScheduler: CoroutineContext,
                      logger: Logger,
                      parentJob: Job) :
  SingleUseCase<CopyFileUseCase.Params, Option<Uri>>(ioScheduler, uiScheduler, logger, parentJob) {

  /**
   * As a data class with a ByteArray, equality and hashCode compare the array reference, not its
   * contents, so two Params with equal bytes are not equal.
   */
  data class Params(val filename: String,
                    val data: ByteArray)

  override suspend fun run(params: Params): Option<Uri> {
    // Copy the file into the cache
    val id = UUIDIdFactory.createNewId()

    return fileCache.saveTemporaryFile(id, params.filename, params.data)
      .toOption()
      .fold({ None }, { Some(Uri.fromFile(it.file)) })
  }
}
