/*
 * Holds the app's single MQTT connection. connect replaces any earlier client, builds a client id
 * from the user's openid, and subscribes to one user topic plus one chat-group topic for each
 * stored device. Every topic uses QoS 0. Incoming payloads are passed to a handler, but a payload
 * equal to the last one is skipped. On connection loss the callback reconnects and resubscribes
 * until it succeeds or the client is replaced. connect, disconnect2 and each reconnect attempt
 * lock the same instance, so they never overlap.
 */
package unnamed;

import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttManager {
    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile MqttManager instance;
    private MqttClient client;
    /**
     * Static and kept across reconnects, so a first message after reconnecting is dropped if it
     * equals the last one seen before.
     */
    private static String lastMessage;



    public static MqttManager getInstance() {
        if(instance == null) {
            synchronized (MqttManager.class) {
                if(instance == null)
                    instance = new MqttManager();
            }
        }
        return instance;
    }

    /**
     * disconnect and close are tried separately, so close still runs when disconnect throws.
     * Nulling client makes isConnected false and ends any reconnect loop of the old client.
     */
    public synchronized void disconnect2(){
        if(this.client!=null){
            Logs.debugWithTag("MqttConfig", "start disconnect");
            try{
                this.client.disconnect();
            }catch (MqttException e){
                e.printStackTrace();
            }
            try{
                this.client.close();
            }catch (MqttException e){
                e.printStackTrace();
            }
            this.client = null;
            Logs.infoWithTag("MqttConfig", "MQTT disconnect()");
        }
    }


    public synchronized void connect(final UserManager userManager) {

        // Any existing client is disconnected and closed before a new client replaces the field.
        disconnect2();
        final MqttMessageHandler handler = new MqttMessageHandler(userManager);
        String brokerUrl = ApiEndpoints.getMqttBrokerUrl();
        final String prefix = ApiEndpoints.getProductName();
        // The openid must have at least 10 characters; otherwise substring throws before the try
        // block and the exception leaves connect.
        String sn = userManager.getUserInfo().getOpenid();
        int r1 = (int) (Math.random() * 10); // 0-9
        int r2 = (int) (Math.random() * 10); // 0-9
        int r3 = (int) (Math.random() * 10); // 0-9
        // Example: openid "abcdefghijklmn" with digits 4, 0, 7 gives "GID_LKY@@@abcdefghij407".
        // The random suffix varies the id between connections of the same user.
        String clientid = "GID_LKY@@@" + sn.substring(0, 10)+r1+r2+r3;
        Logs.infoWithTag("MqttConfig","clientid:"+clientid);
        MemoryPersistence persistence = new MemoryPersistence();
        final MqttConnectOptions connectOptions;
        try {
            client = new MqttClient(brokerUrl, clientid, persistence);
            connectOptions = new MqttConnectOptions();
            Logs.debugWithTag("MqttConfig", "Connecting to broker: " + brokerUrl);
            // Devices are read from the Room database on the calling thread.
            List<DeviceInfo> devices = MyDataBase.getInstance(MyApplication.getAppContext()).getDeviceInfoDao().getAll();
            // Slot 0 is the user topic and slots 1..n the chat groups. With two devices in groups
            // g1 and g2 the arrays hold three entries: prefix/user/openid, prefix/chatGroup/g1,
            // prefix/chatGroup/g2.
            final String[] topics = new String[devices.size() + 1];
            final int[] qos = new int[devices.size() + 1];
            topics[0] = prefix + "/user/" + userManager.getUserInfo().getOpenid();
            qos[0] = 0;
            for (int i = 0; i < devices.size(); i++) {
                topics[i + 1] = prefix + "/chatGroup/" + devices.get(i).getGroupid();
                qos[i + 1] = 0;
            }
            connectOptions.setUserName(ApiEndpoints.getMqttClientId());
            connectOptions.setServerURIs(new String[]{brokerUrl});
            connectOptions.setPassword(ApiEndpoints.getEncryptKey().toCharArray());
            connectOptions.setKeepAliveInterval(100);
            // A clean session means the broker keeps no subscriptions across connections, which is
            // why every reconnect subscribes again.
            connectOptions.setCleanSession(true);

            // Captured so the callback can tell whether this client is still the current one after
            // a later connect or disconnect2.
            final MqttClient current = client;
            client.setCallback(new MqttCallback() {

                @Override
                public void connectionLost(Throwable throwable) {
                    Logs.infoWithTag("MqttConfig", "MQTT断开连接");
                    throwable.printStackTrace();
                    // Retry once a second until the connection is back
                    while (true) {
                        synchronized (MqttManager.this) {
                            // The loop stops once this client has been replaced or nulled, or is
                            // connected again. The lock is held only for one attempt and released
                            // during the sleep, so connect and disconnect2 can still run.
                            if(client != current || current.isConnected()) {
                                break;
                            }
                            try {
                                // A failed connect or subscribe is only printed, and the loop
                                // tries again one second later.
                                current.connect(connectOptions);
                                current.subscribe(topics, qos);
                            } catch (MqttException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    message.setRetained(false);
                    // The bytes are decoded with the platform default charset.
                    String msg = new String(message.getPayload());
                    Logs.infoWithTag("MqttConfig", "messageArrived:messageArrived:" + topic + "------" + msg + "QOS:" + message.getQos());
                    // Skip a payload identical to the previous one
                    if(msg.equals(lastMessage))
                        return;
                    lastMessage = msg;
                    Logs.debugWithTag("MqttConfig", "MqttMessage:从服务器接到的信息:" + lastMessage);
                    // The handler was built for the UserManager passed to this connect call.
                    handler.onMqttMessageArrived(msg);
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
                    Logs.infoWithTag("MqttConfig", "deliveryComplete:" + iMqttDeliveryToken.getMessageId());

                }

            });
            client.connect(connectOptions);
            client.subscribe(topics, qos);
            Logs.infoWithTag("MqttConfig", "after mqtt connect");
        }catch (Exception e) {
            Logs.infoWithTag("MqttConfig", "error:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * This check does not lock, so it may run while connect or disconnect2 is changing client.
     */
    public boolean isConnected(){
        return this.client != null && this.client.isConnected();
    }

}
