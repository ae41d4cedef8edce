/*
 * Exception carrying the error message used when a file name contains invalid symbols.
 */
package com.evvitia.miravia.api.exception

import com.evvitia.lib_util.SibErrorInfo

class GSFileNameContainsWrongSymbolsException :SibErrorInfo("File name contains wrong symbols")
