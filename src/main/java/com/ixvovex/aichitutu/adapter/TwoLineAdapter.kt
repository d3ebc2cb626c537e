/*
 * Generic RecyclerView adapter over the platform two-line list layout. Subclasses only turn an
 * item into a pair of strings, and binding writes the first string to text1 and the second to
 * text2.
 */
package com.ixvovex.aichitutu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows each item as two lines of text. */
abstract class TwoLineAdapter<T>(private var list: List<T>) : RecyclerView.Adapter<TwoLineAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder, and the !! fails at creation if either id is
         * missing.
         */
        val lines = listOf(android.R.id.text1, android.R.id.text2).map { view.findViewById<TextView>(it)!! }
    }

    abstract fun lines(item: T): Pair<String, String>

    /**
     * Keeps the caller's list reference without copying it, so positions index into that list, and
     * redraws every row.
     */
    fun setNewData(data: List<T>) {
        list = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        lines(list[position]).toList().forEachIndexed { i, text -> holder.lines[i].text = text }
    }
}
