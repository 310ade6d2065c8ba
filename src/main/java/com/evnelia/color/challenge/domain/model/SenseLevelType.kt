package com.evnelia.color.challenge.domain.model

/** A colour-sense grid: `rows` x `columns` tiles, `size` in all. The remote JSON names it "2x2", "3x3", ... */
enum class SenseLevelType(val rows: Int, val columns: Int) {
    SIZE_2X2(2, 2),
    SIZE_3X3(3, 3),
    SIZE_4X4(4, 4),
    SIZE_5X5(5, 5),
    SIZE_6X6(6, 6);

    val size: Int get() = rows * columns

    companion object {
        /** "3x3" or "SIZE_3X3" (any case); an unknown type gives SIZE_2X2. */
        fun getByName(name: String): SenseLevelType {
            val key = name.trim()
            return entries.firstOrNull { it.name.equals(key, ignoreCase = true) || "${it.rows}x${it.columns}".equals(key, ignoreCase = true) }
                ?: SIZE_2X2
        }
    }
}
