/*
 * Empty marker interface for partitions-screen events; it declares no members.
 */
package com.evvitia.miravia.partitions.screen;

public interface PartitionsEvent {}
