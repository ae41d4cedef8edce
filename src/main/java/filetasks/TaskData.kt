package filetasks

/**
 * What a task carries for the screen that asked for it (a file to open, files to share).
 */
interface TaskData
