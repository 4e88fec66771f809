package com.alvebex.hongtairecycle.util;

import android.content.Intent;
import android.net.Uri;

import com.alvebex.hongtairecycle.App;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class ViewUtil {

    /**
     * Opens the dialler with the number filled in.
     */
    public static void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    /**
     * Emits seconds, seconds - 1, ... 0 (Integer), one a second, on the main thread. Raw, so that
     * callers can compose it with a LifecycleTransformer of any type.
     */
    @SuppressWarnings("rawtypes")
    public static Observable countdown(final int seconds) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long elapsed) {
                        return seconds - elapsed.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
