package com.evvitia.viewers.image.loader.fetchers.svg
