/*
 * Handles the result of a reading-progress reset for NoteDetailFragment. The default branch
 * unpacks a Result; action 0 rewrites the progress text after success, and failures show a toast.
 */
package app.note.detail;

import binding.FragmentNoteDetailBinding;

import androidx.viewbinding.ViewBinding;

import common.ArrayUtils;

import app.network.Result;

import kotlin.Unit;

import reflect.internal.LambdaBase;

import kotlin.jvm.functions.Function1;

import stdlib.KotlinUtils;

public final class ReadProgressBinder extends LambdaBase implements Function1 {
    public final int action;
    public final NoteDetailFragment fragment;
    public final int readingDuration;

    public ReadProgressBinder(NoteDetailFragment fragment, int readingDuration, int action) {
        super(1);
        this.action = action;
        this.fragment = fragment;
        this.readingDuration = readingDuration;
    }

    // action: 0 shows the progress after a reset, other values handle the reset result
    @Override // functions.Action1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0: {
                ((Boolean) obj).getClass();
                // Only the success value's type is checked above. The text then shows 0 progress
                // with the duration captured when reset was clicked, so the earlier reading time
                // still appears, formatted by formatDuration.
                NoteDetailFragment noteDetailFragment = this.fragment;
                int duration = this.readingDuration;
                ViewBinding binding = noteDetailFragment.binding;
                KotlinUtils.checkNotNull(binding);
                ((FragmentNoteDetailBinding) binding).tvProgress.setText(noteDetailFragment.requireContext().getString(2131820875, Integer.valueOf(0), ArrayUtils.formatDuration(duration)));
                return unit;
            }
            default: {
                Result result = (Result) obj;
                // Failures go to TextActions.defaultInstance, which shows the message as a toast.
                result.handleSuccess(new ReadProgressBinder(this.fragment, this.readingDuration, 0));
                result.handleFailure(TextActions.defaultInstance);
                return unit;
            }
        }
    }
}
