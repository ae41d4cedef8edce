/*
 * Declares ICloudEditContract, an empty interface with no members.
 */
package com.evvitia.miravia.filesystems.accounts.edit.icloud;

public interface ICloudEditContract {}
