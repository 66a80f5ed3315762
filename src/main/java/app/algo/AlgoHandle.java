package app.algo;

/** The positioning algorithm held in ServiceLocator.network; callers cast it to the engine they need. */
public interface AlgoHandle {
}
