/*
 * Holds the views of one user row: bindView stores the row view and looks up its avatar,
 * full-name, username and delete-user views by id, so these lateinit fields can be read only after
 * it has run.
 */
package com.welnemex.android.user.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.user.R

class UserRecyclerHolder : RecyclerHolder() {

    lateinit var view: View
    lateinit var avatar: ImageView
    lateinit var fullName: TextView
    lateinit var username: TextView
    lateinit var deleteUser: View

    override fun bindView(itemView: View) {
        view = itemView
        avatar = itemView.findViewById(R.id.avatar)
        fullName = itemView.findViewById(R.id.fullName)
        username = itemView.findViewById(R.id.username)
        deleteUser = itemView.findViewById(R.id.deleteUser)
    }
}
