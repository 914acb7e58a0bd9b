/*
 * Frame layout that wraps a tag's view and keeps a checked flag. While the flag is set, it adds
 * the checked drawable state so state-list backgrounds and colors can follow selection. setChecked
 * and toggle refresh the drawable state only when the flag actually changes.
 */
package com.cybeto.shop.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagView extends FrameLayout implements Checkable {

    private static final int[] CHECKED_STATE = { android.R.attr.state_checked };

    private boolean checked;
    public TagView(Context context) {
        super(context);
    }

    public View getTagView(){
        // Returns the first child, or null when there is none.
        return getChildAt(0);
    }


    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the checked state fits when it is merged in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    /**
     * Changes the checked state of this tag view.
     *
     * @param checked true to check the tag, false to uncheck it
     */
    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
