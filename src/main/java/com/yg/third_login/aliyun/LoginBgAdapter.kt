package com.yg.third_login.aliyun

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cybeto.common.utils.DisplayUtils
import com.yg.third_login.LoginBgItem
import com.yg.third_login.databinding.ItemLoginBgBinding

/**
 * Pictures of LoginBgView; the cell height follows the item's type, so the two columns stagger.
 */
class LoginBgAdapter(private val context: Context) : RecyclerView.Adapter<LoginBgAdapter.ViewHolder>() {

    val items = mutableListOf<LoginBgItem>()

    /**
     * With notify false the caller notifies the adapter itself (LoginBgView adds a round of eight).
     */
    fun addItem(item: LoginBgItem, notify: Boolean) {
        items.add(item)
        if (notify) {
            notifyItemInserted(items.size - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemLoginBgBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.ivImage.setImageResource(item.drawableRes)
        val layoutParams = holder.binding.ivImage.layoutParams
        layoutParams.height = DisplayUtils.dpToPx(context, if (item.type == 2) 240 else 160)
        holder.binding.ivImage.layoutParams = layoutParams
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ItemLoginBgBinding) : RecyclerView.ViewHolder(binding.root)
}
