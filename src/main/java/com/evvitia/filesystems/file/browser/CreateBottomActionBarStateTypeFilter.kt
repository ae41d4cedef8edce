/*
 * Predicate over file task types that accepts a type only when the given list does not contain it.
 */
package com.evvitia.filesystems.file.browser

import com.evvitia.filesystems.file.operations.tasks.FileTask.Type

private class CreateBottomActionBarStateTypeFilter(private val list: List<Type>) : (Type) -> Boolean {
    fun `is`(type: Type): Boolean {
        return !list.contains(type)
    }

    override fun invoke(type: Type): Boolean {
        return `is`(type)
    }
}
