package app.location3;

/**
 * What the client side hands the engine (LocationManager2.listener): the engine thread hands it
 * on to GnssFeedbackEncoder.engine once init has finished.
 */
public interface InitListener {
}
