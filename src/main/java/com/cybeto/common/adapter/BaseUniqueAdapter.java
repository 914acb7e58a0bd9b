/*
 * Base RecyclerView adapter whose view types come from the items themselves. getItemViewType asks
 * the subclass's getItem for the row and reads its getViewType. onCreateViewHolder treats a
 * positive type as a layout resource id and inflates it into a UniqueViewHolder. The payload
 * overload of onBindViewHolder falls back to the plain overload when there is nothing to apply
 * partially.
 */
package com.cybeto.common.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 *
 * 定义泛型，统一处理adapter<p>
 * 使用{@link UniqueViewHolder}
 * 可覆盖onBindViewHolder(ViewHolder holder, int position)
 * 需实现getItem(int position)
 *
 */
public abstract class BaseUniqueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract UniqueItem getItem(int position);

    @Override
    public int getItemViewType(int position) {
        UniqueItem item = getItem(position);

        // A missing item maps to -1, and onCreateViewHolder below answers that type with null.
        return item != null ? item.getViewType() : -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UniqueViewHolder) {
            getItem(position);
            UniqueViewHolder itemHolder = (UniqueViewHolder) holder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 正数viewType即为布局资源id
        if (viewType > 0) {
            // Only positive view types are inflated here; a zero or negative type gets null from
            // this method.
            return new UniqueViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, which RecyclerView sends for ordinary change
        // notifications.
        if (payloads == null || payloads.size() <= 0 || !(holder instanceof UniqueViewHolder)) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof UniqueItem) {
                    UniqueViewHolder itemHolder = (UniqueViewHolder) holder;
                }
            }
        }
    }
}
