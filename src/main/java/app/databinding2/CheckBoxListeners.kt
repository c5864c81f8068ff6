package app.databinding2

import androidx.databinding.InverseBindingListener

/**
 * Two-way binding of checkbox A of the licence-plate step: A shows the inverse of
 * `mSelection.checked`, so its checked state is written back inverted. [kind] 0 is the only one.
 */
class CheckBoxAListener(private val binding: CheckBindingImpl, private val kind: Int) : InverseBindingListener {
    override fun onChange() {
        when (kind) {
            0 -> binding.mSelection?.checked?.value = !binding.mCheckBoxA.isChecked
        }
    }
}

/** Two-way binding of checkbox B, which shows `mSelection.checked` itself. [kind] 0 is the only one. */
class CheckBoxBListener(private val binding: CheckBindingImpl, private val kind: Int) : InverseBindingListener {
    override fun onChange() {
        when (kind) {
            0 -> binding.mSelection?.checked?.value = binding.mCheckBoxB.isChecked
        }
    }
}
