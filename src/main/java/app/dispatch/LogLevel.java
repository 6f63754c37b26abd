package app.dispatch;

/** Levels of the router's debug log lines (util.ViewUtils.log). */
public enum LogLevel {
    DEBUG
}
