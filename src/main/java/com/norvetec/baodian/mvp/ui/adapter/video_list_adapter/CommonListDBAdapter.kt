/*
 * ListView adapter that draws rows through data binding. Each row's binding is kept in its root
 * view's tag and reused, and each item is bound under BR.item. The data list belongs to the
 * caller, and setData replaces its contents wholesale.
 */
package com.norvetec.baodian.mvp.ui.adapter.video_list_adapter

import android.content.Context
import android.view.*
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.listener.ItemClickListener
import com.norvetec.baodian.BR

/** Binds each row's bean to the row layout's binding; taps on the given child views of a row go to the item child listener. */
class CommonListDBAdapter<T>(val context: Context, val layoutId: Int, val data: MutableList<T>, val childIds: List<Int>) : BaseAdapter() {
    var onItemChildClickListener: ItemClickListener? = null

    /**
     * Clears and refills the very list passed to the constructor, so the caller's list changes
     * too; passing that same list as items would leave it empty.
     */
    fun setData(items: List<T>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount() = data.size

    override fun getItem(position: Int) = data[position]

    /**
     * Ids are just positions, so they are not stable across data changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row carries its binding in its tag; otherwise a new binding is inflated,
        // which needs layoutId to be a data-binding layout.
        val binding = convertView?.tag as ViewDataBinding? ?: DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false)
        binding.root.tag = binding
        binding.setVariable(BR.item, getItem(position))
        // Listeners are set on every bind and capture this call's position, so a recycled row
        // reports its new item. Every id must exist in the row layout, or requireViewById throws.
        for (id in childIds) binding.root.requireViewById<View>(id).setOnClickListener { onItemChildClickListener?.onItemClick(it, position) }
        return binding.root
    }
}
