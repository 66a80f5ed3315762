/*
 * Fills a LocationRequestData from an AmapFps scan with fillCells and fillWifis, and checks how
 * values are copied, clamped and ordered. setUp reads the current time from the same cipher
 * service, so scan times set relative to now turn into ages that can be predicted.
 */
package app.request;

import static org.junit.Assert.assertEquals;

import com.amap.location.support.bean.AmapFps;
import com.amap.location.support.bean.cell.AmapCellGsm;
import com.amap.location.support.bean.cell.AmapCellLte;
import com.amap.location.support.bean.wifi.AmapWifi;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.NewApiCells;
import com.autonavi.aps.protocol.aps.request.model.fields.wifi.NbWifis;
import com.google.android.exoplayer2.h_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ServiceLocator;
import app.crypto.CipherImpl;
import model.LocationRequestData;

/** A network-location request is filled from the scanned cells and Wi-Fi access points. */
@RunWith(RobolectricTestRunner.class)
public class RequestDataBuilderTest {
    private long now;

    @Before
    public void setUp() {
        ServiceLocator.cipher = new CipherImpl();
        now = ServiceLocator.cipher.currentUtcMillis();
    }

    @Test
    public void legacyCellsFillTheirFieldAndNewApiCellsTheList() {
        AmapFps fps = new AmapFps();
        fps.networkOperator = "46000";
        AmapCellGsm gsm = new AmapCellGsm(true, false);
        gsm.lac = 4100;
        gsm.cid = 20;
        gsm.signalStrength = -200;
        // 30 000 ms before now gives an age of 30, so ages are stored in whole seconds.
        gsm.lastUpdateUtcMills = now - 30_000;
        AmapCellLte lte = new AmapCellLte(false);
        lte.tac = 1;
        lte.ci = 2;
        // A pci of 70 000 is beyond the short range and is stored as Short.MAX_VALUE, 32767.
        lte.pci = 70_000;
        lte.signalStrength = -90;
        lte.lastUpdateUtcMills = now - 5_000;
        fps.cells.add(gsm);
        fps.cells.add(lte);
        LocationRequestData data = new LocationRequestData();

        RequestDataBuilder.fillCells(data, fps);

        assertEquals("46000", data.networkOperator);
        assertEquals(4100, data.gsmCell.lac);
        // The out-of-range signal -200 is stored as 99.
        assertEquals(99, data.gsmCell.signalStrength);
        assertEquals(30, data.gsmCell.age);
        // Only the LTE cell goes into newApiCells; the GSM cell fills gsmCell alone.
        assertEquals(1, data.newApiCells.size());
        NewApiCells.d entry = (NewApiCells.d) data.newApiCells.get(0);
        assertEquals(2, entry.d);
        assertEquals(-90, entry.e);
        assertEquals(5, entry.f);
        assertEquals(Short.MAX_VALUE, entry.g);
    }

    @Test
    public void wifisGoStrongestFirstCappedWithCleanSsids() {
        h_2.i = "";
        AmapFps fps = new AmapFps();
        for (int i = 0; i < 30; i++) {
            AmapWifi wifi = new AmapWifi(false);
            wifi.mac = 0x100 + i;
            // rssi runs from -90 at i = 0 up to -61 at i = 29, so a higher index means a stronger
            // signal.
            wifi.rssi = -90 + i;
            wifi.ssid = i == 28 ? "a-name-of-forty-bytes-which-is-too-long!" : "ap*" + i;
            wifi.lastUpdateUtcMills = now;
            fps.wifis.add(wifi);
        }
        LocationRequestData data = new LocationRequestData();

        RequestDataBuilder.fillWifis(data, fps);

        NbWifis wifis = data.nbWifis;
        // Thirty access points are cut to 25 after sorting by rssi, strongest first: entry 24 is i
        // = 5 at -85, and i = 0 to 4 are dropped.
        assertEquals(25, wifis.size());
        NbWifis.a_2 strongest = (NbWifis.a_2) wifis.get(0);
        assertEquals(-61, strongest.c);
        // The '*' in "ap*29" is replaced by '.'; entry 1 is i = 28, whose 40-character name is
        // sent as "1".
        assertEquals("ap.29", strongest.b_4);
        assertEquals("1", ((NbWifis.a_2) wifis.get(1)).b_4);
        assertEquals(-85, ((NbWifis.a_2) wifis.get(24)).c);
    }
}
