package com.evvitia.viewers.image.util
