// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** Marks the child view that SmartRefreshLayout uses as its pull-down header. */
public interface RefreshHeader {
}
