// Stand-in for AMap's walk route result (com.amap.api.services.route.WalkRouteResult); the served search SDK needs
// AMap's servers. The app only names it in its route listeners, and no walk route is ever searched.
package com.amap.api.services.route;

public class WalkRouteResult {
}
