/*
 * Gives Glide the app's module: it excludes no library modules and supplies a factory that builds
 * GlideRequests instead of plain request managers.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bratalia.refine_bang_bang.GlideRequests;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * Joins this app's generated API to Glide: Glide finds this class by name and takes its
 * request-manager factory, so Glide.with(...) hands out {@link GlideRequests}.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * The context argument is not kept; the class holds no state.
   */
  GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // The constructor reference fits the factory's build(Glide, Lifecycle, RequestManagerTreeNode,
    // Context) signature.
    return GlideRequests::new;
  }
}
