/*
 * Stores one MiraViaWidgetController, unchecked, into the widgetController field of
 * MiraViaWidgetProvider. MiraViaWidgetController_Factory builds such controllers, a new one on
 * each get().
 */
package com.evvitia.miravia.file.server.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiraViaWidgetProvider_MembersInjector {
  @InjectedFieldSignature("com.evvitia.miravia.file.server.widget.MiraViaWidgetProvider.widgetController")
  public static void injectWidgetController(MiraViaWidgetProvider instance,
      MiraViaWidgetController widgetController) {
    instance.widgetController = widgetController;
  }
}
