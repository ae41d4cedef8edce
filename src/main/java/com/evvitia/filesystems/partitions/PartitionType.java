/*
 * Classifies storage partitions: device storage, SD card, writable folder, USB device or root file
 * system. Each carries a fixed English display label, returned by getLabel.
 */
package com.evvitia.filesystems.partitions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PartitionType {
    DEVICE_STORAGE("Device Storage"),
    SD_CARD("SD Card"),
    WRITABLE_FOLDER("Writable Folder"),
    USB_DEVICE("USB Device"),
    ROOT("Root FS");

    private final String label;

    PartitionType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    private static final EnumEntries<PartitionType> entries = EnumEntriesKt.enumEntries(values());
}
