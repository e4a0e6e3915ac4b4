package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * The store's return address attached to a refund log. The app reads none of its fields, so
 * it carries none; it must be Serializable because StoreRefundLog is.
 */
public class StoreAddress implements Serializable {
}
