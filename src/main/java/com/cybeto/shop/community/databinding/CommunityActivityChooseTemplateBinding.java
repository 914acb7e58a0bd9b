/*
 * View binding for the choose-template layout. inflate builds the layout and hands its root to
 * bind. bind looks up the refresh layout, the template list and the toolbar by id and stores them
 * in final fields. If any id is not found, bind throws a NullPointerException naming the first
 * missing one, so a returned binding always has every field set.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cybeto.shop.community.R;

/**
 * 文件描述：选择模板
 */
public final class CommunityActivityChooseTemplateBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final RecyclerView templateRecycler;

    @NonNull
    public final Toolbar toolbar;

    private CommunityActivityChooseTemplateBinding(@NonNull LinearLayout rootView,
                                                   @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView templateRecycler,
                                                   @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.templateRecycler = templateRecycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityActivityChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityActivityChooseTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so bind always
        // receives the layout's own root rather than the parent; passing true with a null parent
        // throws on addView.
        View root = inflater.inflate(R.layout.community_activity_choose_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityActivityChooseTemplateBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so after a break id still holds the missing view's
        // id; if templateRl is absent, the error names that resource.
        missingId:
        {
            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The field is templateRecycler but the layout id is templateRl; lookups must use the
            // id as written.
            id = R.id.templateRl;
            RecyclerView templateRecycler = (RecyclerView) rootView.findViewById(id);
            if (templateRecycler == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view whose top element is another
            // type throws ClassCastException.
            return new CommunityActivityChooseTemplateBinding((LinearLayout) rootView, smartRefreshLayout,
                    templateRecycler, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
