package I2

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * The list divider (DividerItemDecoration) under the name the obfuscated callers use: a line
 * between the rows of a vertical list.
 */
class s_2(context: Context) : DividerItemDecoration(context, VERTICAL)
