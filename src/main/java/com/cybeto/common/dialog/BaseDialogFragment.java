/*
 * Base for dialog fragments whose subclasses supply a layout id and their view setup. onCreateView
 * inflates the layout into the shared view field. initBasicView then styles the dialog window and
 * calls doInitView followed by doInitData, so both hooks can already look up views with fv.
 * Disposables passed to onLifecycle are collected and disposed when the fragment is destroyed.
 */
package com.cybeto.common.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.cybeto.common.R;

public abstract class BaseDialogFragment extends DialogFragment {

    protected View view;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Generic view lookup in the inflated layout; it is only valid once onCreateView has assigned
     * view.
     */
    public <T extends View> T fv(int id) {
        return view.findViewById(id);
    }

    /**
     * Layout resource id inflated by onCreateView.
     */
    public abstract int thisLayout();

    protected void dispatchSafeClickListener(View v) {
    }

    public abstract void doInitView();

    public void doInitData() {
    }

    public boolean doWindowAnimations() {
        return false;
    }

    public void initBasicView() {

        // This runs inside onCreateView. When the fragment is shown as a dialog, DialogFragment
        // has already created the dialog by then, so getDialog and its window are available.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (doWindowAnimations()) {
            getDialog().getWindow().setWindowAnimations(R.style.PopupWindowBottomAnimation);
        }
        //去除标题分割线
        int dividerID = getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null);
        // If the identifier is not found, no view comes back, and the divider step is skipped.
        View divider = getDialog().findViewById(dividerID);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }

        doInitView();
        doInitData();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(thisLayout(), container, false);
        initBasicView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes everything registered through onLifecycle, so subscriptions end with the
        // fragment.
        mCompositeDisposable.dispose();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getDialog() != null) {
            getDialog().setOnDismissListener(null);
            getDialog().setOnCancelListener(null);
        }
    }

    public void onLifecycle(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Any earlier add of this fragment is removed first. Exceptions from either step, such
            // as a commit after the host state is saved, are printed and swallowed, so show never
            // throws.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
