/*
 * RxJava mapping step that throws BaseException with the response message when ResponseValidator
 * rejects a response, which RxJava delivers downstream as an error; convert only ever receives
 * accepted responses.
 */
package cn.dradaria.care.base;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

import unnamed.ResponseValidator;

public abstract class ResponseMapper<T extends BaseResponse, R> implements Function<T, R> {

    @Override
    public R apply(T response) throws Exception {
        if (!ResponseValidator.isSuccess(response)) {
            throw new BaseException(response.getMsg());
        } else {
            return convert(response);
        }
    }

    public abstract R convert(T response) throws Exception;
}
