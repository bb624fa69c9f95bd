package unnamed;

import java.util.List;

import cn.dradaria.care.response.PhotoResponse;

/**
 * What TakePhotoPresenter shows on the remote-photo screen.
 */
public interface TakePhotoView extends BaseView2 {
    void showPhotoInProgress();

    void onPhotoListLoaded(List<PhotoResponse.PhotoData> data);

    void onDeleteSuccess();

    void onNoMorePhotos();
}
