/*
 * Abstract base that keeps a bounds Rect, a baseSize starting as NaN, and a gravity stored by
 * setGravity.
 */
package unnamed;

import android.graphics.Rect;

public abstract class BaseRectWidget extends AbstractBaseModel {
    protected Rect bounds = new Rect();
    float baseSize = Float.NaN;
    private int gravity=0;


    public BaseRectWidget(){

    }


    public void setGravity(int gravity){
        this.gravity=gravity;
    }

}
