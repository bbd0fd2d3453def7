// Stands in for RxHttp's coroutine await (rxhttp.toParser(...).await()): runs the call on OkHttp's
// dispatcher, parses off the main thread, cancels the call with the coroutine.
package rxhttp

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser

fun <T> RxHttp.toParser(parser: SimpleParser<T>): Await<T> = Await(this, parser)

class Await<T>(private val rxHttp: RxHttp, private val parser: SimpleParser<T>) {

    suspend fun await(): T = suspendCancellableCoroutine { cont ->
        val call = rxHttp.newCall()
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                cont.resumeWith(runCatching { response.use { parser.onParse(it, rxHttp.isDecoderEnabled) } })
            }
        })
    }
}
