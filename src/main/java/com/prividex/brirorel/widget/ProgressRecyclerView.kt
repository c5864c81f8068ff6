/*
 * Hosts a RecyclerView and a loading view from LoadingBinding inside a ViewFlipper. Setting an
 * adapter hides the loading view and shows the list with a vertical LinearLayoutManager. Padding
 * passed to setPadding is moved from this view onto the list.
 */
package com.prividex.brirorel.widget

import recycler.ProgressAdapterObserver
import recycler.ProgressItemDecoration

import app.databinding.StyleableAttrs
import app.databinding2.LoadingBinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.util.AttributeSet
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ProgressRecyclerView(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {

    private val binding: LoadingBinding =
        LoadingBinding.inflate(LayoutInflater.from(context), this, true)

    var adapter: RecyclerView.Adapter<*>?
        get() = binding.recyclerView.adapter
        /**
         * JvmName keeps this setter from clashing with the setAdapter method of the same
         * signature.
         */
        @JvmName("assignAdapter") set(value) = setAdapter(value)

    init {
        // Added once with the list, so setting the adapter again stacks no divider.
        binding.recyclerView.addItemDecoration(ProgressItemDecoration(context))
        attrs?.let {
            val a = context.obtainStyledAttributes(it, StyleableAttrs.androidAttrs, 0, 0)
            // Padding is read from androidAttrs by index: left 2, top 0, right 3, bottom 1, with
            // -1 when unset.
            val left: Int = a.getDimensionPixelSize(2, -1)
            val top: Int = a.getDimensionPixelSize(0, -1)
            val right: Int = a.getDimensionPixelSize(3, -1)
            val bottom: Int = a.getDimensionPixelSize(1, -1)
            setPaddingRelative(left, top, right, bottom)
            a.recycle()
        }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Each call installs a fresh layout manager, and each non-null adapter gets one more
        // ProgressAdapterObserver.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.loadingView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        adapter?.let {
            it.registerAdapterDataObserver(ProgressAdapterObserver(this, 2))
        }

    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(0, 0, 0, 0)
        binding.recyclerView.setPadding(left, top, right, bottom)
        // Lets items scroll under the padding instead of being clipped at its edge.
        binding.recyclerView.clipToPadding = false
    }
}
