/*
 * Declares an empty interface that BaseGSFragment implements but adds no members to.
 */
package com.evvitia.miravia.ui.fragment

public interface DialogFragmentManager {
}
