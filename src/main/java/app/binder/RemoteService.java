package app.binder;

/**
 * The remote service interface that {@link RemoteProxy} stands for; the proxy's calls go through
 * {@link RemoteProxy#transactParcel}.
 */
public interface RemoteService {
}
