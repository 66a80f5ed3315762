package app.packet;

/** The engine's GNSS packet helper (ServiceLocator.storage, GnssAlgoManager.ephemerisHelper). */
public class Packet {
}
