package com.mg.pptzj.rxbus;

/**
 * The payload posted on the RxBus "refresh" tag: an event type plus the values some events carry.
 * All of them are held by BaseUploadManager, which this names.
 */
public class EventPayload extends BaseUploadManager {

    public EventPayload(String type) {
        super(type);
    }
}
