/*
 * View binding for the piece-detail layout, mapping thirty named views plus the root to public
 * final fields. inflate creates the layout, optionally attaches it to a parent, and hands its root
 * to bind. bind can also wrap a view that was already inflated. bind checks every id in a fixed
 * order and either returns a binding with all fields non-null or throws, naming the first id it
 * could not find. After a successful bind, the fields never change.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.common.waterfalls.WaterPraiseButton;
import com.cybeto.shop.community.R;
import com.youth.banner.Banner;

/**
 * 文件描述：查看作品
 */
public final class CommunityActivityPieceDetailBinding implements ViewBinding {

    /**
     * Root of the inflated layout, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView authorContentTv;

    @NonNull
    public final ImageView authorIv;

    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView cartTv;

    @NonNull
    public final NestedScrollView contentLayout;

    @NonNull
    public final TextView discountTypeTv;

    /**
     * The id doneLayout must resolve to a MaterialCardView; any other class fails the cast in
     * bind.
     */
    @NonNull
    public final MaterialCardView doneLayout;

    @NonNull
    public final TextView doneTv;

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
    public final TextView priceTv;

    @NonNull
    public final ImageView productIv;

    @NonNull
    public final ConstraintLayout productLayout;

    @NonNull
    public final TextView productNameTv;

    /**
     * profileIv and userIv are both RoundedImageView but come from separate ids, so each must
     * exist on its own.
     */
    @NonNull
    public final RoundedImageView profileIv;

    /**
     * A Space only takes up room and draws nothing, yet bind still requires it; removing it from
     * the layout makes bind throw.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final TextView statusTv;

    /**
     * Bound from the id tagRl, although the field is named tagRecycler.
     */
    @NonNull
    public final RecyclerView tagRecycler;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RoundedImageView userIv;

    @NonNull
    public final LinearLayout userLayout;

    @NonNull
    public final TextView userNameTv;

    /**
     * Private, so the only way to get an instance is bind, which has already found every view;
     * argument order matches the field order.
     */
    private CommunityActivityPieceDetailBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView authorContentTv, @NonNull ImageView authorIv, @NonNull Banner banner,
                                                @NonNull TextView cartTv, @NonNull NestedScrollView contentLayout,
                                                @NonNull TextView discountTypeTv, @NonNull MaterialCardView doneLayout,
                                                @NonNull TextView doneTv, @NonNull ImageView errorIv,
                                                @NonNull LinearLayout errorLayout, @NonNull TextView errorTv,
                                                @NonNull TextView indicatorTv, @NonNull LinearLayout likeLayout,
                                                @NonNull WaterPraiseButton likeLottie, @NonNull TextView likeNumTv,
                                                @NonNull LottieAnimationView lottieView, @NonNull ImageView moreIv,
                                                @NonNull TextView priceTv, @NonNull ImageView productIv,
                                                @NonNull ConstraintLayout productLayout, @NonNull TextView productNameTv,
                                                @NonNull RoundedImageView profileIv, @NonNull Space space,
                                                @NonNull TextView statusTv, @NonNull RecyclerView tagRecycler,
                                                @NonNull TextView titleTv, @NonNull Toolbar toolbar,
                                                @NonNull RoundedImageView userIv, @NonNull LinearLayout userLayout,
                                                @NonNull TextView userNameTv) {
        this.rootView = rootView;
        this.authorContentTv = authorContentTv;
        this.authorIv = authorIv;
        this.banner = banner;
        this.cartTv = cartTv;
        this.contentLayout = contentLayout;
        this.discountTypeTv = discountTypeTv;
        this.doneLayout = doneLayout;
        this.doneTv = doneTv;
        this.errorIv = errorIv;
        this.errorLayout = errorLayout;
        this.errorTv = errorTv;
        this.indicatorTv = indicatorTv;
        this.likeLayout = likeLayout;
        this.likeLottie = likeLottie;
        this.likeNumTv = likeNumTv;
        this.lottieView = lottieView;
        this.moreIv = moreIv;
        this.priceTv = priceTv;
        this.productIv = productIv;
        this.productLayout = productLayout;
        this.productNameTv = productNameTv;
        this.profileIv = profileIv;
        this.space = space;
        this.statusTv = statusTv;
        this.tagRecycler = tagRecycler;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
        this.userIv = userIv;
        this.userLayout = userLayout;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind, which is the layout's own top view even when
        // attachToParent added it to a parent.
        return rootView;
    }

    @NonNull
    public static CommunityActivityPieceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes in the XML are not applied as LayoutParams,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityActivityPieceDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is kept false in the inflate call so the returned view is the layout
        // root, not the parent; attaching happens separately below.
        View root = inflater.inflate(R.layout.community_activity_piece_detail, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws a NullPointerException at
            // addView, since the parameter may be null but is not checked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityActivityPieceDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was not found.
        int id;
        // Breaking out of this labeled block skips the return and jumps to the error path; ids are
        // checked in a fixed order from authorContentTv to userNameTv, so if both priceTv and
        // space were missing, priceTv is reported.
        missingId:
        {
            id = R.id.authorContentTv;
            // findViewById matches the root itself as well as any descendant; with a duplicated
            // id, the first match in tree order is bound.
            TextView authorContentTv = (TextView) rootView.findViewById(id);
            if (authorContentTv == null) {
                break missingId;
            }

            id = R.id.authorIv;
            ImageView authorIv = (ImageView) rootView.findViewById(id);
            if (authorIv == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = (Banner) rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.cartTv;
            TextView cartTv = (TextView) rootView.findViewById(id);
            if (cartTv == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            NestedScrollView contentLayout = (NestedScrollView) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.discountTypeTv;
            TextView discountTypeTv = (TextView) rootView.findViewById(id);
            if (discountTypeTv == null) {
                break missingId;
            }

            id = R.id.doneLayout;
            // Each cast runs before its null check, so a view of the wrong class throws
            // ClassCastException even though the id exists.
            MaterialCardView doneLayout = (MaterialCardView) rootView.findViewById(id);
            if (doneLayout == null) {
                break missingId;
            }

            id = R.id.doneTv;
            TextView doneTv = (TextView) rootView.findViewById(id);
            if (doneTv == null) {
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
            WaterPraiseButton likeLottie = (WaterPraiseButton) rootView.findViewById(id);
            if (likeLottie == null) {
                break missingId;
            }

            id = R.id.likeNumTv;
            TextView likeNumTv = (TextView) rootView.findViewById(id);
            if (likeNumTv == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            // The layout id is lottie_view, unlike the field name lottieView; the lookup depends
            // only on the id.
            LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.moreIv;
            ImageView moreIv = (ImageView) rootView.findViewById(id);
            if (moreIv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = (TextView) rootView.findViewById(id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.productIv;
            ImageView productIv = (ImageView) rootView.findViewById(id);
            if (productIv == null) {
                break missingId;
            }

            id = R.id.productLayout;
            ConstraintLayout productLayout = (ConstraintLayout) rootView.findViewById(id);
            if (productLayout == null) {
                break missingId;
            }

            id = R.id.productNameTv;
            TextView productNameTv = (TextView) rootView.findViewById(id);
            if (productNameTv == null) {
                break missingId;
            }

            id = R.id.profileIv;
            RoundedImageView profileIv = (RoundedImageView) rootView.findViewById(id);
            if (profileIv == null) {
                break missingId;
            }

            id = R.id.space;
            // Space is still looked up and checked like any other view, so it cannot be dropped
            // from the layout without bind failing.
            Space space = (Space) rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.statusTv;
            TextView statusTv = (TextView) rootView.findViewById(id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.tagRl;
            // tagRl is the id in the layout; the field holding it is tagRecycler.
            RecyclerView tagRecycler = (RecyclerView) rootView.findViewById(id);
            if (tagRecycler == null) {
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

            id = R.id.userIv;
            RoundedImageView userIv = (RoundedImageView) rootView.findViewById(id);
            if (userIv == null) {
                break missingId;
            }

            id = R.id.userLayout;
            LinearLayout userLayout = (LinearLayout) rootView.findViewById(id);
            if (userLayout == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            TextView userNameTv = (TextView) rootView.findViewById(id);
            if (userNameTv == null) {
                break missingId;
            }

            // Reached only after all thirty lookups succeed; the root must be a LinearLayout or
            // this cast throws ClassCastException.
            return new CommunityActivityPieceDetailBinding((LinearLayout) rootView, authorContentTv,
                    authorIv, banner, cartTv, contentLayout, discountTypeTv, doneLayout, doneTv, errorIv,
                    errorLayout, errorTv, indicatorTv, likeLayout, likeLottie, likeNumTv, lottieView, moreIv,
                    priceTv, productIv, productLayout, productNameTv, profileIv, space, statusTv, tagRecycler,
                    titleTv, toolbar, userIv, userLayout, userNameTv);
        }
        // getResourceName gives the package:type/name form of the missing id for the message; it
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends here with an exception, so bind never returns null or a
        // binding with empty fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
