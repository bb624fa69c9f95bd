/*
 * Holds the view handed to the service component; the no-argument form leaves it null.
 */
package cn.dradaria.care.function.service;

import unnamed.ServiceView;

class ServiceModule {

    private final ServiceView view;

    public ServiceModule() {
        this.view = null;
    }

    ServiceView getView() {
        return view;
    }

    ServiceModule(ServiceView view) {
        this.view = view;
    }
}
