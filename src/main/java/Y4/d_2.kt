package Y4

/** Event priority. */
enum class d_2 { DEFAULT, VERY_LOW, HIGHEST }
