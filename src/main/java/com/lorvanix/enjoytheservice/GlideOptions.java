package com.lorvanix.enjoytheservice;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of the app's Glide API, as Glide's annotation processor would
 * generate it. GlideRequests wraps every RequestOptions it is given in one.
 */
public final class GlideOptions extends RequestOptions {
}
