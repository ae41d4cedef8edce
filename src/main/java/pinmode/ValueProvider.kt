package pinmode

/**
 * The PIN pad's fixed looks, made on first use (PinUnlockerViewModel takes them lazily by index):
 * 0 the text of a cell, 1 the colour of a filled cell and of the hints, 2 the colour of an empty cell.
 */
class ValueProvider<T>(private val index: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (index) {
        0 -> "\u2022"
        1 -> 0xFF1565C0.toInt()
        else -> 0xFF9E9E9E.toInt()
    } as T
}
