/*
 * Supplies the hosting activity's ViewModelStore, creation extras or factory, chosen by variant,
 * so view models are shared at activity scope. requireActivity throws if the fragment is detached.
 */
package app.recommendation

import com.prividex.brirorel.main.templates.recommended.RecommendedFragment

class RecommendedFragmentOwnerLambda(private val fragment : RecommendedFragment, private val variant:Int) : Function0<Any> {
  override fun invoke(): Any = when (variant) {
      0 -> {
          fragment.requireActivity().viewModelStore
      }
      1 -> {
          fragment.requireActivity().defaultViewModelCreationExtras
      }
      else -> {
          fragment.requireActivity().defaultViewModelProviderFactory
      }
  }
}
