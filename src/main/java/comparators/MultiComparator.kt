/*
 * One Comparator whose ordering is chosen by an integer mode. Each mode casts both arguments to
 * its own type and throws ClassCastException for anything else. Modes cover byte arrays, files by
 * date, name or name prefix, string-keyed entries, file items, integer pairs and sizes by area,
 * and any unlisted mode compares SizedItem sortOrder.
 */
package comparators

import android.util.Size
import androidx.camera.core.impl.c_2
import entries.Entry
import entries.StringKeyedEntry
import items.FileItem
import java.io.File
import sizes.SizedItem
import util.NameUtils
import kotlin.math.sign

class MultiComparator(private val options: Int) : Comparator<Any> {

    companion object {
        private const val BORDER = 0
        private const val RATIONAL = 1
        private const val LAST_MODIFIED = 2
        private const val VALUE = 3
        private const val SIZE = 4
        private const val NAME = 5
        private const val NAME_LAST = 6
        private const val NAME_PAIR = 7
        private const val LARGEST_SIZE = 8
    }

    override fun compare(o1: Any, o2: Any): Int = when(options) {
        // Shorter arrays sort first; equal lengths compare at the first differing index by signed
        // byte, e.g. [1, -1] before [1, 2] since -1 - 2 = -3.
        BORDER -> {
            val b2 = o2 as ByteArray
            val b1 = o1 as ByteArray
            if(b1.size != b2.size) {
                b1.size - b2.size
            } else {
                b1.forEachIndexed { index, byte ->
                    val value = byte - b2[index]
                    if(byte != b2[index]) {
                        return value
                    }
                }
                0
            }
        }
        RATIONAL -> (o1 as c_2).a.compareTo((o2 as c_2).a)
        // Arguments are swapped, so newer files come first.
        LAST_MODIFIED -> (o2 as File).lastModified().compareTo((o1 as File).lastModified())
        VALUE -> {
            val e2 = o2 as Entry
            val e1 = o1 as Entry
            (e1 as StringKeyedEntry).key.compareTo((e2 as StringKeyedEntry).key)
        }
        // Orders by layout.metrics.scale ascending, using sortKey only to break ties.
        SIZE -> {
            val f2 = o2 as FileItem
            val f1 = o1 as FileItem
            val n1 = f1.layout.metrics.scale
            val n2 = f2.layout.metrics.scale
            if(n1 == n2) {
                f1.sortKey().compareTo(f2.sortKey())
            } else {
                n1.compareTo(n2)
            }
        }
        // Swapped arguments give descending name order.
        NAME -> (o2 as File).name.compareTo((o1 as File).name)
        NAME_LAST -> {
            val f1 = o1 as File
            val f2 = o2 as File
            // Only the first prefixLength characters count, so names sharing that prefix compare
            // equal; a shorter name makes substring throw.
            val prefixLength = NameUtils.prefixLength
            f1.name.substring(0, prefixLength).compareTo(f2.name.substring(0, prefixLength))
        }
        // Orders pairs by span, second minus first, ascending, e.g. (2, 5) with span 3 before (0,
        // 4) with span 4.
        NAME_PAIR -> {
            val pair1 = o1 as Pair<*, *>
            val pair2 = o2 as Pair<*, *>
            (pair1.second as Int - pair1.first as Int) - (pair2.second as Int - pair2.first as Int)
        }
        // Areas are computed in Long so large sizes cannot overflow Int, e.g. 4000x3000 gives
        // 12000000; sign reduces the difference to -1, 0 or 1.
        LARGEST_SIZE -> {
            val s1 = o1 as Size
            val s2 = o2 as Size
            (s1.width.toLong() * s1.height - s2.width.toLong() * s2.height).sign
        }
        else -> {
            val b1 = o1 as SizedItem
            val b2 = o2 as SizedItem
            b1.sortOrder.compareTo(b2.sortOrder)
        }
    }
}
