package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The success rule of every server answer: present and code 0.
 */
public final class ResponseValidator {

    private ResponseValidator() {
    }

    public static boolean isSuccess(BaseResponse response) {
        return response != null && response.getCode() == 0;
    }
}
