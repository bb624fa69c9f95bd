/*
 * Parses the push server's ticket JSON once in the constructor into final fields and a server
 * list. Missing keys fall back to defaults instead of failing. Malformed JSON, or a server entry
 * without a host, is wrapped in a NeoPushException.
 */
package unnamed;

import cn.dradaria.neopush.protocol.NeoPushException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ticket the push server's HTTP side hands out: a JSON object
 * {"resultCode":0,"ticket":"...","expire":seconds,"servers":[{"host":"...","port":n}]}. The
 * socket login carries the ticket; the servers say where to connect.
 */
public class Ticket {
    private final int resultCode;
    private final String ticketValue;
    private final long expireSeconds;
    private final List<ServerAddress> serverList = new ArrayList<>();

    public Ticket(String json) throws NeoPushException {
        try {
            JSONObject object = new JSONObject(json);
            // Absent fields get defaults: resultCode -1, ticket null, expire 0.
            resultCode = object.optInt("resultCode", -1);
            ticketValue = object.optString("ticket", null);
            expireSeconds = object.optLong("expire", 0);
            JSONArray servers = object.optJSONArray("servers");
            // With no servers array the list stays empty. An entry such as {"host":"h"} is kept
            // with port -1.
            if (servers != null) {
                for (int i = 0; i < servers.length(); i++) {
                    JSONObject server = servers.getJSONObject(i);
                    serverList.add(new ServerAddress(server.getString("host"), server.optInt("port", -1)));
                }
            }
        } catch (JSONException e) {
            throw new NeoPushException("ticket error", e);
        }
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getTicketValue() {
        return ticketValue;
    }

    public long getExpireSeconds() {
        return expireSeconds;
    }

    /**
     * Returns the internal list itself, so a change made by one caller is seen by every other
     * holder of this ticket.
     */
    public List<ServerAddress> getServerList() {
        return serverList;
    }
}
