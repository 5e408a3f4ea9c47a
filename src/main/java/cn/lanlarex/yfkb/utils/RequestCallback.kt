package cn.lanlarex.yfkb.utils

import android.os.Handler
import android.os.Looper
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.orhanobut.logger.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Hands the response body of a page's request back to the page, on the main thread; "false" when
 * the request could not be made.
 */
class RequestCallback(private val handler: RequestHandler, private val function: CallBackFunction) : Callback {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        mainHandler.post { function.onCallBack("false") }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.use { it.body?.string() ?: "" }
        Logger.i(body)
        mainHandler.post { function.onCallBack(body) }
    }
}
