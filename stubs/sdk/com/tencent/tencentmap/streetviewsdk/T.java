// Stand-in for an obfuscated class of the Tencent street view SDK (com.tencent.tencentmap.streetviewsdk.T);
// the app only names it as a list element type.
package com.tencent.tencentmap.streetviewsdk;

public class T {
}
