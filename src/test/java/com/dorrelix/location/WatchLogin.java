package com.dorrelix.location;

import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import stubs.server.CareServer;

/** Signs in with a watch bound on the server. */
public final class WatchLogin {
    private WatchLogin() {
    }

    public static void signIn(Host host, CareServer server) {
        server.state().bindWatch("13900000001", "860000000000001", "Dad");
        Login.bySmsCode(host, server, "13900000001");
    }
}
