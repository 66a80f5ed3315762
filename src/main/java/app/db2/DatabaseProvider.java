package app.db2;

/** Opens the SDK's databases (ServiceLocator.tracker). */
public interface DatabaseProvider {
    SqlDatabase open(int version, String name);
}
