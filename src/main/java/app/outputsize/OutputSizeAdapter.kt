/*
 * Shows OutputSize items in a list adapter that uses OutputSizeDiffCallback for diffing.
 * onCreateViewHolder inflates each row and styles its badge once. onBindViewHolder then sets the
 * row's container height from the item and hands the item to the data binding. Data enters through
 * outputSizesData, which submits a new list and reads back currentList.
 */
package app.outputsize

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.AppViewHolder
import adapter.OrderRejectAdapter
import app.databinding2.SizeItemBinding
import fonts.FontResources
import app.ui.click.CategoryClickAction
import app.ui.click.FragmentFunction
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.TemplateCombinedResponse.OutputSize

class OutputSizeAdapter(val onOutputSizeClick: FragmentFunction) : OrderRejectAdapter<OutputSize, AppViewHolder>(OutputSizeDiffCallback()) {

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder as OutputSizeViewHolder
        val displayOption = getItem(position)

        holder.itemView.setOnClickListener(
            CategoryClickAction(
                7,
                holder,
                holder.adapter
            )
        )

        holder.binding.apply {
            container.layoutParams.height = displayOption.height.toInt()
            size = displayOption
            // Runs the binding immediately, so the row shows the new item before it is drawn or
            // reused.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val binding = SizeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        binding.recommendedBadge.apply {
            val boldFont = FontResources.getFont(context, R.font.hero)!!
            val finnNoText = context.getString(R.string.sized_for_finn_no) + " Finn.no"
            val highlightText = "Finn.no"
            // indexOf finds the first occurrence of Finn.no. If the localized string already
            // contains it, that earlier occurrence is bolded instead of the appended one.
            val start = finnNoText.indexOf(highlightText)
            val end = start + highlightText.length

            text = SpannableString("$finnNoText").also {
                it.setSpan(TypefaceSpan(boldFont), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        return OutputSizeViewHolder(this, binding,onOutputSizeClick )
    }

    /** The sizes shown (the list submitted to the adapter). */
    var outputSizesData: List<OutputSize>?
        get() = currentList
        set(value) {
            submitList(value)
        }
}
