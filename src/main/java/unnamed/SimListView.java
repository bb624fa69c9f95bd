/*
 * View callbacks: takes a presenter and receives the loaded SIM list.
 */
package unnamed;

import cn.dradaria.care.bean.Sim;

import java.util.List;

public interface SimListView {
    void setPresenter(Startable presenter);

    public void onSimListLoaded(List<Sim> simList);
}
