/*
 * The theme rows: each theme of the list under its label, the theme saved as the app's brand
 * (FABSharedPref.BRAND, "Classic" when none) checked. Checking a row unchecks the others and hands
 * its position and label to the listener.
 */
package com.bridenix.personalbanking.settings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.helpers.FABSharedPref

class ThemeChangeAdapter(
    private val context: Context,
    private val themes: List<String>,
    private val listener: OnThemeSelectedListener
) : RecyclerView.Adapter<ThemeChangeAdapter.ViewHolder>() {

    private var checkedPosition = themes.indexOf(FABSharedPref.getString(FABSharedPref.BRAND, "Classic"))

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val theme: RadioButton = view.findViewById(R.id.rb_theme)
    }

    /** The label of a theme key; a theme the app names no label for shows as it is. */
    private fun label(theme: String): String = when (theme) {
        "Classic" -> context.getString(R.string.personal_banking_classic)
        "Islamic" -> context.getString(R.string.personal_banking_islamic)
        "Private Banking" -> context.getString(R.string.personal_banking_setting_private_banking)
        "Elite" -> context.getString(R.string.personal_banking_setting_elite)
        "Elite World" -> context.getString(R.string.personal_banking_setting_elite_world)
        else -> theme
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_theme_change, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = label(themes[position])
        holder.theme.text = name
        holder.theme.isChecked = position == checkedPosition
        holder.theme.setOnClickListener {
            val previous = checkedPosition
            checkedPosition = holder.adapterPosition
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(checkedPosition)
            listener.onThemeSelected(checkedPosition, true, name)
        }
    }

    override fun getItemCount() = themes.size
}
