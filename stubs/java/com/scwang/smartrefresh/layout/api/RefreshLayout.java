// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/** The layout handed to the listeners (the app calls nothing on it). */
public interface RefreshLayout {
}
