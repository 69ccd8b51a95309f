// Stands in for Glide's com.bumptech.glide.request.RequestOptions (Glide ships only as an AAR).
package com.bumptech.glide.request;

/**
 * Options of a request: the class of resource to decode to.
 */
public final class RequestOptions {
    public final Class decodeType;

    /**
     * Glide builds these through decodeTypeOf, not this constructor.
     */
    public RequestOptions(Class decodeType) {
        this.decodeType = decodeType;
    }

    public static RequestOptions decodeTypeOf(Class decodeType) {
        return new RequestOptions(decodeType);
    }
}
