/*
 * Builds, when the class loads, a table that turns an FsType ordinal into a small case number,
 * which FsRootsViewModel.dispatchFsTypeEvent reads to pick a navigation target. Each entry is set
 * inside its own try block, so a NoSuchFieldError skips only that entry and leaves it at zero.
 */
package com.evvitia.miravia.filesystems.roots;

import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.connections.FsRoot;

public abstract class FsRootsSwitchMap {
    /**
     * Indexed by FsType ordinal: ordinal 9 gives 1, ordinal 11 gives 2, and every other ordinal
     * gives 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$evvitia$filesystems$accounts$FsType;

    static {
        // Sized by the enum's own value count so any ordinal is a valid index, and Java zero-fills
        // the array.
        int[] fsTypeMap = new int[FsType.values().length];
        try {
            fsTypeMap[9] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FsType.FsTypeLookup companion = FsType.LOOKUP;
            fsTypeMap[11] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evvitia$filesystems$accounts$FsType = fsTypeMap;
        // This local table maps Platform ordinals to 1 through 9, for example ordinal 5 gives 2
        // and ordinal 8 gives 7.
        int[] platformMap = new int[FsRoot.Platform.values().length];
        try {
            platformMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FsRoot.Platform platform = FsRoot.Platform.Android;
            platformMap[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FsRoot.Platform platform = FsRoot.Platform.Android;
            platformMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FsRoot.Platform platform = FsRoot.Platform.Android;
            platformMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FsRoot.Platform platform = FsRoot.Platform.Android;
            platformMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FsRoot.Platform platform = FsRoot.Platform.Android;
            platformMap[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FsRoot.Platform platform = FsRoot.Platform.Android;
            platformMap[8] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            FsRoot.Platform platform = FsRoot.Platform.Android;
            platformMap[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            FsRoot.Platform platform = FsRoot.Platform.Android;
            platformMap[7] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
