// Stand-in for AMap's bus route result (com.amap.api.services.route.BusRouteResult); the served search SDK needs
// AMap's servers. The app only names it in its route listeners, and no bus route is ever searched.
package com.amap.api.services.route;

public class BusRouteResult {
}
