// Stand-in for the app's backend server (not rebuilt): one area's endpoints of the in-memory stub server.
package com.cybeto.stubserver;

/**
 * One area's endpoints. StubServer.AREAS names the classes (public, no-argument constructor);
 * a class that does not exist yet is skipped, so an area adds its file without touching others.
 */
public interface Routes {

    /** Adds this area's endpoints, e.g. router.add("GET", "/orders/{id}", req -> ...). */
    void register(Router router);

    /**
     * Classpath resource whose top-level keys are merged into the seed (e.g. "stub-server/mall.json";
     * arrays become tables, see Store.table), or null. Read again on every reset.
     */
    default String seedResource() {
        return null;
    }
}
