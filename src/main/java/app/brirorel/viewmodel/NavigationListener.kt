/*
 * Reacts to navigation destination changes for one host activity, chosen by kind. Kind 0 sets the
 * step screen's title from the new destination. Any other kind records a tag for the destination
 * and shows or hides the bottom navigation bar.
 */
package app.brirorel.viewmodel

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.lambdas.DestinationChangedListener
import app.lambdas.EventLogger
import app.lambdas.NavGraph
import app.databinding2.NavBarBinding
import app.databinding2.StepsBinding
import com.bumptech.glide.f_2
import com.prividex.brirorel.BriroRelApplication
import com.prividex.brirorel.R
import com.prividex.brirorel.main.MainActivity
import com.prividex.brirorel.main.templates.CreateInstructionsActivity

class NavigationListener(
    private val host: BaseActivity,
    private val kind: Int,
) : DestinationChangedListener {
    override fun onDestinationChanged(eventLogger: EventLogger, destination: NavGraph, arguments: Bundle?) {
        when (kind) {
            // For background and floor steps the title is the selected item's name, passed through
            // f_2.r; with no list or no selected item the title becomes null.
            0 -> run {
                val _this = host as CreateInstructionsActivity
                (_this.binding as StepsBinding).mTitle.setText(
                    when (destination.id) {

                        // The instructions step uses a fixed string resource rather than the
                        // destination label.
                        R.id.stepInstructions -> _this.getString(2131952355)

                        R.id.stepBackground -> _this.viewModel.backgrounds.value?.find { it.selected }?.name?.let { f_2.r(_this, it) }
                        R.id.stepFloors -> _this.viewModel.floors.value?.find { it.selected }?.name?.let { f_2.r(_this, it) }

                        else -> destination.label
                    }
                )
            }
            else -> run {
                val _this = host as MainActivity
                // Top-level destinations always show the bar and share one tag, the MainActivity
                // class name.
                when (destination.id in _this.topLevelDestinationIds) {
                    true -> {
                        BriroRelApplication.appTag = MainActivity::class.java.name
                        (_this.binding as NavBarBinding).navigation.visibility = View.VISIBLE
                    }
                    else -> {
                        // Any other destination is tagged by its route.
                        BriroRelApplication.appTag = destination.route
                        // The bar stays visible only for destinations listed in bottomBarIds.
                        if (destination.id in _this.bottomBarIds) {
                            (_this.binding as NavBarBinding).navigation.visibility = View.VISIBLE
                        } else {
                            (_this.binding as NavBarBinding).navigation.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
