/*
 * Turns the current PIN entry into four display slots, filled slots in the filled colour and empty
 * ones in the empty colour.
 */
package com.evvitia.miravia.api.locker.pin

import androidx.lifecycle.LiveDataScope
import pinmode.ColoredText

internal suspend fun LiveDataScope<List<ColoredText>>.emitPinRow(
    model: PinUnlockerViewModel,
    pin: String
) {
    val dots = (0..3).map { index ->
        val digit = pin.getOrNull(index)?.toString()
        val text =
            if (digit != null && index == pin.length - 1) {
                digit
            } else {
                model.placeholderText.value
            }
        val color = if (digit != null) {
            model.getFilledDotColor()
        } else {
            model.emptyDotColor.value
        }
        ColoredText(text, color)
    }.toList()
    emit(dots)
}
