/*
 * Application class; all of its setup comes from the generated Hilt base.
 */
package com.evvitia.miravia.app;

public class GsProductionApp extends Hilt_GsProductionApp {
}
