/*
 * Click listener bound to a ProfileFragment. Kind 0 opens the settings screen using the fragment's
 * context. Any other kind shows the contact QR dialog on the fragment's child fragment manager.
 */
package app.home;

import android.view.View;

import app.contact.ui.ContactQrFragment;

import checks.NullChecks;

import search.SearchCompanion;

import zone.xinzhi.app.settings.SettingActivity;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileFragment fragment;

    public FragmentClickListener(ProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment owner = this.fragment;
        switch (this.kind) {
            case 0: {
                SearchCompanion searchCompanion = ProfileFragment.Companion;
                NullChecks.checkNotNullParameter(owner, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                SettingActivity.Companion.start(owner.requireContext());
                break;
            }
            default: {
                SearchCompanion searchCompanion = ProfileFragment.Companion;
                NullChecks.checkNotNullParameter(owner, "this$0");
                // Showing on the child fragment manager scopes the dialog to this fragment rather
                // than to the activity.
                new ContactQrFragment().show(owner.getChildFragmentManager(), "");
                break;
            }
        }
    }
}
