/*
 * Receives calls from page script in a WebView and hands them to the reader activity. postLog only
 * writes the text to the debug log. postMessage parses the JSON request, requires id and name,
 * queues the action on the activity and returns at once. postMessageSync runs the action on the
 * calling thread and returns its result as JSON. Both return an empty string on any exception, so
 * script gets the same reply for a failure as for a queued success.
 */
package zone.xinzhi.app.home.bridge.jsapi;

import core.CoreKt;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import app.result.ResultExtensionsKt;

import com.google.gson.Gson;

import org.json.JSONObject;

import app.task.DispatchTask;

import zone.xinzhi.app.home.page.ReaderActivity;

/**
 * Methods exposed to page script. Both post methods cast the handler to ReaderActivity, so any
 * other IReaderJsInteractionHandler makes every call fail and return an empty string.
 */
@Keep
public class ReaderJsInterface {
    private final IReaderJsInteractionHandler handler;

    public ReaderJsInterface(IReaderJsInteractionHandler handler) {
        CoreKt.checkParameterNotNull(handler, "handler");
        this.handler = handler;
    }

    public final IReaderJsInteractionHandler getHandler() {
        return this.handler;
    }

    @JavascriptInterface
    public final void postLog(String log) {
        CoreKt.checkParameterNotNull(log, "log");
        CoreKt.logDebug(this, "J->A L: " + log);
    }

    @JavascriptInterface
    public final String postMessage(String params) {
        CoreKt.checkParameterNotNull(params, "params");
        CoreKt.logDebug(this, "J->A Async P:\n" + params);
        try {
            // JSONObject.getString throws when id or name is absent, and that exception lands in
            // the catch below.
            JSONObject request = new JSONObject(params);
            String id = request.getString("id");
            String name = request.getString("name");
            IReaderJsInteractionHandler handler = this.handler;
            CoreKt.checkNotNull(id);
            CoreKt.checkNotNull(name);
            ReaderActivity activity = (ReaderActivity) handler;
            // The action runs later on the activity; the caller gets no result here
            ResultExtensionsKt.runOnActivity(activity, new DispatchTask(name, activity, params, 3));
        } catch (Exception e) {
            CoreKt.logError(this, e);
            return "";
        }
        return "";
    }

    @JavascriptInterface
    public final String postMessageSync(String params) {
        CoreKt.checkParameterNotNull(params, "params");
        CoreKt.logDebug(this, "J->A Sync P:\n" + params);
        try {
            JSONObject request = new JSONObject(params);
            String id = request.getString("id");
            String name = request.getString("name");
            IReaderJsInteractionHandler handler = this.handler;
            CoreKt.checkNotNull(id);
            CoreKt.checkNotNull(name);
            // JavascriptInterface methods run on the WebView's background bridge thread rather
            // than the main thread, and the script waits until this call returns.
            Object actionResult = ((ReaderActivity) handler).dispatchJsAction(id, name, params);
            JsResult result = new JsResult(id, name, 0, "", actionResult);
            CoreKt.logDebug(this, "J->A R:\n" + result);
            // For example, {"id":"7","name":"n"} with a null action result serializes to
            // {"id":"7","name":"n","code":0,"msg":""}, because Gson omits null fields by default.
            String response = new Gson().toJson(result);
            CoreKt.checkExpressionNotNull(response, "toJson(...)");
            return response;
        } catch (Exception e) {
            CoreKt.logError(this, e);
            return "";
        }
    }
}
