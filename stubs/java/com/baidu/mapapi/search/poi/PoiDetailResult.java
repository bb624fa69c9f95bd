// Stand-in for the Baidu search SDK (no registry serves it): a place-search answer kind.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
