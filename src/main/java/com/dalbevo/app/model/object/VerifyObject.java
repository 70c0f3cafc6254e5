package com.dalbevo.app.model.object;

/**
 * Send-code reply: only error and msg are read.
 */
public class VerifyObject extends BaseObject {
}
