/*
 * Presents a fixed list of three service entries. attachView registers this presenter with its
 * view, and start() builds the list and pushes it to the view in the same call.
 */
package cn.dradaria.care.function.service;

import cn.dradaria.care.bean.Service;

import java.util.Arrays;
import java.util.List;

import unnamed.ServiceView;
import unnamed.Startable;

final class ServicePresenter implements Startable {

    private final ServiceView view;

    ServicePresenter(ServiceView view) {
        this.view = view;
    }

    void attachView() {
        view.attachPresenter(this);
    }

    @Override
    public void start() {
        // Ids "1", "2" and "3" are the values ServiceViewHolder checks on click.
        List<Service> services = Arrays.asList(
                new Service("1", "微信客服", "weixin123"),
                new Service("2", "QQ客服", "12345678"),
                new Service("3", "电话客服", "400-000-0000")
        );

        //固定的客服列表
        view.showServices(services);
    }
}
