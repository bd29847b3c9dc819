package model;

import java.util.Map;

public final class RouteParser {
    private RouteParser() {
    }

    /**
     * The page of a route such as "app://wallet/top-up?x=1": scheme, query and outer slashes are
     * dropped and the path ("wallet/top-up") is looked up. Null when the route is not in the table.
     */
    public static Object parse(String route, Map<String, Object> table) {
        if (route == null) {
            return null;
        }
        String path = route;
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            path = path.substring(scheme + 3);
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        path = path.replaceAll("^/+|/+$", "");
        return table.get(path);
    }
}
