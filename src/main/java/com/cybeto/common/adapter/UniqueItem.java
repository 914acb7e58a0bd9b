/*
 * Contract for list rows: each row reports its own RecyclerView view type.
 */
package com.cybeto.common.adapter;

/**
 * 定义泛型，统一处理adapter<p>
 *
 */
public interface UniqueItem {
    int getViewType();
}
