/*
 * Swaps a host view in its parent for a loading, empty or error view, and swaps it back to show
 * the content again. Builder fills in defaults in its constructor, and build copies them into the
 * manager, which wraps the host in a ViewSwapper at that moment. Each status view is inflated on
 * first use and cached, but every show call reapplies its background, image, button state and
 * retry listener. showLoading starts a Lottie animation, and showEmpty and showError cancel it
 * before they swap.
 */
package com.cybeto.common.loading;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.cybeto.common.R;

public class StatusLayoutManager {

    private static final int LOADING_LAYOUT = R.layout.layout_status_layout_manager_loading;
    private static final int EMPTY_LAYOUT = R.layout.layout_status_layout_manager_empty;
    private static final int ERROR_LAYOUT = R.layout.layout_status_layout_manager_error;
    private static final int EMPTY_BUTTON_ID = R.id.status_layout_manager_bt_status_empty_click;
    private static final int ERROR_BUTTON_ID = R.id.status_layout_manager_bt_status_error_click;
    private static final int WHITE_COLOR = R.color.white;
    private static final int TRANSPARENT_COLOR = R.color.transparent;
    private static final int EMPTY_IMAGE = R.drawable.ic_common_empty;
    /**
     * The error view's default image is the same drawable as the empty view's.
     */
    private static final int ERROR_IMAGE = EMPTY_IMAGE;

    /**
     * The view that gets replaced, and the source of the Context used for inflation.
     */
    private View hostView;

    @LayoutRes
    private int loadingLayoutId;

    /**
     * Null until the first showLoading inflates it; reused after that.
     */
    private View loadingView;

    private String loadingText;

    /**
     * The id used to find the view that gets the empty retry listener.
     */
    @IdRes
    private int emptyButtonId;

    @LayoutRes
    private int emptyLayoutId;

    private View emptyView;

    private String emptyText;

    private String emptyButtonText;

    /**
     * A resolved color value, not a resource id; it is passed straight to setTextColor.
     */
    private int emptyButtonTextColor;

    /**
     * False by default, so the empty view hides its button unless this changes.
     */
    private boolean showEmptyButton;

    @DrawableRes
    private int emptyImageRes;

    @IdRes
    private int errorButtonId;

    @LayoutRes
    private int errorLayoutId;

    private View errorView;

    private String errorText;

    private String errorButtonText;

    private int errorButtonTextColor;

    /**
     * True by default, so the error view shows its retry button.
     */
    private boolean showErrorButton;

    @DrawableRes
    private int errorImageRes;

    /**
     * Applied only when the built-in layout is used, so custom layouts keep their own background.
     */
    private int backgroundColor;

    private StatusRetryListener retryListener;

    private ViewSwapper swapper;

    private LayoutInflater layoutInflater;
    /**
     * Set by prepareLoadingView; stays null until the loading view is first shown.
     */
    private LottieAnimationView lottieView;

    /**
     * Inflates the empty view once, then rebinds its settings on every call.
     */
    private void prepareEmptyView() {
        if (emptyView == null) {
            emptyView = inflateLayout(emptyLayoutId);
        }
        if (emptyLayoutId == EMPTY_LAYOUT) {
            emptyView.setBackgroundColor(backgroundColor);
        }
        // findViewById returns null when the layout has no such view, so a layout without a button
        // just skips the listener.
        View emptyButton = emptyView.findViewById(emptyButtonId);
        if (emptyButton != null) {
            // With no listener set, the button gets no click handler from here.
            if (null != retryListener) {
                emptyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryListener.onEmptyRetry(v);
                    }
                });
            }
        }

        ImageView ivEmptyImage = emptyView.findViewById(R.id.status_layout_manager_iv_status_empty_img);
        if (ivEmptyImage != null) {
            ivEmptyImage.setImageResource(emptyImageRes);
        }
        // Visibility, text and color use the fixed EMPTY_BUTTON_ID, while the listener uses
        // emptyButtonId; the two are equal by default.
        TextView btnEmptyClick = emptyView.findViewById(EMPTY_BUTTON_ID);
        if (btnEmptyClick != null) {
            if (showEmptyButton) {
                btnEmptyClick.setVisibility(View.VISIBLE);
                // An empty or null string keeps whatever text the layout already has.
                if (!TextUtils.isEmpty(emptyButtonText)) {
                    btnEmptyClick.setText(emptyButtonText);
                }
                btnEmptyClick.setTextColor(emptyButtonTextColor);
            } else {
                btnEmptyClick.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Works like prepareEmptyView, but for the error view and onErrorRetry.
     */
    private void prepareErrorView() {
        if (errorView == null) {
            errorView = inflateLayout(errorLayoutId);
        }
        if (errorLayoutId == ERROR_LAYOUT) {
            errorView.setBackgroundColor(backgroundColor);
        }
        View errorButton = errorView.findViewById(errorButtonId);
        if (errorButton != null) {
            if (null != retryListener) {
                errorButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryListener.onErrorRetry(v);
                    }
                });
            }
        }

        ImageView ivErrorImage = errorView.findViewById(R.id.status_layout_manager_iv_status_error_image);
        if (ivErrorImage != null) {
            ivErrorImage.setImageResource(errorImageRes);
        }

        // With the default showErrorButton of true, the button is made visible and given the white
        // text color.
        TextView btnErrorClick = errorView.findViewById(ERROR_BUTTON_ID);
        if (btnErrorClick != null) {
            if (showErrorButton) {
                btnErrorClick.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(errorButtonText)) {
                    btnErrorClick.setText(errorButtonText);
                }
                btnErrorClick.setTextColor(errorButtonTextColor);
            } else {
                btnErrorClick.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The loading layout must contain a LottieAnimationView with id lottie, because it is used
     * without a null check.
     */
    private void prepareLoadingView() {
        if (loadingView == null) {
            loadingView = inflateLayout(loadingLayoutId);
        }
        if (loadingLayoutId == LOADING_LAYOUT) {
            loadingView.setBackgroundColor(backgroundColor);
        }
        lottieView = loadingView.findViewById(R.id.lottie);
        lottieView.playAnimation();
    }

    /**
     * The inflater is created on first use from the host's Context. Passing a null root drops the
     * XML root's layout params, so ViewSwapper supplies the host's own params when it adds the
     * view.
     */
    private View inflateLayout(@LayoutRes int layoutId) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(hostView.getContext());
        }
        return layoutInflater.inflate(layoutId, null);
    }

    /**
     * Skips the call when no loading view has been prepared yet, or when the animation is not
     * running.
     */
    private void stopLoadingAnimation() {
        if (lottieView != null && lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
    }

    /**
     * Inflates a new view on every call, without caching, and swaps it in. It returns the view so
     * the caller can bind data to it.
     */
    public View createLayout(@LayoutRes int layoutId) {
        View inflatedView = inflateLayout(layoutId);
        showView(inflatedView);
        return inflatedView;
    }

    public void showView(@NonNull View view) {
        swapper.showView(view);
    }

    /**
     * The view is prepared before the swap, so its listener and button state are in place before
     * it appears.
     */
    public void showEmpty() {
        prepareEmptyView();
        stopLoadingAnimation();
        swapper.showView(emptyView);
    }

    public void showError() {
        prepareErrorView();
        stopLoadingAnimation();
        swapper.showView(errorView);
    }

    /**
     * The animation starts in prepareLoadingView, before the loading view is added to the parent.
     */
    public void showLoading() {
        prepareLoadingView();
        swapper.showView(loadingView);
    }

    /**
     * Puts the original host view back into its slot.
     */
    public void showContent() {
        swapper.restoreOriginal();
    }

    private StatusLayoutManager(Builder builder) {
        this.hostView = builder.hostView;
        this.loadingLayoutId = builder.loadingLayoutId;
        this.loadingView = builder.loadingView;
        this.loadingText = builder.loadingText;
        this.emptyButtonId = builder.emptyButtonId;
        this.emptyLayoutId = builder.emptyLayoutId;
        this.emptyView = builder.emptyView;
        this.emptyText = builder.emptyText;
        this.emptyButtonText = builder.emptyButtonText;
        this.emptyButtonTextColor = builder.emptyButtonTextColor;
        this.showEmptyButton = builder.showEmptyButton;
        this.emptyImageRes = builder.emptyImageRes;
        this.errorButtonId = builder.errorButtonId;
        this.errorLayoutId = builder.errorLayoutId;
        this.errorView = builder.errorView;
        this.errorText = builder.errorText;
        this.errorButtonText = builder.errorButtonText;
        this.errorButtonTextColor = builder.errorButtonTextColor;
        this.showErrorButton = builder.showErrorButton;
        this.errorImageRes = builder.errorImageRes;
        this.backgroundColor = builder.backgroundColor;
        this.retryListener = builder.retryListener;
        // ViewSwapper reads the host's parent, index and layout params now. The host must already
        // sit in a layout, or a root content area must be found, or be a ViewGroup; otherwise it
        // throws IllegalArgumentException.
        this.swapper = new ViewSwapper(hostView);
    }

    public static final class Builder {

        private View hostView;

        @LayoutRes
        private int loadingLayoutId;
        private View loadingView;
        private String loadingText;
        @IdRes
        private int emptyButtonId;
        @LayoutRes
        private int emptyLayoutId;
        private View emptyView;
        private String emptyText;
        private String emptyButtonText;
        private int emptyButtonTextColor;
        private boolean showEmptyButton;
        @DrawableRes
        private int emptyImageRes;
        @IdRes
        private int errorButtonId;
        @LayoutRes
        private int errorLayoutId;
        private View errorView;
        private String errorText;
        private String errorButtonText;
        private int errorButtonTextColor;
        private boolean showErrorButton;
        @DrawableRes
        private int errorImageRes;
        private int backgroundColor;
        private StatusRetryListener retryListener;

        /**
         * Defaults are set here: built-in layouts and images, a transparent background, white
         * button text, the empty button hidden and the error button shown.
         */
        public Builder(@NonNull View view) {
            this.hostView = view;
            this.loadingLayoutId = LOADING_LAYOUT;
            this.emptyLayoutId = EMPTY_LAYOUT;
            this.errorLayoutId = ERROR_LAYOUT;
            this.emptyImageRes = EMPTY_IMAGE;
            this.errorImageRes = ERROR_IMAGE;
            this.emptyButtonId = EMPTY_BUTTON_ID;
            this.errorButtonId = ERROR_BUTTON_ID;
            this.showEmptyButton = false;
            this.emptyButtonTextColor = hostView.getContext().getResources().getColor(WHITE_COLOR);
            this.showErrorButton = true;
            this.errorButtonTextColor = hostView.getContext().getResources().getColor(WHITE_COLOR);
            this.backgroundColor = hostView.getContext().getResources().getColor(TRANSPARENT_COLOR);
        }

        /**
         * CheckResult makes lint warn if the built manager is discarded.
         */
        @CheckResult
        @NonNull
        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }

        /**
         * The listener is copied when build runs, so it must be set before build to take effect.
         */
        public Builder setRetryListener(StatusRetryListener retryListener) {
            this.retryListener = retryListener;
            return this;
        }
    }
}
