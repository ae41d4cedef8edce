/*
 * Sets up Glide image loading: the base setup runs first, then 6 is passed to the builder's b
 * method.
 */
package com.evvitia.miravia.api.dagger;

import android.content.Context;

public class MiraViaGlideModule extends com.bumptech.glide.p.a {
    @Override
    public void b(Context context, com.bumptech.glide.d_2 builder) {
        super.b(context, builder);
        builder.b(6);
    }
}
