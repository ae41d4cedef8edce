package com.evvitia.miravia.filesystems.accounts.edit.azureblobs;

/** Type the generated fragment base casts its Hilt component to. */
public interface FsAccountAzureBlobsComponent {}
