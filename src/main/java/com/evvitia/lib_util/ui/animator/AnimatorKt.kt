package com.evvitia.lib_util.ui.animator
