package cn.dradaria.neopush.protocol;

import unnamed.BaseRequest;
import unnamed.ConnectionHandler;
import unnamed.LoginPacket;
import unnamed.ServerAddress;
import unnamed.SocketConfig;

/**
 * One socket to the push server: connect with the login packet, send requests, disconnect.
 */
public interface Connection {
    void connect(String appId, String secretKey, ServerAddress address, LoginPacket authInfo,
            ConnectionHandler handler, SocketConfig config) throws NeoPushException;

    void send(BaseRequest msg) throws NeoPushException;

    void disconnect();
}
