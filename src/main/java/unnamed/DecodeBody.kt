package unnamed

import arrow.core.Either
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer

/**
 * Reads the body with [serializer]. A body that doesn't parse is logged and comes back as a Left.
 */
suspend fun <T> HttpResponse.decodeBody(serializer: KSerializer<T>): Either<Throwable, T> {
    val text = bodyAsText()
    return Either.catch { WelnemexJsonBuilder.sharedJson.decodeFromString(serializer, text) }
        .also { logDeserializationErrorIfAny(it) }
}
