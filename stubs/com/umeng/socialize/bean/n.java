// Stand-in for the Umeng social SDK (com.umeng.socialize.bean.n, obfuscated), which no registry
// serves: the share content the platform click listeners pass on. The app reads none of it.
package com.umeng.socialize.bean;

public class n {
}
