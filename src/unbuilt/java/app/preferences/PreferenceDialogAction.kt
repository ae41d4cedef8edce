/*
 * Function1 object whose behaviour is picked by kind, which is fixed by the constructor used.
 * Kinds 0 and 1 receive a DismissibleDialog.Builder and set it up as a single-choice dialog over a
 * list from PreferencesViewModel. In those dialogs, taps update the shared Ref.IntRef and OK
 * passes it to PreferenceChoiceListener. Kind 2 receives a start index and hands a bounded slice
 * of the stored text to the transform.
 */
package app.preferences

import app.dialog.DismissibleDialog
import app.filebrowser.DialogButtonListener
import app.resources4.StringIds
import com.evvitia.miravia.app.preferences.PreferenceChoiceListener
import com.evvitia.miravia.app.preferences.PreferencesViewModel
import kotlin.jvm.internal.Ref

class PreferenceDialogAction : Function1<Any?, Any?> {
    @JvmField
    val kind: Int
    @JvmField
    val source: Any
    @JvmField
    val number: Int
    @JvmField
    val target: Any

    /**
     * Argument order, with the Int before the Ref, selects kind 1, the log-level dialog.
     */
    constructor(viewModel: PreferencesViewModel, checkedItem: Int, selection: Ref.IntRef) {
        kind = 1
        source = viewModel
        number = checkedItem
        target = selection
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = source as PreferencesViewModel
                val selection = target as Ref.IntRef
                // The initially checked row comes from selection.element, and the configured
                // builder is returned to the caller.
                return (value as DismissibleDialog.Builder).setSingleChoiceItems(viewModel.backgroundSyncOptions, selection.element, ChoiceClickListener(selection, 1))
                        .setPositiveButton(StringIds.IDS_Btn_Ok, PreferenceChoiceListener(selection, number, viewModel, 1))
                        .setNegativeButton(StringIds.IDS_Btn_Cancel, DialogButtonListener(2))
                        .setTitle(StringIds.IDS_Android_pref_image_cache_policy_title)
            }
            1 -> {
                val viewModel = source as PreferencesViewModel
                val selection = target as Ref.IntRef
                // Here the initially checked row is number, the value passed in as checkedItem.
                return (value as DismissibleDialog.Builder).setSingleChoiceItems(viewModel.logLevelNames as Array<CharSequence?>, number, ChoiceClickListener(selection, 0))
                        .setPositiveButton(StringIds.IDS_Btn_Ok, PreferenceChoiceListener(selection, number, viewModel, 0))
                        .setNegativeButton(StringIds.IDS_Btn_Cancel, DialogButtonListener(2))
                        .setTitle(StringIds.IDS_Android_pref_filtering_log_level_title)
            }
            else -> {
                val text = source as CharSequence
                val transform = target as (CharSequence) -> Any?
                val index = value as Int
                // Example: for text "abcdef" and size 3, index 2 gives end 5 and the slice "cde";
                // index 4 gives end 7, which is past the length 6, so the slice is "ef". If the
                // sum overflows to a negative value, the slice also runs to the end of the text.
                val end = number + index
                // clamp the window end to the text length
                return transform(text.subSequence(index, if (end < 0 || end > text.length) text.length else end))
            }
        }
    }

    /**
     * Argument order, with the Ref before the Int, selects kind 0, the background-sync choice
     * dialog.
     */
    constructor(viewModel: PreferencesViewModel, selection: Ref.IntRef, checkedItem: Int) {
        kind = 0
        source = viewModel
        target = selection
        number = checkedItem
    }

    /**
     * Kind 2 keeps the window size in number, so invoke can compute the slice end from the start
     * index.
     */
    constructor(text: CharSequence, size: Int, transform: (CharSequence) -> Any?) {
        kind = 2
        number = size
        source = text
        target = transform
    }
}
