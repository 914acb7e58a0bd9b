/*
 * Generic holder around an inflated row view, created by the base adapter for positive view types.
 */
package com.cybeto.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UniqueViewHolder extends RecyclerView.ViewHolder {

    public UniqueViewHolder(View itemView) {
        super(itemView);
    }

}
