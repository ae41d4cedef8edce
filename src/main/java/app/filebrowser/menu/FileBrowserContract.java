/*
 * Gives the file browser contract the task listener callbacks and adds no members of its own.
 */
package app.filebrowser.menu;

import filetasks.TaskListener;

public interface FileBrowserContract extends TaskListener {}
