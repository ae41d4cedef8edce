/*
 * Marker interface with no members, implemented by AppPresenter, AppViewModel and LifecycleHolder.
 */
package com.evvitia.filesystems.util.lifecycle

interface LifecycleActor
