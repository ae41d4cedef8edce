/*
 * Empty Dagger module interface that declares no bindings of its own.
 */
package com.evvitia.miravia.api.dagger

import dagger.Module

@Module
interface BoundInterfacesModule
