/*
 * Declares the single injection entry point that SimActivity uses.
 */
package cn.dradaria.care.function.sim;

/**
 * 此接口声明了Dagger2 生成的组件需要实现的方法和属性。
 */
interface SimComponent {
    void inject(SimActivity activity);
}
