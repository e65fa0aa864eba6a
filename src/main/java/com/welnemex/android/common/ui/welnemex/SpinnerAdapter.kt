/*
 * Adapts a list of any item type to a Spinner, turning each item into text through the supplied
 * toDisplayString function, with one layout for the closed spinner and another for the drop-down.
 * Item, count and position lookups all read the adapter's own data list, so setData replaces what
 * the spinner shows. Each row view keeps its view binding in a tag, so a recycled view is not
 * bound again.
 */
package com.welnemex.android.common.ui.welnemex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.welnemex.android.common.ui.welnemex.databinding.SpinnerItemBinding
import com.welnemex.android.common.ui.welnemex.databinding.SpinnerItemCheckedBinding

internal class SpinnerAdapter<T>(
  private val toDisplayString: (Context, T) -> String,
  startingData: List<T>,
  context: Context,
) : ArrayAdapter<T>(context, NO_SELECTION, startingData) {
  /**
   * Holds the list that getItem, getCount and getPosition read. setData does not update the list
   * that was handed to ArrayAdapter.
   */
  private var data: List<T> = startingData

  fun setData(data: List<T>) {
    // Lists are compared by equality, so passing an equal list skips the redraw notification.
    if (this.data != data) {
      this.data = data
      notifyDataSetChanged()
    }
  }

  override fun getItem(position: Int): T? = data.getOrNull(position)
  override fun getCount(): Int = data.size

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
    val item = getItem(position)
    val binding = view.getBinding { SpinnerItemBinding.bind(it) }
    binding.text1.text = item?.let { toDisplayString(context, it) }
    return view
  }

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.spinner_item_checked, parent, false)
    val item = getItem(position)
    val binding = view.getBinding { SpinnerItemCheckedBinding.bind(it) }
    binding.text1.text = item?.let { toDisplayString(context, it) }
    return view
  }

  override fun getPosition(item: T?): Int = if (item != null) data.indexOf(item) else NO_SELECTION

  // Caches the view binding in the view's tag so it is only bound once per view
  @Suppress("UNCHECKED_CAST")
  private fun <B> View.getBinding(bind: (View) -> B): B {
    val existingBinding = getTag(R.id.view_binding)
    return if (existingBinding == null) {
      val newBinding = bind(this)
      setTag(R.id.view_binding, newBinding)
      newBinding
    } else
      existingBinding as B
  }

  @Suppress("SameParameterValue")
  companion object {
    private const val NO_SELECTION = -1
  }
}
