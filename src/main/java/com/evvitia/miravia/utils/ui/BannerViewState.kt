/*
 * Declares BannerViewState as a class with no members and no behavior.
 */
package com.evvitia.miravia.utils.ui

class BannerViewState
