/*
 * String constants for the tick and finish states of hreat and temp, plus a receiver permission
 * name.
 */
package unnamed;

public class SensorActions {

    public static String tickHreatIng = "tick_hreat_ing";
    public static String hreatFinish = "hreat_finish";

    public static String tickTempIng = "tick_temp_ing";
    public static String tempFinish = "temp_finish";


    public static String permissionReceiver = "com.ecellsz.watch.zte.permission.receiver";
}
