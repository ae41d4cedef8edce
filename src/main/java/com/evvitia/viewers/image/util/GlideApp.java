/*
 * Static entry points to Glide. get returns the shared Glide instance. Each with overload asks
 * Glide for the request manager tied to a view, fragment or activity and casts it to
 * GlideRequests, so that callers chain GlideRequest builders instead of plain RequestBuilder ones.
 */
package com.evvitia.viewers.image.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Entry points to {@link Glide} that return the {@link GlideRequests} subclass.
 */
public final class GlideApp {
  private GlideApp() { }

  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }

  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }
}
