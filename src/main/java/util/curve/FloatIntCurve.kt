package util.curve

import kotlin.jvm.internal.a0_2

/**
 * Keys must be sorted ascending, because lookups binary-search them; values[i] belongs to keys[i].
 */
class FloatIntCurve(val keys: FloatArray, val values: IntArray) {

    /**
     * Copies other.values.size pairs, so both arrays here must be at least that long.
     */
    fun copyFrom(other: FloatIntCurve) {
        for (i in other.values.indices) {
            keys[i] = other.keys[i]
            values[i] = other.values[i]
        }
    }

    fun sample(input: FloatArray): FloatIntCurve {
        // 1) Prepare output array, same size as input
        val output = IntArray(input.size)

        // 2) For each x in input, compute the interpolated value of this curve
        for ((i, x) in input.withIndex()) {
            output[i] = sampleAt(x)
        }

        // 3) Return a new FloatIntCurve with the same x's (ordered as in input) and the sampled y's
        return FloatIntCurve(input, output)
    }

    private fun sampleAt(x: Float): Int {
        // An empty curve throws NoSuchElementException, since a miss then yields position 0 and
        // values.first().
        val idx = keys.binarySearch(x)
        if (idx >= 0) return values[idx]

        // Insertion point. With keys [0, 10, 20] and x = 2.5, idx is -2 and pos is 1.
        val pos = -(idx + 1)
        if (pos == 0) return values.first()
        // Past the last key there is no right neighbour, so clamp to the last value
        if (pos >= values.size) return values.last()

        val x0 = keys[pos-1]
        val y0 = values[pos-1]
        val x1 = keys[pos]
        val y1 = values[pos]
        // Fraction of the way from x0 to x1. With x0 = 0, x1 = 10 and x = 2.5, t is 0.25.
        val t = (x - x0) / (x1 - x0)
        return a0_2.h(t, y0, y1)
    }

    /**
     * Equality compares array contents, and hashCode uses the same contents so both stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as FloatIntCurve
        return keys.contentEquals(other.keys) && values.contentEquals(other.values)
    }

    override fun hashCode(): Int = keys.contentHashCode() * 31 + values.contentHashCode()
}
