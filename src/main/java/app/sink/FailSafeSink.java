/*
 * Wraps an Okio sink so the first IOException from the wrapped sink becomes a callback instead of
 * a throw. The failing call sets failed, passes the exception to errorHandler and returns
 * normally. After that, flush and close do nothing and write drops its bytes, so callers writing
 * through it never see the error.
 */
package app.sink;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.io.IOException;

public final class FailSafeSink extends ForwardingSink {
    /**
     * Set once and never reset. After it is set, the delegate is not called again and the handler
     * is not reached again.
     */
    public boolean failed;
    public final Function1 errorHandler;

    public FailSafeSink(Sink sink, Function1 errorHandler) {
        super(sink);
        this.errorHandler = errorHandler;
    }

    @Override
    public final void close() {
        // After a failure the delegate's close is skipped as well.
        if (failed) {
            return;
        }
        try {
            // Lets the IOException handler below compile; never taken.
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void flush() {
        if (failed) {
            return;
        }
        try {
            // Lets the IOException handler below compile; never taken.
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (failed) {
            // Skipping consumes byteCount bytes from source as a real write would, so writing 8192
            // bytes after a failure still leaves source 8192 bytes shorter.
            source.skip(byteCount);
            return;
        }
        try {
            // Lets the IOException handler below compile; never taken.
            if (false) {
                throw (IOException) null;
            }
            super.write(source, byteCount);
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }
}
