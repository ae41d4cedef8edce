package com.evvitia.lib_util.util.localizationdate;

/**
 * Интерфейс для локализованного форматирования времени
 */
public interface LocalizationDateFormatter {
}
