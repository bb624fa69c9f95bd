package cn.dradaria.care.upgrade;

/**
 * 升级模式枚举
 */
enum UpgradeConfig$UpgradeMode {
    /**
     * 调试模式
     */
    DEBUG,

    /**
     * 发布模式
     */
    RELEASE
}
