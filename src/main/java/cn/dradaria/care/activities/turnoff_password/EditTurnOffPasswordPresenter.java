package cn.dradaria.care.activities.turnoff_password;

import cn.dradaria.care.bean.ShutdownVoData;

/**
 * Hands the entered password back to the shutdown-password screen, which sends it to the watch.
 */
public class EditTurnOffPasswordPresenter {
    private EditTurnOffPasswordView view;

    public void setView(EditTurnOffPasswordView view) {
        this.view = view;
    }

    public void savePassword(ShutdownVoData data) {
        if (view != null) {
            view.onPasswordSaved(data);
        }
    }
}
