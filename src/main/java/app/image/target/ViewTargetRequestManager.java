/*
 * Tracks the live request for one view: its delegate, its job and a restart flag, driven by the
 * view's attach and detach events. Detaching disposes the delegate. Any later attach restarts the
 * delegate and sets restart, so the following setDelegate keeps the running job instead of
 * cancelling it. setDelegate puts firstAttach back to true, so the first attach after a new
 * delegate does nothing.
 */
package app.image.target;


import android.view.View;

import coil.request.ViewTargetRequestDelegate;

import java.util.UUID;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

public final class ViewTargetRequestManager implements View.OnAttachStateChangeListener {
    public volatile Job job;
    public volatile UUID requestId;
    public ViewTargetRequestDelegate delegate;
    public final androidx.collection.SimpleArrayMap mutex = new androidx.collection.SimpleArrayMap();
    public boolean firstAttach = true;
    public boolean restart;

    /**
     * A pending restart consumes the flag and keeps the current job; otherwise the job gets
     * cancelled and cleared. Either way the old delegate is disposed.
     */
    public final void setDelegate(ViewTargetRequestDelegate newDelegate) {
        if (this.restart) {
            this.restart = false;
        } else {
            Job job = this.job;
            if (job != null) {
                job.cancel(null);
            }

            this.job = null;
        }

        ViewTargetRequestDelegate previousDelegate = this.delegate;

        if (previousDelegate != null) {
            previousDelegate.dispose();
        }

        this.delegate = newDelegate;
        this.firstAttach = true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        boolean wasFirstAttach = this.firstAttach;
        this.firstAttach = false;

        // The delegate was just installed by setDelegate, so restarting it on this attach would
        // repeat the work already under way.
        if (wasFirstAttach) return;

        ViewTargetRequestDelegate delegate = this.delegate;
        if (delegate != null) {
            this.restart = true;
            delegate.restart();
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Clearing the flag makes the next attach count as a reattach, which restarts the delegate
        // this call disposes.
        this.firstAttach = false;
        ViewTargetRequestDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.dispose();
        }
    }
}
