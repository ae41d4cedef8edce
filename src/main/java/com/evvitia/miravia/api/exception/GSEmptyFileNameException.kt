/*
 * Exception carrying the error message used when a file name is empty.
 */
package com.evvitia.miravia.api.exception

import com.evvitia.lib_util.SibErrorInfo

class GSEmptyFileNameException :SibErrorInfo("File name is empty")
