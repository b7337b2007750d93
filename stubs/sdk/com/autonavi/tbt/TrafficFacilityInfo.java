// Stand-in for the AMap navigation engine's traffic facility (com.autonavi.tbt.TrafficFacilityInfo); the app only names the type.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
