/*
 * Holds a single compile-time switch, DEBUG, fixed to false.
 */
package com.dalbevo.app;

/**
 * 所有的可配置的变量放至这里
 *
 */
public final class AppConfig {
	public static final boolean DEBUG = false;
}
