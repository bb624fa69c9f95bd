package unnamed;

/**
 * The video-call member screen as DevicePresenter2 reports to it.
 */
public interface FamilyOperationView extends BaseView2 {
    void onAddSuccess();

    void onDeleteSuccess();
}
