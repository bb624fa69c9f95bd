// Stand-in for the Baidu search SDK (no registry serves it): address -> point answer.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
