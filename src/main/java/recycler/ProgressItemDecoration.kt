package recycler

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Divider between the rows of a ProgressRecyclerView list.
 */
class ProgressItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
