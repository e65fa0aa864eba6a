/*
 * Extension helpers tie Spinner and AutoCompleteTextView widgets to item lists. initializeSpinner
 * must run before render, because render casts the spinner's adapter to SpinnerAdapter and pushes
 * new data and a new selection into it. The AutoCompleteTextView helpers convert between the typed
 * text and positions in an ArrayAdapter of strings.
 */
package com.welnemex.android.common.ui.welnemex

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Spinner

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatSpinner

import com.welnemex.android.common.ui.addAfterTextChangedListener

fun <T : Any> Spinner.initializeSpinner(
  startingData: List<T>,
  startingSelection: T,
  context: Context,
  toDisplayString: (Context, T) -> String,
  onSelected: (T) -> Unit,
) {
  adapter = SpinnerAdapter(toDisplayString, startingData, context)
  // The starting item is found by equality in startingData, and an item that is not in the list
  // gives index -1.
  setSelection(startingData.indexOf(startingSelection))
  onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
      // The item is read from the adapter when the selection happens, so after render replaces the
      // data the callback receives items from the new list.
      @Suppress("UNCHECKED_CAST")
      onSelected((adapter as SpinnerAdapter<T>).getItem(position) as T)
    }
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
  }
}

fun <T> Spinner.render(data: List<T>, selectedItem: T) {
  @Suppress("UNCHECKED_CAST")
  val spinnerAdapter = adapter as SpinnerAdapter<T>
  spinnerAdapter.setData(data)
  // The data is set first so that the position is looked up in the new list. A null selectedItem
  // maps to -1.
  setSelection(spinnerAdapter.getPosition(selectedItem))
}

@Deprecated("Use Spinner.initializeSpinner and Spinner.render isntead")
fun List<String>.createSpinnerAdapter(context: Context, @LayoutRes itemLayout: Int = R.layout.spinner_item_gravity_start): ArrayAdapter<String> =
  ArrayAdapter(context, itemLayout, this)

@Deprecated("Use Spinner.initializeSpinner and Spinner.render isntead")
inline fun List<String>.createSpinnerAdapter(context: Context, @LayoutRes selectedLayout: Int, @LayoutRes itemLayout: Int): ArrayAdapter<String> =
  ArrayAdapter(context, selectedLayout, this).also {
    it.setDropDownViewResource(itemLayout)
  }

@Deprecated("Use Spinner.initializeSpinner and Spinner.render isntead")
fun List<Int>.createSpinnerAdapterFromRes(context: Context, @LayoutRes itemLayout: Int = R.layout.spinner_item_gravity_start): ArrayAdapter<String> =
  ArrayAdapter(context, itemLayout, map { context.getString(it) })

@Suppress("DEPRECATION")
@Deprecated("Use Spinner.initializeSpinner and Spinner.render isntead")
fun AppCompatSpinner.addItemChangedListener(onItemChangedAtPosition: (Int) -> Unit) =
  setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) =
      onItemChangedAtPosition(position)
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
  })

fun AutoCompleteTextView.addItemChangedListener(onItemChangedAtPosition: (Int) -> Unit) {
  addAfterTextChangedListener {
    // Every text change reports the index of the exact typed string, or -1 when no entry matches
    // it.
    @Suppress("UNCHECKED_CAST")
    onItemChangedAtPosition((adapter as ArrayAdapter<String>).getPosition(it.toString()))
  }
}

fun AutoCompleteTextView.setSelectedItem(position: Int) {
  @Suppress("UNCHECKED_CAST")
  val item = (adapter as ArrayAdapter<String>).getItem(position).orEmpty()
  // Text is set only when it differs, which avoids an extra text-change callback. Passing false
  // stops the drop-down from filtering.
  if (text.toString() != item) {
    setText(item, false)
  }
}
