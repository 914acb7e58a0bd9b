/*
 * View binding for the design-show layout, mapping twenty-two named views plus the root to public
 * final fields. Callers normally use inflate, which creates the layout, optionally attaches it,
 * and passes its root to bind. bind can also be called directly on a view that was already
 * inflated. bind looks up every id in a fixed order. It either returns a binding with every field
 * non-null or throws, naming the first id it could not find.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.common.waterfalls.WaterPraiseButton;
import com.cybeto.shop.community.R;
import com.youth.banner.Banner;

/**
 * 文件描述：展示设计
 */
public final class CommunityActivityDesignShowBinding implements ViewBinding {

    /**
     * Root of the inflated layout, kept private and reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final NestedScrollView contentLayout;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final View descLine;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final ImageView errorIv;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView errorTv;

    @NonNull
    public final TextView indicatorTv;

    @NonNull
    public final LinearLayout likeLayout;

    @NonNull
    public final WaterPraiseButton likeLottie;

    @NonNull
    public final TextView likeNumTv;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final ImageView moreIv;

    @NonNull
    public final RecyclerView productRecycler;

    /**
     * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to every view
     * it references.
     */
    @NonNull
    public final Group productionGroup;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView updateTimeTv;

    @NonNull
    public final RoundedImageView userIv;

    @NonNull
    public final TextView userNameTv;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found; arguments follow the field order.
     */
    private CommunityActivityDesignShowBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
                                               @NonNull NestedScrollView contentLayout, @NonNull TextView contentTv, @NonNull View descLine,
                                               @NonNull TextView descTv, @NonNull ImageView errorIv, @NonNull LinearLayout errorLayout,
                                               @NonNull TextView errorTv, @NonNull TextView indicatorTv, @NonNull LinearLayout likeLayout,
                                               @NonNull WaterPraiseButton likeLottie, @NonNull TextView likeNumTv,
                                               @NonNull LottieAnimationView lottieView, @NonNull ImageView moreIv,
                                               @NonNull RecyclerView productRecycler, @NonNull Group productionGroup,
                                               @NonNull TextView statusTv, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
                                               @NonNull TextView updateTimeTv, @NonNull RoundedImageView userIv,
                                               @NonNull TextView userNameTv) {
        this.rootView = rootView;
        this.banner = banner;
        this.contentLayout = contentLayout;
        this.contentTv = contentTv;
        this.descLine = descLine;
        this.descTv = descTv;
        this.errorIv = errorIv;
        this.errorLayout = errorLayout;
        this.errorTv = errorTv;
        this.indicatorTv = indicatorTv;
        this.likeLayout = likeLayout;
        this.likeLottie = likeLottie;
        this.likeNumTv = likeNumTv;
        this.lottieView = lottieView;
        this.moreIv = moreIv;
        this.productRecycler = productRecycler;
        this.productionGroup = productionGroup;
        this.statusTv = statusTv;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
        this.updateTimeTv = updateTimeTv;
        this.userIv = userIv;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was handed to bind, so it is the top of the inflated
        // tree, not any parent it was attached to.
        return rootView;
    }

    @NonNull
    public static CommunityActivityDesignShowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes from the XML are not turned into
        // LayoutParams, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityActivityDesignShowBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams matching that parent type;
        // attaching is left to addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.community_activity_design_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityActivityDesignShowBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after any break it names the view that was
        // missing.
        int id;
        // Lookups run in a fixed order from banner to userNameTv; if both errorTv and toolbar were
        // missing, the message would name errorTv, since it is checked first.
        missingId:
        {
            id = R.id.banner;
            // findViewById searches the root and all its descendants; if an id occurs twice, the
            // first match in tree order is the one bound.
            Banner banner = (Banner) rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            NestedScrollView contentLayout = (NestedScrollView) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.contentTv;
            TextView contentTv = (TextView) rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.descLine;
            // descLine is taken as a plain View without a cast, so any widget type carrying this
            // id is accepted.
            View descLine = rootView.findViewById(id);
            if (descLine == null) {
                break missingId;
            }

            id = R.id.descTv;
            TextView descTv = (TextView) rootView.findViewById(id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.errorIv;
            ImageView errorIv = (ImageView) rootView.findViewById(id);
            if (errorIv == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            LinearLayout errorLayout = (LinearLayout) rootView.findViewById(id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.errorTv;
            TextView errorTv = (TextView) rootView.findViewById(id);
            if (errorTv == null) {
                break missingId;
            }

            id = R.id.indicatorTv;
            TextView indicatorTv = (TextView) rootView.findViewById(id);
            if (indicatorTv == null) {
                break missingId;
            }

            id = R.id.likeLayout;
            LinearLayout likeLayout = (LinearLayout) rootView.findViewById(id);
            if (likeLayout == null) {
                break missingId;
            }

            id = R.id.likeLottie;
            // The view with id likeLottie must be a WaterPraiseButton, or this cast throws
            // ClassCastException before the null check is reached.
            WaterPraiseButton likeLottie = (WaterPraiseButton) rootView.findViewById(id);
            if (likeLottie == null) {
                break missingId;
            }

            id = R.id.likeNumTv;
            TextView likeNumTv = (TextView) rootView.findViewById(id);
            if (likeNumTv == null) {
                break missingId;
            }

            // The layout id is lottie_view while the field is lottieView; only the id matters for
            // the lookup.
            id = R.id.lottie_view;
            LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.moreIv;
            ImageView moreIv = (ImageView) rootView.findViewById(id);
            if (moreIv == null) {
                break missingId;
            }

            // Looked up by productRl, although the field is named productRecycler.
            id = R.id.productRl;
            RecyclerView productRecycler = (RecyclerView) rootView.findViewById(id);
            if (productRecycler == null) {
                break missingId;
            }

            id = R.id.productionGroup;
            // Found views are cast to the declared type, so a Group id pointing at another class
            // throws ClassCastException rather than reaching the null check.
            Group productionGroup = (Group) rootView.findViewById(id);
            if (productionGroup == null) {
                break missingId;
            }

            id = R.id.statusTv;
            TextView statusTv = (TextView) rootView.findViewById(id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = (TextView) rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.updateTimeTv;
            TextView updateTimeTv = (TextView) rootView.findViewById(id);
            if (updateTimeTv == null) {
                break missingId;
            }

            id = R.id.userIv;
            RoundedImageView userIv = (RoundedImageView) rootView.findViewById(id);
            if (userIv == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            TextView userNameTv = (TextView) rootView.findViewById(id);
            if (userNameTv == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root itself must be a LinearLayout or
            // this cast throws ClassCastException.
            return new CommunityActivityDesignShowBinding((LinearLayout) rootView, banner, contentLayout,
                    contentTv, descLine, descTv, errorIv, errorLayout, errorTv, indicatorTv, likeLayout,
                    likeLottie, likeNumTv, lottieView, moreIv, productRecycler, productionGroup, statusTv,
                    titleTv, toolbar, updateTimeTv, userIv, userNameTv);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never receives a partly filled binding with some null
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
