/*
 * Holds two static Rx helpers. One returns the observable with two scheduler calls chained onto
 * it. The other unsubscribes a subscription only if it is non-null and still subscribed.
 */
package com.evvitia.lib_util.util.rx;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtils {

    public static <T> Observable<T> applySchedulers(Observable<T> observable){
        return observable
                .b(Schedulers.c())
                .a(AndroidSchedulers.a());
    }

    public static void unsubscribeQuietly(Subscription subscription){
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
