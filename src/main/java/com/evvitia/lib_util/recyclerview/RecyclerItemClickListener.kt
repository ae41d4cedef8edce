package com.evvitia.lib_util.recyclerview
