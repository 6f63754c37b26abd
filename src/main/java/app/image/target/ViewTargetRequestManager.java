package app.image.target;

import S2.v_2;

import android.view.View;

import coil.memory.ViewTargetRequestDelegate;

import java.util.UUID;

import m3.Y_2;
import m3.e0_2;

import reader.load.RequestLoader;

/**
 * Tracks the request bound to one view and restarts it when the view is attached again.
 */
public final class ViewTargetRequestManager implements View.OnAttachStateChangeListener {
    public volatile e0_2 job;
    public volatile UUID requestId;
    public ViewTargetRequestDelegate delegate;
    public final M.k_2 mutex = new M.k_2();
    public boolean firstAttach = true;
    public boolean restart;

    /**
     * A pending restart consumes the flag and keeps the current job; otherwise the job gets
     * j(null) and is cleared. Either way b() is called on the old delegate.
     */
    public final void setDelegate(ViewTargetRequestDelegate newDelegate) {
        if (this.restart) {
            this.restart = false;
        } else {
            Y_2 job = this.job;
            if (job != null) {
                job.j(null);
            }

            this.job = null;
        }

        ViewTargetRequestDelegate previousDelegate = this.delegate;

        if (previousDelegate != null) {
            previousDelegate.b();
        }

        this.delegate = newDelegate;
        // Resetting the flag makes the next attach skip the restart for the new delegate.
        this.firstAttach = true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        v_2.r(v, "v");

        boolean wasFirstAttach = this.firstAttach;
        this.firstAttach = false;

        // The first attach after a delegate is set does nothing; only later reattaches restart the
        // request.
        if (wasFirstAttach) return;

        ViewTargetRequestDelegate delegate = this.delegate;
        if (delegate != null) {
            // Set before restarting so that the next setDelegate keeps the current job instead of
            // dropping it.
            this.restart = true;
            ((RequestLoader) delegate.a).restart(delegate.b);
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        v_2.r(v, "v");
        // After a detach, the next attach is no longer the first one, so it restarts the request.
        this.firstAttach = false;
        ViewTargetRequestDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.b();
        }
    }
}
