package unnamed;

import java.util.List;

import cn.dradaria.care.bean.TrafficResponse;

/**
 * What CheckTrafficPresenter shows on the balance/data query screen.
 */
public interface CheckTrafficView extends BaseView2 {
    void showTrafficList(List<TrafficResponse.TrafficBean> trafficBeanList);

    void showEmpty();

    void showNetworkError();

    void onQuerySent();

    void onResetSuccess();
}
