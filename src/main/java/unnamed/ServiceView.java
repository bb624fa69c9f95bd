package unnamed;

import cn.dradaria.care.bean.Service;

import java.util.List;

/**
 * The customer-service list as its presenter drives it.
 */
public interface ServiceView {
    void attachPresenter(Startable presenter);

    void showServices(List<Service> services);
}
