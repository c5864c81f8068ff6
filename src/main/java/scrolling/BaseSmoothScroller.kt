package scrolling

/** RecyclerView's LinearSmoothScroller. */
typealias BaseSmoothScroller = androidx.recyclerview.widget.LinearSmoothScroller
