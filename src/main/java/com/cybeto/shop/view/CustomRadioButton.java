/*
 * Bottom tab button built from an inflated layout that holds a normal icon, a selected icon, a
 * Lottie view, a title and two count badges. The two- and three-argument constructors read XML
 * attributes into fields before initViews applies them. The one-argument constructor skips that
 * step and leaves icons, text and colors null or 0. updateState switches between three looks: an
 * animated scale-in of the selected icon with the title hidden, a plain selected state with an
 * optional Lottie run, and the normal state. setTvCount drives the badges, and
 * onDetachedFromWindow stops running animations.
 */
package com.cybeto.shop.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cybeto.shop.R;

/**
 * @describe：自定义底部选择按钮，可设置动画icon、静止icon和对应颜色
 */

public class CustomRadioButton extends LinearLayout {

    private Context context;
    /**
     * 动画Lottile文件名称
     */
    private String animationFile;

    /**
     * 标题文本
     */
    private String text;
    /**
     * 文本对齐方式,default:center(17)
     */
    private int textGravity;
    /**
     * 选中文本颜色
     */
    private int selectedTextColor;
    /**
     * 未选中文本颜色
     */
    private int normalTextColor;
    private Drawable normalIcon;
    private Drawable selectedIcon;
    private int stateType;
    private int stateStyle;
    private FrameLayout iconContainer;
    private ImageView normalIconView;
    private ImageView selectedIconView;
    private TextView titleView;
    private TextView singleDigitBadge;
    private TextView multiDigitBadge;

    private LottieAnimationView lottieView;

    public CustomRadioButton(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CustomRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initViews();
    }

    public CustomRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        initViews();
    }

    /**
     * 读取自定义属性
     */
    private void readAttributes(AttributeSet attrs) {
        // Must run before initViews, which reads these fields. recycle releases the TypedArray, so
        // nothing can be read from it afterwards.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomRadioButton);
        text = ta.getString(5);
        textGravity = ta.getInt(8, 17);
        selectedTextColor = ta.getColor(7, 0);
        normalTextColor = ta.getColor(6, 0);
        normalIcon = ta.getDrawable(2);
        selectedIcon = ta.getDrawable(4);
        stateType = ta.getInt(0, 0);
        stateStyle = ta.getInt(1, 0);
        animationFile = ta.getString(3);
        ta.recycle();
    }


    /**
     * 初始化view
     */
    private void initViews() {
        // Passing this as the root attaches the inflated children directly to this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_radio_button, this);
        iconContainer = view.findViewById(R.id.fl);
        normalIconView = view.findViewById(R.id.iv_btn_normal);
        selectedIconView = view.findViewById(R.id.iv_tab_selected);
        titleView = view.findViewById(R.id.tv_title);
        lottieView = view.findViewById(R.id.lottie_view);
        singleDigitBadge = view.findViewById(R.id.tv_count);
        multiDigitBadge = view.findViewById(R.id.tv_count_multi);

        normalIconView.setImageDrawable(normalIcon);
        titleView.setText(text);
        titleView.setTextColor(normalTextColor);
        // The single-argument setTextSize uses sp units, so the title is always 10 sp whatever the
        // attributes say.
        titleView.setTextSize(10);

        // 设置Lottie动画文件
        if (animationFile != null) {
            lottieView.setAnimation(animationFile);
        }
    }


    /**
     * 更新状态
     *
     * @param checked  是否选中
     * @param animated 是否执行缩放动画
     */
    public void updateState(boolean checked, boolean animated) {
        if (checked) {
            if (animated) {
                // This path shows only the selected icon and hides the title, and it does not
                // change the title color. Because the scale starts at 0, the icon grows from
                // nothing.
                startScaleAnimation();
                //选中图片缩放变大
                selectedIconView.setImageDrawable(selectedIcon);
                selectedIconView.setVisibility(VISIBLE);
                normalIconView.setVisibility(GONE);
                titleView.setVisibility(GONE);
            } else {
                if (animationFile != null) {
                    lottieView.playAnimation();
                    // Clearing the listeners first keeps only the one added below, so repeated
                    // selections do not pile up end callbacks.
                    lottieView.removeAllAnimatorListeners();
                    lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // By the time this runs, the normal icon view already holds
                            // selectedIcon, which is set further down in this branch. The finished
                            // Lottie run therefore gives way to the static selected image.
                            lottieView.setVisibility(GONE);
                            normalIconView.setVisibility(VISIBLE); // 显示当前选中的图片
                        }
                    });
                    normalIconView.setVisibility(GONE); // 隐藏当前选中的图片
                    lottieView.setVisibility(VISIBLE);
                }
                // Runs with or without a Lottie file; without one, the selected state is just the
                // swapped image and text color.
                selectedIconView.setVisibility(GONE);
                titleView.setVisibility(VISIBLE);
                //渲染选中图片
                normalIconView.setImageDrawable(selectedIcon);
                titleView.setTextColor(selectedTextColor);
            }
        } else {
            if (animationFile != null) {
                lottieView.pauseAnimation();
                // Pausing and hiding the Lottie view here, instead of waiting for its end
                // listener, brings the normal icon back at once.
                lottieView.setVisibility(GONE);
                normalIconView.setVisibility(VISIBLE);
            }
            selectedIconView.setVisibility(GONE);
            normalIconView.setVisibility(VISIBLE);
            titleView.setVisibility(VISIBLE);

            normalIconView.setImageDrawable(normalIcon);
            titleView.setTextColor(normalTextColor);
        }
    }

    private ValueAnimator scaleAnimator;

    /**
     * 开启缩放动画 选中ICON 由小变大
     */
    public void startScaleAnimation() {
        // 动画正在执行时不重复开启
        if (scaleAnimator == null || !scaleAnimator.isRunning()) {
            // Each start builds a fresh animator with its own listeners, and a call made while a
            // run is active is ignored.
            scaleAnimator = getBottomRadioButtonScaleAnimation();
            scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (selectedIconView != null) {
                        selectedIconView.setScaleX((Float) animation.getAnimatedValue());
                        selectedIconView.setScaleY((Float) animation.getAnimatedValue());
                    }
                }
            });
            scaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    // Without this reset, a cancelled run would leave the icon at whatever partial
                    // scale it had reached.
                    selectedIconView.setScaleX(1);
                    selectedIconView.setScaleY(1);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            scaleAnimator.start();
        }
    }

    /**
     * 获取缩放动画
     */
    public ValueAnimator getBottomRadioButtonScaleAnimation() {
        // The three values are spread evenly over 500 ms. With linear timing, the scale goes from
        // 0 to 1.2 in the first 250 ms and back to 1 in the next 250 ms. The repeat count stays at
        // its default of 0, so the animation plays once.
        ValueAnimator animation = ValueAnimator.ofFloat(0f, 1.2f, 1f);
        animation.setDuration(500);
        animation.setRepeatMode(ValueAnimator.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    /**
     * 取消缩放动画
     */
    public void cancelScaleAnimation() {
        if (scaleAnimator != null) {
            // The scale is reset before cancelling so the icon ends at full size even when no run
            // is in progress to trigger the cancel listener.
            selectedIconView.setScaleX(1);
            selectedIconView.setScaleY(1);
            scaleAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lottieView.isAnimating()) {
            lottieView.pauseAnimation();
        }
        // Stops both animations once the view leaves the window. Clearing the field makes the next
        // startScaleAnimation build a new animator.
        cancelScaleAnimation();
        scaleAnimator = null;
    }

    public void setChecked(boolean checked) {
        // Selection through this method always takes the non-animated path, including the Lottie
        // run when a file is set.
        updateState(checked, false);
    }


    /**
     * 更新底部提示
     */
    public void setTvCount(int tvCount) {
        // Examples: 0 hides both badges and sets empty text; 5 shows "5" in the single-digit
        // badge; 42 shows "42" in the multi-digit badge; 99, 150 or any other value outside these
        // ranges shows "99" there.
        String count = "";
        if (tvCount == 0) {
            singleDigitBadge.setVisibility(View.GONE);
            multiDigitBadge.setVisibility(View.GONE);
        } else if (tvCount > 0 && tvCount < 10) {
            count = tvCount + "";
            singleDigitBadge.setVisibility(View.VISIBLE);
            multiDigitBadge.setVisibility(View.GONE);
        } else if (tvCount >= 10 && tvCount < 99) {
            count = tvCount + "";
            multiDigitBadge.setVisibility(View.VISIBLE);
            singleDigitBadge.setVisibility(View.GONE);
        } else {
            count = 99 + "";
            multiDigitBadge.setVisibility(View.VISIBLE);
            singleDigitBadge.setVisibility(View.GONE);
        }
        // Both badges always get the same text, so whichever one is visible shows the current
        // count.
        multiDigitBadge.setText(count);
        singleDigitBadge.setText(count);
    }

}
