package zone.xinzhi.app.home.bridge.jsapi;

/**
 * The screen a reader page's script talks to through ReaderJsInterface: answers the page's
 * synchronous calls by name.
 */
public interface IReaderJsInteractionHandler {
    Object dispatchJsAction(String callbackId, String methodName, String params);
}
