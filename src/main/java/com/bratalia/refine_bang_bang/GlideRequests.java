/*
 * Swaps Glide's RequestManager for one whose request-starting methods return GlideRequest. as()
 * builds one directly, and the superclass's asBitmap, load and download paths create their
 * builders through as(), so the casts below hold. Option methods return this manager narrowed, and
 * setRequestOptions makes sure that stored defaults are GlideOptions.
 */
package com.bratalia.refine_bang_bang;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;

/**
 * {@link com.bumptech.glide.RequestManager} that creates {@link GlideRequest}s and applies
 * request options as {@link GlideOptions}.
 */
public class GlideRequests extends com.bumptech.glide.RequestManager {

  /**
   * The lifecycle lets the manager pause, resume and clear its requests with the host. The tree
   * node lets it find managers nested beneath it.
   */
  public GlideRequests(
          com.bumptech.glide.Glide glide,
          com.bumptech.glide.manager.Lifecycle lifecycle,
          com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
          android.content.Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * The unchecked warning comes from the generic casts; as() builds the builder directly with this
   * manager and its context.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceType) {
    return new GlideRequest<ResourceType>(this.glide, this, resourceType, this.context);
  }

  /**
   * Merges the given options into the current defaults, while setDefaultRequestOptions below
   * replaces them.
   */
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(
          com.bumptech.glide.request.RequestOptions requestOptions) {
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @Override
  public synchronized GlideRequests setDefaultRequestOptions(
          com.bumptech.glide.request.RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  /**
   * The listener is added to every request this manager starts from now on.
   */
  @Override
  public GlideRequests addDefaultRequestListener(
          com.bumptech.glide.request.RequestListener<Object> requestListener) {
    return (GlideRequests) super.addDefaultRequestListener(requestListener);
  }

  /**
   * asBitmap, asGif and asDrawable fix the decoded result type before the model is chosen.
   */
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @Override
  public GlideRequest<android.graphics.drawable.Drawable> asDrawable() {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.asDrawable();
  }

  /**
   * Each load without an as() call decodes to a Drawable, so load(uri) is the same as
   * asDrawable().load(uri).
   */
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(android.graphics.drawable.Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(android.net.Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(java.io.File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @Deprecated
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(java.net.URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  /**
   * downloadOnly, download and asFile yield the cached File instead of a decoded image.
   */
  @Override
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  @Override
  public GlideRequest<java.io.File> download(Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @Override
  public GlideRequest<java.io.File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  /**
   * Any option set that is not already a GlideOptions is copied into a new one by apply. For
   * example, a plain RequestOptions with centerCrop becomes a GlideOptions with centerCrop, while
   * one that is already a GlideOptions is stored as it is.
   */
  @Override
  protected void setRequestOptions(com.bumptech.glide.request.RequestOptions toSet) {
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
