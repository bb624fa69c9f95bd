/*
 * Records consent to the Baidu map SDK privacy policy, initializes the SDK with the given context,
 * then selects GCJ02 as its coordinate type.
 */
package unnamed;

import android.content.Context;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

public class BaiduMapInitializer {

    public static void initializeMapSdk(Context context) {
        // 同意百度地图 SDK 隐私政策
        SDKInitializer.setAgreePrivacy(context, true);

        // 在使用SDK各组件之前初始化context信息
        SDKInitializer.initialize(context);

        // 设置百度地图坐标系类型
        SDKInitializer.setCoordType(CoordType.GCJ02);
    }

}
