/*
 * Plain holder that OrderViewHolder extends and OrderAdapter uses as a fallback.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import android.view.View

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
