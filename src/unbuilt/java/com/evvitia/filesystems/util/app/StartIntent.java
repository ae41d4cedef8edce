package com.evvitia.filesystems.util.app;

import com.evvitia.filesystems.util.app.AppEvent;

import android.content.Intent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Event asking the host to start an Intent. requestCode may be null, and FileSavingPresenter
 * passes null with Type.Unspecified.
 */
public final class StartIntent extends AppEvent {
    private final Intent intent;
    private final Integer requestCode;
    private final Type intentType;

    public StartIntent(Intent intent, Integer requestCode, Type intentType) {
        super(null);
        this.intent = intent;
        this.requestCode = requestCode;
        this.intentType = intentType;
    }

    public StartIntent(Intent intent, Integer requestCode) {
        this(intent, requestCode, Type.Unspecified);
    }

    public StartIntent(Intent intent) {
        this(intent, null, Type.Unspecified);
    }

    public final Intent getIntent() {
        return this.intent;
    }

    public final Type getIntentType() {
        return this.intentType;
    }

    public final Integer getRequestCode() {
        return this.requestCode;
    }

    public enum Type {
        OpenFile,
        Unspecified;

        private static final EnumEntries<Type> entries = EnumEntriesKt.enumEntries(values());
    }
}
