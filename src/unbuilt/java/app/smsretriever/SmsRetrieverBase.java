/*
 * Abstract ApiClient base that also exposes a static ActionIds named "SmsRetriever.API". It is
 * built once, when the class loads, from a new ClientToken and a ClientBuilder. The constructor
 * passes all of its arguments, including whichever api it is given, straight to ApiClient.
 */
package app.smsretriever;

import app.api.ActionIds;

import app.auth.ClientBuilder;

import android.content.Context;

import app.client.ApiClient;
import app.client.ClientOptions;
import app.client.ClientSettings;
import app.client.ClientToken;

import com.evvitia.miravia.main.MainActivity;

public abstract class SmsRetrieverBase extends ApiClient {
   /**
    * Created in the static initializer, so every use of the class shares this one instance.
    */
   public static final ActionIds smsRetrieverApi;

   static {
      ClientToken token = new ClientToken();
      ClientBuilder builder = new ClientBuilder(2);
      smsRetrieverApi = new ActionIds("SmsRetriever.API", builder, token);
   }

   public SmsRetrieverBase(Context context, MainActivity activity, ActionIds api, ClientOptions options, ClientSettings settings) {
      super(context, activity, api, options, settings);
   }
}
