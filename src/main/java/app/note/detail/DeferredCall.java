/*
 * Wraps a deferred refresh of a ReaderSettingsDialog's font list as a Runnable, so the refresh can
 * be handed to anything that runs Runnables later. Both switch branches call refreshFontList on
 * the owner, so every action value gives the same result.
 */
package app.note.detail;

import stdlib.KotlinUtils;

public final class DeferredCall implements Runnable {
    public final int action;
    public final ReaderSettingsDialog owner;

    public DeferredCall(ReaderSettingsDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderSettingsDialog owner = this.owner;
        switch (this.action) {
            case 0:
                KotlinUtils.checkNotNullParameter(owner, "this$0");
                owner.refreshFontList();
                return;
            default:
                KotlinUtils.checkNotNullParameter(owner, "this$0");
                owner.refreshFontList();
                return;
        }
    }
}
