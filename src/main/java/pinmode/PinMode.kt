package pinmode

/** What the PIN pad is doing: setting a new PIN, or unlocking with the stored one. */
sealed class PinMode

/** Setting a PIN: the first entry is kept in firstPin until the repeat is typed. */
class Lock(val firstPin: String?) : PinMode()

/** Unlocking with the stored PIN; attemptsLeft counts down on each wrong PIN. */
class Unlock(val attemptsLeft: Int) : PinMode()

/** A hint or PIN cell with the colour it is drawn in. */
class ColoredText(val text: String, val color: Int)
