/*
 * Pairs each TimeUnit from days down to seconds with three string resource ids for
 * Russian-language labels. The fields are assigned once, in the constructor.
 */
package com.evvitia.lib_util.util.localizationdate;

import androidx.annotation.StringRes;

import com.evvitia.lib_util.R;

import java.util.concurrent.TimeUnit;

/**
 * Локализованная единица времени
 */
public enum RussianLocalizationTimeUnit {
    DAY(TimeUnit.DAYS, R.string.i, R.string.j, R.string.h),
    HOUR(TimeUnit.HOURS, R.string.r, R.string.s, R.string.q),
    MINUTE(TimeUnit.MINUTES, R.string.u, R.string.v, R.string.t),
    SECOND(TimeUnit.SECONDS, R.string.C, R.string.D, R.string.B);

    private TimeUnit timeUnit;
    @StringRes private int singularRes;
    @StringRes private int pluralRes;
    @StringRes private int abbreviationRes;

    /**
     * Argument order is unit, then singular, plural and abbreviation ids. Swapping two ids would
     * attach the wrong word form to that unit.
     */
    RussianLocalizationTimeUnit(TimeUnit timeUnit,
                                @StringRes int singularRes,
                                @StringRes int pluralRes,
                                @StringRes int abbreviationRes) {
        this.timeUnit = timeUnit;
        this.singularRes = singularRes;
        this.pluralRes = pluralRes;
        this.abbreviationRes = abbreviationRes;
    }
}
