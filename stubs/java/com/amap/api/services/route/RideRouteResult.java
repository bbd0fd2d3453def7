// Stand-in for AMap's ride route result (com.amap.api.services.route.RideRouteResult); the served search SDK needs
// AMap's servers. The app only names it in its route listeners, and no ride route is ever searched.
package com.amap.api.services.route;

public class RideRouteResult {
}
