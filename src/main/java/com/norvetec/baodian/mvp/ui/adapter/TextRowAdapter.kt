/*
 * RecyclerView adapter that shows each item as one line of text, built by a function each subclass
 * supplies, and reports row taps to an optional ItemClickListener. The three subclasses only
 * choose the item type and how its text is made.
 */
package com.norvetec.baodian.mvp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.ItemClickListener
import com.norvetec.baodian.entity.*

open class TextRowAdapter<T>(val items: List<T>, private val text: (T) -> String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: ItemClickListener? = null

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount() = items.size

    // The root of simple_list_item_1 is a TextView, which is why onBindViewHolder can cast
    // itemView directly.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = text(items[position])
        // The position is read at tap time rather than bind time, so it stays right after moves;
        // it can be RecyclerView.NO_POSITION if the row was just removed. Taps made before a
        // listener is set are dropped.
        holder.itemView.setOnClickListener { listener?.onItemClick(it, holder.adapterPosition) }
    }
}

class MessageFeedBackAdapterTeacher(list: List<FeedTalkListBean.DataBean.RowsBean>, context: Context, type: Int) :
        TextRowAdapter<FeedTalkListBean.DataBean.RowsBean>(list, { it.title })

class YiJianISTalkAdapter(context: Context, list: List<YiJianBean.DataBean>) :
        TextRowAdapter<YiJianBean.DataBean>(list, { it.content + (it.reply?.let { reply -> "\n回复：$reply" } ?: "") })

class SwitchSeckendAdapter(context: Context, list: List<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean>) :
        TextRowAdapter<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean>(list, { it.name })
