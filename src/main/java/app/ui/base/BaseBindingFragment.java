package app.ui.base;

import S2.v_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;

    public abstract VB inflateBinding(LayoutInflater inflater);

    public abstract void initView();

    public void initListeners() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v_2.r(inflater, "inflater");
        // binding is assigned before the root view is returned, so later calls can read it.
        View view = (this.binding = inflateBinding(inflater)).getRoot();
        v_2.q(view, "getRoot(...)");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is dropped here, and it is set again on the next onCreateView call.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        v_2.r(view, "view");
        initView();
        initListeners();
    }
}
