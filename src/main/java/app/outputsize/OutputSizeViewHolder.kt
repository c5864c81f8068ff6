/*
 * Holds a row's binding, its owning adapter and the click callback, and wraps the binding's root
 * view.
 */
package app.outputsize

import adapter.AppViewHolder
import app.databinding2.SizeItemBinding
import app.ui.click.FragmentFunction

class OutputSizeViewHolder(val adapter: OutputSizeAdapter, val binding: SizeItemBinding,
                           val onOutputSizeClick: FragmentFunction
                          ) : AppViewHolder(binding.root)
