/*
 * Resolves host names through the platform resolver and reorders the result so IPv4 addresses come
 * before IPv6 ones; OkHttp tries addresses in list order. A null host name, or a
 * NullPointerException from the resolver, is turned into UnknownHostException, which OkHttp
 * handles as an ordinary lookup failure.
 */
package com.lk.baselibrary.dagger;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class SystemDns implements Dns {
    /**
     * @param hostname 域名
     * @return 域名对应的 IPlist
     * @throws UnknownHostException 不支持的域名，抛异常
     */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        try {
            List<InetAddress> inetAddresses = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                // IPv4 地址排在前面
                if(address instanceof Inet4Address){
                    // Inserting at index 0 reverses the IPv4 order. Resolver output v4 A, v4 B, v6
                    // C gives [A], then [B, A], then [B, A, C].
                    inetAddresses.add(0, address);
                } else {
                    inetAddresses.add(address);
                }

            }
            return inetAddresses;

        } catch (NullPointerException e) {
            // The NullPointerException is kept as the cause so its stack trace is not lost.
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
