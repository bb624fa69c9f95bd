/*
 * On start, hands the view a fixed list of five SIM options. attach() must run first so the view
 * has the presenter to call start() on.
 */
package cn.dradaria.care.function.sim;

import cn.dradaria.care.bean.Sim;

import java.util.Arrays;
import java.util.List;

import unnamed.Startable;
import unnamed.SimListView;

/**
 * 此类负责业务操作，业务完成时通过SimListView 接口的实例通知View层
 */
final class SimPresenter implements Startable {
    private final SimListView view;

    SimPresenter(SimListView view) {
        this.view = view;
    }

    /**
     * 把自己设置为View的Presenter。
     */
    void attach() {
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Ids run from "1" to "5"; SimViewHolder branches on these same ids when a row is clicked.
        List<Sim> simList = Arrays.asList(
                new Sim("内置SIM卡激活", "1"),
                new Sim("内置SIM卡充值", "2"),
                new Sim("内置SIM卡套餐变更", "3"),
                new Sim("内置SIM卡销户", "4"),
                new Sim("内置SIM卡补户", "5")
        );
        view.onSimListLoaded(simList);
    }
}
