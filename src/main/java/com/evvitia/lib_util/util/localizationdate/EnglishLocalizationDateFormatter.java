/*
 * Implements LocalizationDateFormatter, which declares no methods, and adds no members of its own.
 */
package com.evvitia.lib_util.util.localizationdate;

public class EnglishLocalizationDateFormatter implements LocalizationDateFormatter {
}
