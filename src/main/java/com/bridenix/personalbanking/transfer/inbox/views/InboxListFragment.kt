/*
 * What the inbox's alert and offer lists share: the list of the InboxActivity's notifications of
 * one type, bold while unread. A tap marks a notification read; in edit mode (setEditClickListener)
 * each item gets a check box, the selection count and select-all label are handed to the screen,
 * and the action bar marks the selected items read or deletes them through makeOptionCall.
 */
package com.bridenix.personalbanking.transfer.inbox.views

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.models.inbox.response.NotificationDetails
import com.bridenix.personalbanking.models.inbox.response.NotificationDetailsResponse

/**
 * Subclasses supply type and notifications; the fragment must sit in an InboxActivity, since the
 * inbox getter casts the activity and throws otherwise.
 */
abstract class InboxListFragment : Fragment() {
    /** ALERT or OFFER: the type the view model answers this list's own updates under. */
    protected abstract val type: String

    protected abstract fun notifications(response: NotificationDetailsResponse): List<NotificationDetails>

    private val items = ArrayList<NotificationDetails>()
    /**
     * A LinkedHashSet keeps insertion order, so makeOptionCall gets the items in the order they
     * were picked.
     */
    private val selected = LinkedHashSet<NotificationDetails>()
    private var isEdit = false
    /**
     * actions and empty stay null until onCreateView, so calls made earlier update only the lists;
     * the safe calls skip the views.
     */
    private var actions: View? = null
    private var empty: View? = null
    private val adapter = Adapter()

    private val inbox: InboxActivity get() = requireActivity() as InboxActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_inbox_list, container, false)
        val list: RecyclerView = view.findViewById(R.id.inbox_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        actions = view.findViewById(R.id.inbox_edit_actions)
        empty = view.findViewById(R.id.inbox_empty)
        view.findViewById<View>(R.id.inbox_action_read).setOnClickListener {
            // A copy is handed over, so clearing the selection afterwards does not change what the
            // call received.
            inbox.makeOptionCall(ArrayList(selected), "READ")
        }
        view.findViewById<View>(R.id.inbox_action_delete).setOnClickListener {
            inbox.makeOptionCall(ArrayList(selected), "DELETE")
        }
        // The new view takes the activity's current response and edit state, so a recreated view
        // matches the screen.
        updateResponse(inbox.getNotificationResponse())
        setEditClickListener(inbox.isEditClicked())
        return view
    }

    /**
     * The old selection may name items no longer listed, so loading a response drops it.
     */
    fun updateResponse(response: NotificationDetailsResponse) {
        items.clear()
        items.addAll(notifications(response))
        selected.clear()
        empty?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    /**
     * Entering or leaving edit mode drops any selection and shows or hides the action bar.
     */
    fun setEditClickListener(isEdit: Boolean) {
        this.isEdit = isEdit
        selected.clear()
        actions?.visibility = if (isEdit) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    /**
     * True selects every listed item, false clears the selection; either way the screen is told
     * the new count.
     */
    fun selectClicked(isClicked: Boolean) {
        selected.clear()
        if (isClicked) selected.addAll(items)
        onSelectionChanged()
    }

    private fun onSelectionChanged() {
        // requireActivity throws once the fragment is detached, so the screen is told only while
        // it is added; the list still redraws.
        if (isAdded) {
            inbox.updateSelectedItemCount(selected.size)
            // True only when every item is selected and there is at least one: 3 of 3 gives true,
            // 0 of 0 false.
            inbox.updateSelectText(items.isNotEmpty() && selected.size == items.size)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Inner, so binding reads the fragment's items, selected and isEdit directly.
     */
    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_inbox_notification, parent, false)
            ) {}

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view = holder.itemView
            val title: TextView = view.findViewById(R.id.inbox_item_title)
            title.text = item.title
            // The match is case-sensitive: only "UNREAD" exactly is bold.
            title.setTypeface(null, if (item.status == "UNREAD") Typeface.BOLD else Typeface.NORMAL)
            view.findViewById<TextView>(R.id.inbox_item_message).text = item.message
            val check: CheckBox = view.findViewById(R.id.inbox_item_check)
            check.visibility = if (isEdit) View.VISIBLE else View.GONE
            check.isChecked = selected.contains(item)
            // A new listener on each bind captures this row's item.
            view.setOnClickListener {
                if (isEdit) {
                    // remove returns false when the item was not selected, and then it is added,
                    // so a tap toggles it.
                    if (!selected.remove(item)) selected.add(item)
                    onSelectionChanged()
                } else if (item.status == "UNREAD") {
                    inbox.updateNotificationStatus(item, type)
                }
            }
        }
    }
}
