package app.netinfo;

/** Receives the outcome of an asynchronous call: a result or the error that stopped it. */
public interface ResultCallback<T> {
    void onResult(T result);

    void onError(Exception error);
}
