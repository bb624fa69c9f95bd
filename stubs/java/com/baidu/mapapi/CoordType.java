// Stand-in for the Baidu Map SDK (no registry serves it): coordinate systems.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
