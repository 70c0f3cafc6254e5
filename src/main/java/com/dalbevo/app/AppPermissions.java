/*
 * Groups permission name strings by feature in nested holder classes; only the JPush group exists
 * so far, with one string built on the app's package prefix.
 */
package com.dalbevo.app;

/**
 * 用于限定IPC权限的常量集合，下面的每个常量都对应着一个用于限定IPC的权限标识
 *
 * 常量应当与AndroidManifest.xml文件中声明的权限name值保持一致，主要是用于查阅的时候比较方便
 */
public final class AppPermissions {
	// ----------JPush相关的权限 start----------
	public static final class JPushPermission {
		public static final String JPUSH_MESSAGE_PERMISSION = "com.dalbevo.app.permission.JPUSH_MESSAGE";
	}
	// ----------JPush相关的权限 end----------
}
