package gameplay.casinomobile.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * A process-wide stream of objects: whatever is sent reaches every current subscriber.
 */
public class RxBus {

    private static final Subject<Object, Object> BUS = new SerializedSubject<>(PublishSubject.create());

    public static void send(Object o) {
        BUS.onNext(o);
    }

    public static Observable<Object> toObservable() {
        return BUS;
    }
}
