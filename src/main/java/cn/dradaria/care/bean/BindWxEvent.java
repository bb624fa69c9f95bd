/*
 * Holds one bind flag, false until setBind is called.
 */
package cn.dradaria.care.bean;

public class BindWxEvent {

    private boolean bind;

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }
}
