package unnamed;

/**
 * Where the app's servers are and the keys it talks to them with. Each value is a system property
 * that points it at a server of this machine ({@code care.server}: base URL with a trailing slash,
 * {@code care.mqtt}: MQTT broker URL); web pages are paths under the base URL.
 */
public final class ApiEndpoints {

    private ApiEndpoints() {
    }

    private static String setting(String name, String defaultValue) {
        return System.getProperty(name, defaultValue);
    }

    public static String getBaseUrl() {
        String url = setting("care.server", "http://localhost:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getMqttBrokerUrl() {
        return setting("care.mqtt", "tcp://localhost:1883");
    }

    /** MQTT user name. */
    public static String getMqttClientId() {
        return setting("care.mqtt.user", "care");
    }

    /** MQTT password. */
    public static String getEncryptKey() {
        return setting("care.mqtt.password", "care");
    }

    /** First segment of the MQTT topics. */
    public static String getProductName() {
        return setting("care.product", "care");
    }

    /** AES key of the passwords sent at login and reset: 16 bytes. */
    public static String getAppKey() {
        return setting("care.appKey", "care-app-key-16b");
    }

    /** Sent as appKey with every signed request. */
    public static String getAppSecret() {
        return setting("care.appSecret", "care-app-secret");
    }

    /** Appended to the string that a request's sign is computed from. */
    public static String getPushSecret() {
        return setting("care.signSecret", "care-sign-secret");
    }

    public static String getAgreementUrl() {
        return getBaseUrl() + "web/agreement";
    }

    public static String getPrivacyPolicyUrl() {
        return getBaseUrl() + "web/privacy";
    }

    public static String getWatchPrivacyPolicyUrl() {
        return getBaseUrl() + "web/watch_privacy";
    }

    public static String getWatchAgreementUrl() {
        return getBaseUrl() + "web/watch_agreement";
    }

    public static String getHelpUrl() {
        return getBaseUrl() + "web/help";
    }

    public static String getThirdPartyShareUrl() {
        return getBaseUrl() + "web/third_party_share";
    }

    public static String getPersonalInfoListUrl() {
        return getBaseUrl() + "web/personal_info_list";
    }
}
