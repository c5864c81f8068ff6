/*
 * A zero-argument lambda. For caseId 0 it returns the template list fragment's arguments and
 * throws IllegalStateException when they are null. For any other caseId it returns the navigation
 * back stack entry for R.id.backTo.
 */
package app.main.callbacks

import androidx.navigation.fragment.findNavController
import com.prividex.brirorel.R
import com.prividex.brirorel.main.TemplateListFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentArgumentsLambda(private val fragment: TemplateListFragment, private val caseId:Int): Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when(caseId){
            0->{
                fragment.arguments
                    ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")

            }
            else->{
                fragment.findNavController().getBackStackEntry(R.id.backTo)
            }
        }
    }
}
