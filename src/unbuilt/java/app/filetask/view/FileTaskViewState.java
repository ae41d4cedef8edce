/*
 * Immutable view model for one file task row: two text values, an icon resource id, an optional
 * progress percentage and the task itself. Equality and hashing cover all five fields, so two
 * states are equal only when the texts, icon, progress and task all match.
 */
package app.filetask.view;

import filetasks.FileTask;

import checks.NullChecks;

import app.network.metrics.MessageBuilder;
import app.ui.menu.LiteralText;

public final class FileTaskViewState {

    public final LiteralText primaryText;

    public final LiteralText secondaryText;

    public final int iconRes;

    /**
     * Null means no known progress; equals and hashCode both accept a null value here.
     */
    public final Integer progressPercent;

    public final FileTask task;

    public FileTaskViewState(LiteralText primaryText, LiteralText secondaryText, int iconRes, Integer progressPercent, FileTask task) {
        NullChecks.checkParameter("task", task);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.iconRes = iconRes;
        this.progressPercent = progressPercent;
        this.task = task;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileTaskViewState)) {
            return false;
        }
        FileTaskViewState fileTaskViewState = (FileTaskViewState) obj;
        return this.primaryText.equals(fileTaskViewState.primaryText) && this.secondaryText.equals(fileTaskViewState.secondaryText) && this.iconRes == fileTaskViewState.iconRes && NullChecks.areEqual(this.progressPercent, fileTaskViewState.progressPercent) && NullChecks.areEqual(this.task, fileTaskViewState.task);
    }

    public final int hashCode() {
        // Hashes the primary text's string, mixes in the secondary text through
        // MessageBuilder.mixHash, then folds in iconRes, the progress (0 when null) and the task,
        // using multiplier 31 at each step.
        int hash = (MessageBuilder.mixHash(this.primaryText.text.hashCode() * 31, 31, this.secondaryText.text) + this.iconRes) * 31;
        Integer percent = this.progressPercent;
        return this.task.hashCode() + ((hash + (percent == null ? 0 : percent.hashCode())) * 31);
    }

    public final String toString() {
        return "FileTaskViewState(primaryText=" + this.primaryText + ", secondaryText=" + this.secondaryText + ", iconRes=" + this.iconRes + ", progressPercent=" + this.progressPercent + ", task=" + this.task + ")";
    }
}
