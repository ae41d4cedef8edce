package com.evvitia.lib_util.dataprovider
