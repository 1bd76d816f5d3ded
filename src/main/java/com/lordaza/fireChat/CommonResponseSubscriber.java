/*
 * RxJava 1 subscriber for CommonResponse results: each emitted response has its message read,
 * while completion and errors are accepted without further action.
 */
package com.lordaza.fireChat;

import com.lordaza.networkResponce.CommonResponse;

import rx.Subscriber;

class CommonResponseSubscriber extends Subscriber<CommonResponse> {

    public CommonResponseSubscriber() {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onNext(CommonResponse commonResponse) {
        commonResponse.getMessage();
    }
}
