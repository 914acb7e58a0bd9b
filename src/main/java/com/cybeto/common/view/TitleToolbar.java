/*
 * A title bar view that inflates its own layout, applies XML attributes to its title text and
 * navigation icon, and handles taps on that icon. The constructor binds the child views before it
 * reads any attribute, because each attribute step writes to those views. The public setters later
 * change the same title view. A tap on the icon goes to the registered listener if there is one,
 * otherwise to onBackPressed of the activity ActivityStack reports as top.
 */
package com.cybeto.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.yg.common_view.R;
import com.cybeto.common.utils.ActivityStack;

public class TitleToolbar extends RelativeLayout {
    private ImageView ivBack;
    public TextView tvCenter;
    /**
     * 标签
     */
    public static String TAG = TitleToolbar.class.getSimpleName();

    public TitleToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root attaches the layout's children directly to this
        // RelativeLayout, which is why bindViews can find them with findViewById on this view.
        LayoutInflater.from(context).inflate(com.cybeto.common.R.layout.title_toolbar, this);
        bindViews();
        // Each attribute is applied only when hasValue is true, so an unset attribute keeps what
        // the inflated layout defines; the Color.WHITE fallback is therefore never used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleToolbar);
        if (typedArray.hasValue(R.styleable.TitleToolbar_textColor)) {
            int textColor = typedArray.getColor(R.styleable.TitleToolbar_textColor, Color.WHITE);
            tvCenter.setTextColor(textColor);
        }
        if (typedArray.hasValue(R.styleable.TitleToolbar_text)) {
            tvCenter.setText(typedArray.getText(R.styleable.TitleToolbar_text));
        }
        if (typedArray.hasValue(R.styleable.TitleToolbar_titleStyle)) {
            int mode = typedArray.getInt(R.styleable.TitleToolbar_titleStyle, 0);
            // A titleStyle of 1 gives bold and 2 gives italic; any other value, such as 0, leaves
            // the inflated typeface. A regular title therefore needs an explicit style value,
            // because leaving the attribute out makes the title bold.
            switch (mode) {
                case 1: //加粗
                    tvCenter.setTypeface(null, Typeface.BOLD);
                    break;
                case 2: //斜体
                    tvCenter.setTypeface(null, Typeface.ITALIC);
                    break;
                default: //常规
                    break;
            }
        } else {
            tvCenter.setTypeface(null, Typeface.BOLD);
        }
        if (typedArray.hasValue(R.styleable.TitleToolbar_navIcon)) {
            ivBack.setImageDrawable(loadNavIcon(typedArray, R.styleable.TitleToolbar_navIcon));
        }
        // Recycled after the last read; the TypedArray must not be used after this call.
        typedArray.recycle();

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set after construction, and
                // setting it back to null restores the default back action.
                if (navClickListener != null) {
                    navClickListener.onNavClick();
                } else {
                    ActivityStack.getInstance().getTopActivity().onBackPressed();
                }
            }
        });
    }


    private Drawable loadNavIcon(TypedArray typedArray, int id) {
        int resId = typedArray.getResourceId(id, -1);
        // getResourceId returns the -1 default when the attribute is not a resource reference;
        // null then reaches setImageDrawable and clears the icon.
        return (-1 != resId) ? AppCompatResources.getDrawable(getContext(), resId) : null;
    }

    private void bindViews() {
        tvCenter = findViewById(com.cybeto.common.R.id.left_text);
        ivBack = findViewById(com.cybeto.common.R.id.iv_back);
    }

    public TextView getTvCenter() {
        return tvCenter;
    }

    public void setEllipsize(TextUtils.TruncateAt at) {
        // The null guard makes the setter do nothing if the layout had no view with the bound id.
        if (tvCenter != null) {
            tvCenter.setEllipsize(at);
        }
    }

    public interface OnNavClickListener {
        void onNavClick();
    }

    private OnNavClickListener navClickListener;

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    public void setNavClickListener(OnNavClickListener l) {
        this.navClickListener = l;
    }

    public void setTextColor(@ColorInt int color) {
        if (tvCenter != null) {
            tvCenter.setTextColor(color);
        }
    }

    public void setTitle(CharSequence text) {
        if (tvCenter != null) {
            tvCenter.setText(text);
        }
    }

    public void setTitle(@StringRes int resid) {
        if (tvCenter != null) {
            tvCenter.setText(resid);
        }
    }
}
