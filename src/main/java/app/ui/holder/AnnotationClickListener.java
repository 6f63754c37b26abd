/*
 * Handles taps for the annotation list fragment. Type 0 smoothly scrolls the list back to position
 * 0. Every other type toggles selection mode through the fragment.
 */
package app.ui.holder;

import S2.v_2;

import binding.Annotation2ndListBinding;

import android.view.View;

import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;

public final class AnnotationClickListener implements View.OnClickListener {
    public final int type;
    public final Annotation2ndListFragment fragment;

    public AnnotationClickListener(Annotation2ndListFragment annotation2ndListFragment, int type) {
        this.type = type;
        this.fragment = annotation2ndListFragment;
    }

    @Override
    public final void onClick(View view) {
        Annotation2ndListFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                // scroll the list back to the top
                Annotation2ndListBinding binding = fragment.binding;
                v_2.o(binding);
                binding.recyclerView.smoothScrollToPosition(0);
                return;
            }
            // Any type other than 0 ends up here, including values that no caller passes.
            default:
                fragment.toggleSelectionMode();
                return;
        }
    }
}
