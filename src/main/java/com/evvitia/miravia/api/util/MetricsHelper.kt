/*
 * Declares MetricsHelper as a class with no members or body.
 */
package com.evvitia.miravia.api.util

class MetricsHelper
