package com.bratalia.refine_bang_bang;

import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} of this app's generated Glide API; {@link GlideRequests} stores its
 * default options as GlideOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
