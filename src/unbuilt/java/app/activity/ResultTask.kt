/*
 * Runs one deferred result delivery, and type chooses how obj reaches target. Type 0 passes obj to
 * the holder's action. Type 1 hands a result to a registry callback or stores it. Any other type
 * turns a failed intent-sender launch into a cancelled result.
 */
package app.activity

import android.content.Intent
import android.content.IntentSender
import activity.compat.ResultRegistry
import activity.result.RegistryEntry
import activity.result.ResultCallback
import com.bumptech.glide.h_2

class ResultTask(
    @JvmField val requestCode: Int,
    @JvmField val type: Int,
    @JvmField val target: Any,
    @JvmField val obj: Any) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                target as ActionHolder
                val action: OpenFileAction = target.action as OpenFileAction
                // The request code is what gets passed as the result code here.
                val resultCode: Int = requestCode
                action.deliver(resultCode, obj)
            }
            1 -> {
                target as ResultRegistry
                val result = (obj as h_2).s
                // With no key for the request code, nothing is delivered or stored.
                val key = target.a.get(requestCode) as String? ?: return
                //targeting awaiting contract
                val callback = target.e.get(key) as RegistryEntry?
                if (callback?.resultCallback == null) {
                    //cache result for future callback
                    target.g.remove(key)
                    target.f.put(key, result)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val activityCallback = callback.resultCallback as ResultCallback<Any?>
                    // The callback fires only when removing the key reports that it was present.
                    if (target.d.remove(key)) {
                        activityCallback.onResult(result)
                    }
                }
            }
            else -> {
                target as ResultRegistry
                val exception = obj as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                // Result code 0 is the cancelled code, and the exception travels in the intent
                // extra.
                target.dispatchResult(requestCode, 0, intent)
            }
        }
    }
}
