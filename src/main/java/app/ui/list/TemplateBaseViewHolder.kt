/*
 * Plain holder base for template rows; TemplateAdapter casts every holder to it.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import android.view.View

open class TemplateBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
