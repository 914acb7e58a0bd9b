/*
 * Wraps an AppCompat AlertDialog that shows an optional title, an optional description and either
 * one button or a pair of buttons, and reports taps to an ActionListener as agree or disagree
 * codes. The constructor builds and sizes the dialog once. Each showInternal call inflates a fresh
 * content view and fills it from its arguments and the instance flags. It then either swaps that
 * view into the place of the previously shown one or sets it as the dialog's view, and shows the
 * dialog. The listener must be set before a button is tapped, and dismiss clears it.
 */
package com.cybeto.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cybeto.common.R;
import com.cybeto.common.utils.DisplayUtils;

public class AgreeDialog {
    //是否单个按钮
    private boolean singleButton;
    private boolean descLeftAligned;
    /**
     * A value of 0 leaves the description color defined by the layout.
     */
    private int descColor;
    /**
     * Top margin for the description in dp; it is applied only when above 0 and is converted to
     * pixels in showInternal.
     */
    private int descTopMargin;
    private AlertDialog dialog = null;
    /**
     * The content view last handed to the dialog; the next showInternal call uses its parent to
     * replace it in place.
     */
    private View shownView = null;
    private ActionListener listener = null;
    private Context context;

    public AgreeDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog
                .Builder(context, R.style.dialog_common_theme)
                .create();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width less 95dp; for example, with a 1080px screen and dpToPx
        // returning 285 for 95dp, the dialog is 795px wide.
        lp.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 95);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public AgreeDialog setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        return this;
    }

    public void dismiss() {
        // The listener is cleared, so setListener must be called again before the buttons of a
        // later show are tapped.
        listener = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void showMessage(String title, String desc){
        // Empty button texts keep the labels the layout defines, and 0 colors keep the layout
        // colors.
        showInternal(title, desc, "", "", 0, 0);
    }

    public void showWithButtons(final String title, String desc, String disAgreeText, String agreeText){
        showInternal(title, desc, disAgreeText, agreeText, 0, 0);
    }

    public void showInternal(final String title, String desc, String disAgreeText, String agreeText, int disAgreeColor, int agreeColor) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_agree, null);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvDesc = contentView.findViewById(R.id.tv_desc);
        TextView tvSingle = contentView.findViewById(R.id.tv_single);
        LinearLayout llDouble = contentView.findViewById(R.id.ll_double);
        // singleButton is read at show time, so setSingleButton must be called before the show
        // call for it to take effect.
        if (singleButton) {
            tvSingle.setVisibility(View.VISIBLE);
            llDouble.setVisibility(View.GONE);
        } else {
            tvSingle.setVisibility(View.GONE);
            llDouble.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(desc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        }

        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        if (descColor != 0) {
            tvDesc.setTextColor(descColor);
        }

        if (descLeftAligned) {
            tvDesc.setGravity(Gravity.START);
        }
        if (descTopMargin > 0) {
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) tvDesc.getLayoutParams();
            imageParams.topMargin = DisplayUtils.dpToPx(context, descTopMargin);
            tvDesc.setLayoutParams(imageParams);
        }

        TextView tvDisagree = contentView.findViewById(R.id.tv_dis_agree);
        TextView tvAgree = contentView.findViewById(R.id.tv_agree);

        // An empty text keeps the layout's label rather than blanking the button.
        if (!TextUtils.isEmpty(disAgreeText)) {
            tvDisagree.setText(disAgreeText);
        }

        if (disAgreeColor != 0) {
            tvDisagree.setTextColor(disAgreeColor);
        }

        if (agreeColor != 0) {
            tvAgree.setTextColor(agreeColor);
        }

        tvAgree.setOnClickListener(view -> listener.onAction(ActionListener.ACTION_AGREE));
        // The single button reports the disagree code, the same code as the first button of the
        // pair.
        tvSingle.setOnClickListener(view -> listener.onAction(ActionListener.ACTION_DIS_AGREE));

        if (!TextUtils.isEmpty(agreeText)) {
            tvAgree.setText(agreeText);
        }
        if (agreeColor > 0) {
            tvAgree.setTextColor(agreeColor);
        }

        tvDisagree.setOnClickListener(view -> listener.onAction(ActionListener.ACTION_DIS_AGREE));

        if (dialog != null) {
            // After the first show the content view sits inside the dialog's view hierarchy.
            // Replacing it in its parent with the same layout params swaps the content without
            // rebuilding the dialog. On the first show it has no parent yet, so setView is used
            // instead.
            if (shownView != null && shownView.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) shownView.getParent();
                ViewGroup.LayoutParams params = shownView.getLayoutParams();
                parent.removeView(shownView);
                parent.addView(contentView, params);
            } else {
                dialog.setView(contentView);
            }
            shownView = contentView;
            dialog.show();
        } else {
            // This branch sizes the window to wrap content, not to the constructor's screen-based
            // width.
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
            shownView = contentView;
            dialog.show();
        }
    }

    public void disableOutsideTouch() {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        int ACTION_DIS_AGREE = 0;
        int ACTION_AGREE = 1;

        void onAction(int action);
    }
}
