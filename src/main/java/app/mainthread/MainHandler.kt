/*
 * Builds an asynchronous Handler by calling the static Handler.createAsync through reflection; the
 * init block tries this for the main looper and discards the result.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {
    @Volatile private var choreographer: Choreographer? = null

    init {
        // runCatching swallows any reflection failure, so loading the object never throws from
        // here.
        runCatching {
            HandlerWrapper(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
}
