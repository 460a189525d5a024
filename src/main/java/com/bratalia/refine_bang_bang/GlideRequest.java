/*
 * Subclasses Glide's RequestBuilder only to narrow return types. Each chainable override calls the
 * superclass and casts the result to GlideRequest, so a chain such as
 * load(uri).centerCrop().override(200) keeps this type from start to end. The cast works because
 * the superclass returns this builder or a clone of it, and a clone keeps the runtime class.
 * Instances come from GlideRequests.as through the four-argument constructor. The copy constructor
 * is used by getDownloadOnlyRequest.
 */
package com.bratalia.refine_bang_bang;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

/**
 * {@link RequestBuilder} whose chained calls return {@link GlideRequest} so that
 * options from {@link GlideOptions} stay available.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Builds a request for another transcode class from an existing builder's settings.
     * getDownloadOnlyRequest relies on it to derive a File request from this one.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Returning GlideRequest<File> here keeps the narrowed type on download-only paths. The
     * inherited DOWNLOAD_ONLY_OPTIONS are applied on top of the settings copied from this request.
     */
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Used by GlideRequests.as. It binds the request to the Glide instance, to the RequestManager
     * that tracks it, and to the context used for resources.
     */
    GlideRequest(
            Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Loads at a fraction of the target size. For example, 0.5 on a 400x300 target decodes at
     * 200x150. Values outside 0 to 1 are rejected by the superclass.
     */
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Affects which executor pool source loads run on, not the result.
     */
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    /**
     * With true, a cache miss ends in failure instead of a fetch from the source.
     */
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    /**
     * Chooses whether original data, decoded resources, both or neither are written to disk cache.
     */
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(
            com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    /**
     * Orders this load against others that are waiting to run.
     */
    @Override
    public GlideRequest<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * Shown while the load is running. The resource-id overload below resolves the drawable only
     * when it is needed.
     */
    @Override
    public GlideRequest<TranscodeType> placeholder(android.graphics.drawable.Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * Shown when the model is null. If no fallback is set, the error drawable is used instead.
     */
    @Override
    public GlideRequest<TranscodeType> fallback(android.graphics.drawable.Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> fallback(int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    /**
     * Shown when the load fails.
     */
    @Override
    public GlideRequest<TranscodeType> error(android.graphics.drawable.Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> error(int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    /**
     * The theme used when resolving placeholder, error and fallback resource ids.
     */
    @Override
    public GlideRequest<TranscodeType> theme(android.content.res.Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * With true, the result is neither read from nor stored in the memory cache. The disk cache is
     * still governed by diskCacheStrategy.
     */
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * Decodes for exactly width by height instead of the target's measured size. For example,
     * override(200, 100) requests 200x100.
     */
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * The same as override(size, size), so override(64) requests 64x64.
     */
    @Override
    public GlideRequest<TranscodeType> override(int size) {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    /**
     * Adds a key to the cache key, so changing it makes an otherwise identical model miss the
     * cache.
     */
    @Override
    public GlideRequest<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    /**
     * Stores a typed Option value that decoders and encoders can read.
     */
    @Override
    public <Y> GlideRequest<TranscodeType> set(
            com.bumptech.glide.load.Option<Y> option,
            Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    /**
     * Restricts decoding to the given resource class.
     */
    @Override
    public GlideRequest<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * Compression quality from 0 to 100 used when encoding bitmaps, together with encodeFormat
     * above.
     */
    @Override
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * The time in microseconds of the video frame to extract. For example, 1000000 selects the
     * frame at one second.
     */
    @Override
    public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }

    @Override
    public GlideRequest<TranscodeType> format(DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * Keeps decoded bitmaps out of hardware memory so their pixels can be read or drawn in
     * software.
     */
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * The timeout in milliseconds, which applies to network fetches.
     */
    @Override
    public GlideRequest<TranscodeType> timeout(int timeoutMs) {
        return (GlideRequest<TranscodeType>) super.timeout(timeoutMs);
    }

    /**
     * Each optional variant applies its transformation only to resource types that have one
     * registered. The plain variant fails for types without one.
     */
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    /**
     * Crops to a circle, which also clips the image to a square first.
     */
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    /**
     * Replaces any earlier transformations with the one given.
     */
    @Override
    public GlideRequest<TranscodeType> transform(
            com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * Applies the given transformations in order, each one to the output of the previous.
     */
    @Override
    public GlideRequest<TranscodeType> transform(
            com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    /**
     * Kept only because the superclass still declares it; transform with varargs does the same.
     */
    @Deprecated
    @Override
    public GlideRequest<TranscodeType> transforms(
            com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @Override
    public GlideRequest<TranscodeType> optionalTransform(
            com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * Registers a transformation for one resource class, which is skipped when no match is found.
     */
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(
            Class<Y> resourceClass,
            com.bumptech.glide.load.Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> transform(
            Class<Y> resourceClass,
            com.bumptech.glide.load.Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * Removes any transformations set so far, including defaults.
     */
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * After lock, further changes throw, which protects shared option sets.
     */
    @Override
    public GlideRequest<TranscodeType> lock() {
        return (GlideRequest<TranscodeType>) super.lock();
    }

    /**
     * After autoClone, each change applies to a copy, so the locked original stays unchanged.
     */
    @Override
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    /**
     * Merges the given options into this request; later values win where they overlap.
     */
    @Override
    public GlideRequest<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    public GlideRequest<TranscodeType> transition(
            com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * Replaces all listeners with this one, while addListener below appends to the list.
     */
    @Override
    public GlideRequest<TranscodeType> listener(
            com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> addListener(
            com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * Starts this separate request only if the main request fails.
     */
    @Override
    public GlideRequest<TranscodeType> error(
            com.bumptech.glide.RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    /**
     * Loads the given model as the error request, using this request's settings.
     */
    @Override
    public GlideRequest<TranscodeType> error(java.lang.Object model) {
        return (GlideRequest<TranscodeType>) super.error(model);
    }

    /**
     * Loads a smaller request alongside and shows it until the full one finishes.
     */
    @Override
    public GlideRequest<TranscodeType> thumbnail(
            com.bumptech.glide.RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @SuppressWarnings("unchecked")
    @SafeVarargs
    @Override
    public final GlideRequest<TranscodeType> thumbnail(
            com.bumptech.glide.RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * With a list, each thumbnail is tried in turn as a fallback for the one before it.
     */
    @Override
    public GlideRequest<TranscodeType> thumbnail(
            java.util.List<com.bumptech.glide.RequestBuilder<TranscodeType>> thumbnails) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * Loads a thumbnail at a fraction of the target size, for example 0.25.
     */
    @Deprecated
    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Each load overload sets the model to fetch and returns this builder for further chaining.
     */
    @Override
    public GlideRequest<TranscodeType> load(java.lang.Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(android.graphics.Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequest<TranscodeType> load(android.graphics.drawable.Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequest<TranscodeType> load(android.net.Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(java.io.File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Deprecated
    @Override
    public GlideRequest<TranscodeType> load(java.net.URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    /**
     * Raw bytes, such as encoded image data, are used as the model.
     */
    @Override
    public GlideRequest<TranscodeType> load(byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * Copies the builder so it can change independently; the cast holds because Object.clone keeps
     * the runtime class.
     */
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
