/*
 * Three cache settings, Never, OnWifi and Always, with no behavior attached here.
 */
package com.evvitia.viewers.image.model;

public enum ImageCachePolicy {
    Never,
    OnWifi,
    Always;
}
