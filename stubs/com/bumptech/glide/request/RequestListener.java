// Stands in for Glide's com.bumptech.glide.request.RequestListener (Glide ships only as an AAR).
package com.bumptech.glide.request;

import unnamed.ResultSubscriber;

/**
 * Told of a request's outcome before its target; returning true keeps the target from being told.
 * dataSource: 1 memory, 2 local data, 3 remote data.
 */
public interface RequestListener {
    boolean onLoadFailed(Exception e, Object model, ResultSubscriber target, boolean isFirstResource);

    /**
     * Glide passes a DataSource enum here, not an int.
     */
    boolean onResourceReady(Object resource, Object model, ResultSubscriber target, int dataSource, boolean isFirstResource);
}
