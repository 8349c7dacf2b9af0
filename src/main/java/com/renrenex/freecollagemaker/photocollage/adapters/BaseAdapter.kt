/*
 * A generic RecyclerView adapter where subclasses supply the layout id, the binding factory and
 * the bind logic, and the base class owns the item list. It inflates each row, wraps it in an
 * anonymous BaseViewHolder, and on bind passes the model at that position to setBindViewHolder.
 * Clicks come back through onItemClick, and setViewHolder is a one-time hook that runs when each
 * holder is created.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, viewBinding : ViewBinding> : RecyclerView.Adapter<BaseViewHolder<T, viewBinding>>() {
    var list = arrayListOf<T>()
    abstract fun getLayoutId(viewType: Int): Int
    abstract fun getBindingInstance(itemView: View): viewBinding
    abstract fun setBindViewHolder(model:  T, binding: viewBinding, position: Int)
    open fun onItemClick(view: View, position: Int) {}

    open fun setViewHolder(binding: viewBinding, itemView: View, position: Int) {}

    /**
     * The adapter keeps its own list: the caller's items are copied into it and the whole list is
     * redrawn, since no finer change notification is sent.
     */
    open fun setData(list: Collection<T>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T, viewBinding> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        // An anonymous subclass is needed because BaseViewHolder is abstract; its init block does
        // the binding and the click wiring.
        return object : BaseViewHolder<T, viewBinding>(view, this) {}
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T, viewBinding>, position: Int) {
        setBindViewHolder(list[position], holder.binding, position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
