/*
 * Shows a loading dialog with a Lottie animation and an optional message fixed at construction.
 * The first show triggers onCreate, which inflates the layout and finds the views before
 * playAnimation runs. Dismissal and window detachment both cancel the animation.
 */
package com.cybeto.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cybeto.common.R;

public class LoadingDialog extends Dialog {
    private LottieAnimationView animationView;
    private TextView messageView;
    private String message;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.DialogLoading);
        // The back key cancels the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.message = message;
    }

    @Override
    public void dismiss() {
        // animationView is still null if dismiss comes before the first show.
        if (animationView != null) {
            animationView.cancelAnimation();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_loading_dialog);
        animationView = findViewById(R.id.lottie);
        messageView = findViewById(R.id.tv);
        // An empty or null message hides the text view entirely.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animationView.cancelAnimation();
    }

    @Override
    public void show() {
        super.show();
        animationView.playAnimation();
    }
}
