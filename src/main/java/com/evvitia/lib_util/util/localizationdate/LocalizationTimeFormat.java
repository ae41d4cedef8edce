/*
 * A class with no fields, constructors or methods of its own.
 */
package com.evvitia.lib_util.util.localizationdate;

public class LocalizationTimeFormat {
}
