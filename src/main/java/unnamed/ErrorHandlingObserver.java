package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Observer of one server answer whose screen handles failure codes itself after (or instead of)
 * the default message toast.
 */
public abstract class ErrorHandlingObserver<T extends BaseResponse> extends ResponseObserver2<T> {
}
