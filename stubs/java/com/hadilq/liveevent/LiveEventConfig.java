package com.hadilq.liveevent;

/**
 * Stand-in for the LiveEvent library's delivery setting (the library is not served): Normal
 * delivers each value to the observers present; PreferFirstObserver keeps a value posted with no
 * observer for the first one to come.
 */
public enum LiveEventConfig {
    Normal,
    PreferFirstObserver
}
