/*
 * Wraps an AppCompat AlertDialog with an optional title, optional content, an optional close icon
 * and either a single button or a left and right pair, and reports taps as left or right action
 * codes. Chained setters store styling flags and colors in fields. showInternal reads those fields
 * each time it inflates a fresh content view. The listener must be set before any control is
 * tapped.
 */
package com.cybeto.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cybeto.common.R;
import com.cybeto.common.utils.DisplayUtils;

public class CenterDialog {
    /**
     * A value of 0 keeps the content color defined by the layout.
     */
    private int contentColor;
    private boolean contentLeftAligned;
    /**
     * Top margin for the content in dp; it is applied only when above 0.
     */
    private int contentTopMargin;
    private int extraValue;
    private boolean closeButtonVisible;
    private int leftColor;
    private int rightColor;
    private boolean touchOutside;
    private int titleColor;
    private boolean titleBold;

    private AlertDialog dialog = null;
    /**
     * Set on the first show so that the next showInternal call replaces the constructor's dialog
     * instead of reusing it.
     */
    private boolean dialogShown;
    private ActionListener listener = null;
    private Context context;

    public CenterDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog
                .Builder(context, R.style.dialog_common_theme)
                .create();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    public CenterDialog setCloseButtonVisible(boolean closeButtonVisible) {
        this.closeButtonVisible = closeButtonVisible;
        return this;
    }

    /**
     * Setter values are read when showInternal runs, so they apply from the next show onward.
     */
    public CenterDialog setLeftColor(int leftColor) {
        this.leftColor = leftColor;
        return this;
    }

    public CenterDialog setRightColor(int rightColor) {
        this.rightColor = rightColor;
        return this;
    }

    public CenterDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public CenterDialog setTitleBold(boolean titleBold) {
        this.titleBold = titleBold;
        return this;
    }

    public CenterDialog setTouchOutside(boolean touchOutside) {
        this.touchOutside = touchOutside;
        return this;
    }


    public CenterDialog setExtraValue(int extraValue) {
        this.extraValue = extraValue;
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showSimple(String title, String leftStr, String rightStr) {
        // Passes the stored leftColor and rightColor. The empty single text selects the two-button
        // row, and the empty content hides the content line.
        showInternal(title, "", leftStr, rightStr, "", leftColor, rightColor);
    }

    public void showInternal(final String title, String content, String leftStr, String rightStr, String singleStr, int leftColor, int rightColor) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_lib_center_comm_view, null);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);

        ImageView ivClose = contentView.findViewById(R.id.iv_dialog_close);
        if (closeButtonVisible) {
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.GONE);
        }
        // The close icon reports ACTION_LEFT, the same code as the left and single buttons, so a
        // listener cannot tell these apart by code.
        ivClose.setOnClickListener(view -> listener.onAction(ActionListener.ACTION_LEFT));

        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }

        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        // A title color of 0 keeps the layout color.
        if (titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }
        // Fake bold is only ever switched on here. A later show with titleBold false starts from a
        // newly inflated view, so its title is plain again.
        if (titleBold) {
            tvTitle.getPaint().setFakeBoldText(true);
        }

        if (contentColor != 0) {
            tvContent.setTextColor(contentColor);
        }

        if (contentLeftAligned) {
            tvContent.setGravity(Gravity.START);
        }
        if (contentTopMargin > 0) {
            // The cast requires tvContent to sit in a LinearLayout. For example, a
            // contentTopMargin of 12 becomes dpToPx(context, 12) pixels.
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
            imageParams.topMargin = DisplayUtils.dpToPx(context, contentTopMargin);
            tvContent.setLayoutParams(imageParams);
        }

        LinearLayout llDouble = contentView.findViewById(R.id.ll_double);
        TextView tvSinger = contentView.findViewById(R.id.tv_singer);
        // A non-empty single text shows only the single button and hides the pair. Otherwise the
        // pair is shown, and the single button gets no click handler.
        if (!TextUtils.isEmpty(singleStr)) {
            tvSinger.setText(singleStr);
            tvSinger.setVisibility(View.VISIBLE);
            llDouble.setVisibility(View.GONE);
            tvSinger.setOnClickListener(view -> listener.onAction(ActionListener.ACTION_LEFT));
        } else {
            llDouble.setVisibility(View.VISIBLE);
            tvSinger.setVisibility(View.GONE);
        }
        TextView tvLeft = contentView.findViewById(R.id.tv_left);
        TextView tvRight = contentView.findViewById(R.id.tv_right);

        if (!TextUtils.isEmpty(leftStr)) {
            tvLeft.setText(leftStr);
        }
        // leftColor and rightColor here are the method parameters, which hide the fields of the
        // same names; 0 keeps the layout colors.
        if (leftColor != 0) {
            tvLeft.setTextColor(leftColor);
        }
        if (rightColor != 0) {
            tvRight.setTextColor(rightColor);
        }
        tvRight.setOnClickListener(view -> listener.onAction(ActionListener.ACTION_RIGHT));

        if (!TextUtils.isEmpty(rightStr)) {
            tvRight.setText(rightStr);
        }
        if (rightColor > 0) {
            tvRight.setTextColor(rightColor);
        }

        tvLeft.setOnClickListener(view -> listener.onAction(ActionListener.ACTION_LEFT));

        // The dialog made in the constructor is used for the first show; later shows build a new one.
        if (dialog != null && !dialogShown) {
            dialogShown = true;
            dialog.setView(contentView);
            dialog.show();
        } else {
            if (dialog != null) {
                // The previous dialog is dismissed before its replacement is shown, so only one is
                // visible at a time.
                dialog.dismiss();
            }
            dialog = new AlertDialog
                    .Builder(context, R.style.dialog_common_theme)
                    .create();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dialog.setView(contentView);
            dialog.show();
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }


    public interface ActionListener {
        int ACTION_RIGHT = 1;
        int ACTION_LEFT = 0;

        void onAction(int action);
    }
}
