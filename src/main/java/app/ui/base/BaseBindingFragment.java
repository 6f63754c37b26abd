package app.ui.base;

import S2.v_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.u_2;

import P0.a_2;

public abstract class BaseBindingFragment<VB extends a_2> extends u_2 {

    public a_2 viewBinding;

    public abstract a_2 inflateBinding(LayoutInflater inflater);

    public abstract void initView();

    public void initListeners() {
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v_2.r(inflater, "inflater");
        // viewBinding is assigned before the root view is returned, so later calls can read it.
        View view = (this.viewBinding = inflateBinding(inflater)).a();
        v_2.q(view, "getRoot(...)");
        return view;
    }

    @Override
    public void D() {
        s0 = true;
        // viewBinding is dropped here, and it is set again on the next B call.
        this.viewBinding = null;
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        v_2.r(view, "view");
        initView();
        initListeners();
    }
}
