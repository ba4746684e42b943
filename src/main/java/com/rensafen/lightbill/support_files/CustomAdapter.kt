/*
 * Adapts an array of rate card strings for a spinner or list. getCount reports the array size, and
 * getView inflates spinner_custom_layout for a position and writes that position's string into its
 * textView.
 */
package com.rensafen.lightbill.support_files

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.rensafen.lightbill.R

class CustomAdapter(context: Context, tariff_list_rate_card: Array<String>) : BaseAdapter() {
    internal var context: Context
    internal var tariff_list_rate_card:Array<String>
    internal var inflter: LayoutInflater


    init {
        this.context = context
        this.tariff_list_rate_card = tariff_list_rate_card
        inflter = LayoutInflater.from(context)
    }





    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View

        // Inflates a fresh row on every call without reusing convertView or attaching it to the
        // parent.
        view = inflter.inflate(R.layout.spinner_custom_layout, null)
        val textView: TextView? = view.findViewById(R.id.textView)
        // Throws if the inflated layout has no view with the id textView.
        if (textView == null) {
            throw NullPointerException()
        } else {
            textView.text = tariff_list_rate_card[position]
        }
        return view
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return tariff_list_rate_card.size
    }
}
