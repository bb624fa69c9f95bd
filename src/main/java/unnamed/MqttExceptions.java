/*
 * Converts failures into Paho MQTT exceptions, choosing MqttSecurityException for security cases
 * and MqttException otherwise, and adds a check for whether a class loads by name.
 */
package unnamed;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;

public class MqttExceptions {
    public static boolean isClassAvailable(String className) {
        try {
            // Class.forName also initializes the class; only ClassNotFoundException becomes false.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static MqttException fromThrowable(Throwable cause) {
        final String className = cause.getClass().getName();
        // The exact class name is compared, so a subclass of GeneralSecurityException maps to a
        // plain MqttException.
        if (className.equals("java.security.GeneralSecurityException")) {
            return new MqttSecurityException(cause);
        } else {
            return new MqttException(cause);
        }
    }

    // reason codes 4 and 5 are security failures
    public static MqttException createException(int reasonCode) {
        if (reasonCode == 4 ||
                reasonCode == 5) {
            return new MqttSecurityException(reasonCode);
        } else {
            return new MqttException(reasonCode);
        }
    }
}
