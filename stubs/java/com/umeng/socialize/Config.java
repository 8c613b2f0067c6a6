// Stand-in for com.umeng.socialize.Config (UMeng share): the debug switch.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
