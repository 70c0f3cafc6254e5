/*
 * Shared base for response objects: a message string and a long error value.
 */
package com.dalbevo.app.model.object;

public class BaseObject {
    public String msg;
    public long error;
}
