package com.evvitia.lib_util.util.localizationdate;

/**
 * Формат локализации времени для русских языков.
 */
public class RussianLocalizationDateFormatter implements LocalizationDateFormatter {
}
