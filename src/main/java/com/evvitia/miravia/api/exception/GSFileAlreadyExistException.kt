/*
 * Exception carrying the error message used when a file already exists.
 */
package com.evvitia.miravia.api.exception

import com.evvitia.lib_util.SibErrorInfo

class GSFileAlreadyExistException(): SibErrorInfo("File already exists")
